package com.fendevan.everymusic.listeners;

import com.fendevan.everymusic.data.SessionBean;

/**
 * Recibe la sesión de la API REST
 * 
 */
public interface OnSessionListener {
	void onSession(SessionBean sessionBean);
}

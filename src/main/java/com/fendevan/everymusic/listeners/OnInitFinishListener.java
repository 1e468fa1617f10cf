package com.fendevan.everymusic.listeners;

/**
 * Avisa cuando InitApplication ha obtenido perfil y sesión
 * 
 */
public interface OnInitFinishListener {
	void onInitFinish();
}

package com.fendevan.everymusic.data;

/**
 * Respuesta de la API con la sesión
 * 
 */
public class SessionBean {

	private String session_id;

	public String getSession_id() {
		return session_id;
	}
}

package com.fendevan.everymusic.data;

/**
 * Respuesta de la API con el catálogo de canales
 * 
 */
public class ResponseBean {

	private ContentBean[] contents;

	public ContentBean[] getContents() {
		return contents;
	}
}

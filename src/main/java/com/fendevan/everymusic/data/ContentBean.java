package com.fendevan.everymusic.data;

import java.io.Serializable;

/**
 * Canal del catálogo, tal como llega del JSON de la API
 * 
 */
public class ContentBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Valores de <code>type</code> en el catálogo
	 */
	public static final String TYPE_TV = "tv";
	public static final String TYPE_RADIO = "radio";

	private String id;
	private String title;
	private String type;
	private String img_preview_2;
	private String description;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getImg_preview_2() {
		return img_preview_2;
	}

	public String getDescription() {
		return description;
	}
}

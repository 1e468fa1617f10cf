/*
 * Sustituto (stub) de la librería de pago por SMS, que no se puede tener.
 */
package com.fendevan.sms_payment.beans;

/**
 * Perfil de pagos: operador (scode, null sin operador), país y si está suscrito
 */
public class PerfilPagosBean {

	private final String scode;
	private final String lang;
	private final boolean subscribed;

	public PerfilPagosBean(String scode, String lang, boolean subscribed) {
		this.scode = scode;
		this.lang = lang;
		this.subscribed = subscribed;
	}

	public String getScode() {
		return scode;
	}

	public String getLang() {
		return lang;
	}

	public boolean getSubscribed() {
		return subscribed;
	}
}

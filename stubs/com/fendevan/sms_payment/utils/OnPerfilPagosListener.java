/*
 * Sustituto (stub) de la librería de pago por SMS, que no se puede tener.
 */
package com.fendevan.sms_payment.utils;

import com.fendevan.sms_payment.beans.PerfilPagosBean;

/**
 * Recibe el perfil de pagos
 */
public interface OnPerfilPagosListener {
	void onPerfilPagos(PerfilPagosBean perfilPagos);
}

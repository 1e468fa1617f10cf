/*
 * Sustituto (stub) de la librería de pago por SMS, que no se puede tener.
 */
package com.fendevan.sms_payment.utils;

/**
 * Recibe el resultado de TaskPayment
 */
public interface OnPaymentListener {
	void onPayment(boolean result);
}

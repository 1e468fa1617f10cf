/*
 * Sustituto (stub) de la librería de pago por SMS, que no se puede tener: cobra con el Payment de
 * este sustituto, que contesta "no pagado".
 */
package com.fendevan.sms_payment.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.fendevan.sms_payment.Payment;

/**
 * Cobro con diálogo de progreso; el resultado llega al listener en el hilo de la UI
 */
public class TaskPayment {

	public static void callMe(Activity activity, String keyword, final OnPaymentListener listener, String textoProgreso) {
		final ProgressDialog progreso = ProgressDialog.show(activity, "", textoProgreso);
		new Payment(activity.getApplicationContext(), keyword, new Handler() {

			@Override
			public void handleMessage(Message msg) {
				progreso.dismiss();
				listener.onPayment(msg.getData().getBoolean("result"));
			}
		}).execute();
	}
}

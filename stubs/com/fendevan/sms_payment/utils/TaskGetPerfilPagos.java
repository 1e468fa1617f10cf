/*
 * Sustituto (stub) de la librería de pago por SMS, que no se puede tener: el perfil sale del
 * dispositivo (la SIM) en vez del servidor de pagos.
 */
package com.fendevan.sms_payment.utils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.fendevan.sms_payment.Payment;
import com.fendevan.sms_payment.beans.PerfilPagosBean;

/**
 * Obtiene el perfil de pagos en segundo plano y lo entrega al listener en el hilo de la UI. El
 * último parámetro del constructor no se usa en este sustituto.
 */
public class TaskGetPerfilPagos extends AsyncTask<Void, Void, PerfilPagosBean> {

	private final Activity activity;
	private final OnPerfilPagosListener listener;

	public TaskGetPerfilPagos(Activity activity, String keyword, OnPerfilPagosListener listener, boolean unused) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	protected PerfilPagosBean doInBackground(Void... params) {
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		String operador = telephony.getSimOperator();
		return new PerfilPagosBean(TextUtils.isEmpty(operador) ? null : operador, telephony.getSimCountryIso(), Payment.isPagado());
	}

	@Override
	protected void onPostExecute(PerfilPagosBean perfilPagos) {
		listener.onPerfilPagos(perfilPagos);
	}
}

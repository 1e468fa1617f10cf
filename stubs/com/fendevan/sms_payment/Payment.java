/*
 * Sustituto (stub) de la librería de pago por SMS, que no se puede tener: no envía ningún SMS.
 * Contesta "no pagado"; solo la llamada de un test a setPagado(true) lo cambia.
 */
package com.fendevan.sms_payment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * Cobro por SMS de <code>keyword</code>. El resultado llega al handler en un Message cuyos datos
 * llevan "result" (boolean) y "canal" (el operador por el que ha ido el pago).
 */
public class Payment {

	private static boolean pagado = false;

	private final Context context;
	private final String keyword;
	private final Handler handler;

	/**
	 * Solo para tests: ningún código de la app ni su arranque lo llama
	 */
	public static void setPagado(boolean pagado) {
		Payment.pagado = pagado;
	}

	public static boolean isPagado() {
		return pagado;
	}

	public Payment(Context context, String keyword, Handler handler) {
		this.context = context;
		this.keyword = keyword;
		this.handler = handler;
	}

	public void execute() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				Bundle data = new Bundle();
				data.putBoolean("result", pagado);
				data.putString("canal", ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator());
				Log.d("Payment", "Pago de " + keyword + ": " + pagado);
				Message msg = handler.obtainMessage();
				msg.setData(data);
				handler.sendMessage(msg);
			}
		}).start();
	}
}

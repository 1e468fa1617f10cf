/*
 * Shows a confirmation screen that, when the user taps subscribe, runs an SMS payment with the
 * app's keyword in the background and records the outcome. clickSuscribir starts DoPayment, whose
 * onPreExecute shows a progress dialog and builds the Handler that Payment reports to. The handler
 * stores the result in InitApplication.suscrito, sends an Analytics event, and then either closes
 * this screen or shows a closing dialog.
 */
package com.fendevan.everymusic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.fendevan.sms_payment.Payment;
import com.fendevan.utilslibrary.NetworkUtils;

public class ConfirmacionBaja extends FragmentActivity {

	private Tracker tracker;

	public static void callMe(Context mContext) {
		final Intent intent = new Intent(mContext, ConfirmacionBaja.class);
		mContext.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirmacion_baja);

		tracker = GoogleAnalytics.getInstance(this).getDefaultTracker();
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	public void clickSuscribir(View view) {
		new DoPayment(this).execute(getString(R.string.keyword));
	}

	private class DoPayment extends AsyncTask<String, Void, Void> {

		private final Activity context;
		private ProgressDialog progressDialog;
		private Handler handler;

		public DoPayment(Activity context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progressDialog = ProgressDialog.show(context, "", getString(R.string.procesando));

			// Built in onPreExecute, on the main thread, so results are handled there and the
			// handler exists before doInBackground passes it to Payment.
			handler = new Handler() {
				public void handleMessage(Message msg) {
					Bundle result = msg.getData();
					// The Bundle carries "result" for the subscription flag and "canal" for the
					// channel label sent to Analytics; a missing result reads as false.
					InitApplication.suscrito = result.getBoolean("result");

					progressDialog.dismiss();

					// Vemos si nos hemos suscrito
					if (InitApplication.suscrito) {
						String channel = result.getString("canal");
						tracker.sendEvent("sms_payment", "subscription", channel, null);
						// Finishing returns to the screen that opened this one.
						context.finish();
					} else {
						// No se ha podido hacer el pago, devolvemos y notificamos en el error en Anlytics
						tracker.sendEvent("sms_payment", "subscription", "ko", null);
						// No se ha podido transmitir los datos. Cerramos la aplicación
						NetworkUtils.mostrarDialogFinalizar(context, getString(R.string.sin_conexion));
					}
				}
			};
		}

		@Override
		protected Void doInBackground(String... params) {
			final Payment pago = new Payment(getApplicationContext(), params[0], handler);
			pago.execute();
			return null;
		}

	}
}

package com.fendevan.everymusic;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fendevan.everymusic.data.ContentBean;
import com.fendevan.everymusic.data.ResponseBean;
import com.fendevan.everymusic.listeners.OnInitFinishListener;
import com.fendevan.sms_payment.utils.OnPaymentListener;
import com.fendevan.utilslibrary.MyLog;
import com.fendevan.utilslibrary.NetworkUtils;

/**
 * Activity de inicio: las pestañas de canales
 * 
 */
public class MainActivity extends SherlockFragmentActivity implements CanalesAbstractFragment.hasContent, OnPaymentListener {

	private static final String TAG = "MainActivity";

	/**
	 * Canal que ha pulsado el usuario
	 */
	public static ContentBean canalSeleccionado;

	/**
	 * Catálogo de canales de la API
	 */
	private ResponseBean content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		InitApplication.init(this, new OnInitFinishListener() {

			@Override
			public void onInitFinish() {
				// Puede llegar en el hilo de la UI: el catálogo se descarga en un hilo propio
				new Thread(new Runnable() {

					@Override
					public void run() {
						cargarContenido();
					}
				}).start();
			}
		}, true);
	}

	/**
	 * Descarga el catálogo con la sesión y muestra las pestañas
	 */
	private void cargarContenido() {
		try {
			final String urlContents = String.format(getString(R.string.URL_api_contents), InitApplication.sessionId);
			content = new Gson().fromJson(NetworkUtils.getContent(urlContents, 5), ResponseBean.class);

			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					ViewPager pager = (ViewPager) findViewById(R.id.pager);
					pager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
				}
			});
		} catch (JsonSyntaxException e) {
			MyLog.d(TAG, "Error en parseo de JSON");
			NetworkUtils.mostrarDialogFinalizar(this, getString(R.string.sin_conexion));
		}
	}

	@Override
	public ResponseBean getContent() {
		return content;
	}

	/**
	 * Abre el canal: su pantalla de información
	 */
	public static void lanzarCanal(Activity activity, ContentBean canal) {
		Informacion.callMe(activity, canal);
	}

	@Override
	public void onPayment(boolean result) {
		InitApplication.suscrito = result;
		if (result) {
			lanzarCanal(this, canalSeleccionado);
		} else {
			// Como en ConfirmacionBaja: evento "ko" en Analytics y cerramos la aplicación
			GoogleAnalytics.getInstance(this).getDefaultTracker().sendEvent("sms_payment", "subscription", "ko", null);
			NetworkUtils.mostrarDialogFinalizar(this, getString(R.string.sin_conexion));
		}
	}
}

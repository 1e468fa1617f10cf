package com.fendevan.everymusic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gcm.GCMRegistrar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.fendevan.everymusic.data.SessionBean;
import com.fendevan.everymusic.listeners.OnInitFinishListener;
import com.fendevan.everymusic.listeners.OnSessionListener;
import com.fendevan.sms_payment.beans.PerfilPagosBean;
import com.fendevan.sms_payment.utils.OnPerfilPagosListener;
import com.fendevan.sms_payment.utils.TaskGetPerfilPagos;
import com.fendevan.utilslibrary.MyLog;
import com.fendevan.utilslibrary.NetworkUtils;

import org.acra.ACRA;
import org.acra.ACRAConfiguration;
import org.acra.sender.HttpSender;

/**
 * Static holder for global app state; it is never instantiated.
 */
public abstract class InitApplication {

	private static final String TAG = "InitApplication";

	/*
	 * ----------- Singleton --------------
	 */
	protected static Object instance = null;

	/**
	 * País destino, para el pago por SMS
	 * 
	 */
	public static String lang = null;

	public static boolean pagoActivo;

	/**
	 * Si móduLegal es <code>true</code>, pasamos form de confirmación de pago
	 */
	public static boolean modoLegal;

	/**
	 * Listener del init
	 */
	private static OnInitFinishListener initFinishListener;

	/**
	 * Aplicación
	 */
	private static Application mApplication;

	/**
	 * true si el usuario está suscrito o el pago no está activo
	 */
	public static boolean suscrito = false;

	/**
	 * Sesión que nos obtenemos
	 */
	public static String sessionId;

	private static boolean sessionObtenido = false;

	private static boolean perfilObtenido = false;

	public static void init(final Activity context, OnInitFinishListener listener, boolean getSession) {
		// The body runs once per process. Later calls, and their listeners, are ignored.
		if (instance == null) {
			instance = new Object();

			// Init de Google Pulib Services.
			// Registramos en segundo plano
			new RegisterTask(context).execute();

			// These resource values are read before the profile request starts, and its callback
			// may replace lang.
			pagoActivo = context.getResources().getBoolean(R.bool.pagoActivo);

			// Modo Legal?
			modoLegal = context.getResources().getBoolean(R.bool.modoLegal);

			// Leemos el idioma
			lang = context.getResources().getString(R.string.lang);

			// The listener is stored before any branch below can call finaliza.
			initFinishListener = listener;

			// No necesitamos obtener perfil cuando pago está desactivado
			if (InitApplication.pagoActivo) {
				// Obtiene el perfil al usuario
				new TaskGetPerfilPagos(context, context.getString(R.string.keyword), new OnPerfilPagosListener() {

					@Override
					public void onPerfilPagos(PerfilPagosBean perfilPagos) {
						// Without scode a closing dialog is shown, perfilObtenido stays false and
						// the listener is never notified.
						if (perfilPagos.getScode() == null) {
							NetworkUtils.mostrarDialogFinalizar(context, context.getString(R.string.operador_no_aceptado));
						} else {
							InitApplication.suscrito = perfilPagos.getSubscribed();
							InitApplication.lang = perfilPagos.getLang();

							// Me notifico que he obtenido el perfil
							perfilObtenido = true;
							InitApplication.finaliza();
						}
					}
				}, true).execute();
			} else {
				// With payment disabled the user counts as subscribed.
				suscrito = true;
				perfilObtenido = true;
				finaliza();
			}
			// When payment is off and no session is needed, the listener runs here, before
			// Analytics, ACRA and ImageLoader are set up below.
			if (getSession) {
				new GetSessionTask(context, new OnSessionListener() {

					@Override
					public void onSession(SessionBean sessionBean) {
						InitApplication.sessionId = sessionBean.getSession_id();
						sessionObtenido = true;
						finaliza();
					}
				}).execute();
			} else {
				sessionObtenido = true;
				finaliza();
			}

			// Inicio el tracker de Analytics
			EasyTracker.getInstance().setContext(context);

			// Configuramos ACRA
			configACRA(context);

			// Create global configuration and initialize ImageLoader with this configuration
			DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();

			// The default images are disk-cached and decoded as RGB_565, 2 bytes per pixel against
			// 4 for ARGB_8888.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(defaultOptions).build();
			ImageLoader.getInstance().init(config);

		}
	}

	/**
	 * Comprueba que se ha obtenido sesión y perfil para notificar al listener
	 */
	private static void finaliza() {
		// Each result sets its flag and calls this, so only the last one to finish notifies. If
		// the session finishes last, the listener runs on the GetSessionTask worker thread.
		if (perfilObtenido && sessionObtenido) {
			initFinishListener.onInitFinish();
		}
	}

	/**
	 * Crash reports go out as JSON by HTTP PUT with basic auth, set up on the Application rather
	 * than the activity.
	 */
	private static void configACRA(Activity context) {
		MyLog.d(TAG, "configACRA");
		// =============== CONFIG ACRA ==================

		mApplication = context.getApplication();

		ACRAConfiguration conf = ACRA.getNewDefaultConfig(mApplication);
		conf.setFormKey("");

		// force the type of reporting
		conf.setReportType(HttpSender.Type.JSON);
		// set the HTTP method
		conf.setHttpMethod(HttpSender.Method.PUT);
		// set the target for reports
		conf.setFormUri("http://reports.example/acra-myapp/_design/acra-storage/_update/report");
		conf.setFormUriBasicAuthLogin("acra-reporter");
		conf.setFormUriBasicAuthPassword("ACRA_PASSWORD_PLACEHOLDER");

		ACRA.setConfig(conf);
		ACRA.init(mApplication);

	}

	/**
	 * Registramos en segundo plano en Google Play Services
	 * 
	 */
	private static class RegisterTask extends AsyncTask<Void, Void, Void> {

		private final Context context;

		public RegisterTask(Context context) {
			this.context = context;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Registers only when no registration id is stored yet.
			final String regId = GCMRegistrar.getRegistrationId(context);
			if ("".equals(regId)) {
				GCMRegistrar.register(context, context.getString(R.string.sender_id));
				MyLog.v(TAG, "Registrado");
			} else {
				MyLog.v(TAG, "Ya registrado. RegId: " + regId);
			}
			return null;
		}
	}

	/**
	 * Obtiene la sesion contra la API REST en segundo plano
	 * 
	 */
	private static class GetSessionTask extends AsyncTask<Void, Void, Void> {

		private final Context context;
		private final OnSessionListener listener;

		public GetSessionTask(Context context, OnSessionListener listener) {
			this.context = context;
			this.listener = listener;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {

				// The format placeholders take website id, login and password, in that order.
				final String urlSession = String.format(context.getString(R.string.URL_api_session), context.getString(R.string.app_websiteid), context.getString(R.string.session_login), context.getString(R.string.session_password));

				final Gson gson = new Gson();
				SessionBean sessionBean = gson.fromJson(NetworkUtils.getContent(urlSession, 5), SessionBean.class);
				// The listener is called on the background thread.
				listener.onSession(sessionBean);
			} catch (JsonSyntaxException e) {
				MyLog.d(TAG, "Error en parseo de JSON");
				NetworkUtils.mostrarDialogFinalizar((Activity) context, context.getString(R.string.sin_conexion));
			}
			return null;
		}
	}
}

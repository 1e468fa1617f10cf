package com.fendevan.everymusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fendevan.api.ServidorApi;
import com.fendevan.sms_payment.Payment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lo que comparten los tests y el arranque: servidor de la API, SIM del dispositivo y la app
 * lanzada desde su launcher.
 */
public class Escenario {

	/**
	 * Servidor con las credenciales de strings.xml
	 */
	public static ServidorApi servidor() throws Exception {
		return servidor(RuntimeEnvironment.getApplication().getString(R.string.session_password));
	}

	/**
	 * Servidor con el website id y login de strings.xml, y la password dada
	 */
	public static ServidorApi servidor(String password) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		return new ServidorApi(app.getString(R.string.app_websiteid), app.getString(R.string.session_login), password);
	}

	/**
	 * Pone la SIM y deja el estado global como en un proceso nuevo (Robolectric lo guarda de un
	 * test al siguiente)
	 */
	public static void dispositivo(String operador, String pais) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSimOperator(operador);
		shadowOf(telephony).setSimCountryIso(pais);

		InitApplication.instance = null;
		InitApplication.suscrito = false;
		for (String campo : new String[] { "perfilObtenido", "sessionObtenido" }) {
			Field field = InitApplication.class.getDeclaredField(campo);
			field.setAccessible(true);
			field.setBoolean(null, false);
		}
		Payment.setPagado(false);
	}

	/**
	 * Lanza la activity del intent del launcher
	 */
	public static MainActivity lanzar() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> clase = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return (MainActivity) Robolectric.buildActivity(clase, intent).setup().get();
	}

	/**
	 * Espera, con el hilo de la UI en marcha, hasta que se cumple la condición
	 */
	public static void esperar(Callable<Boolean> condicion) throws Exception {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
			if (condicion.call()) {
				return;
			}
			Thread.sleep(25);
		}
	}

	/**
	 * Pasa a la página y devuelve su lista, cuando ya está en pantalla
	 */
	public static ListView pagina(final MainActivity activity, int pagina) throws Exception {
		final ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		esperar(() -> pager.getAdapter() != null);
		pager.setCurrentItem(pagina, false);
		final String tag = "android:switcher:" + R.id.pager + ":" + pagina;
		esperar(() -> {
			CanalesAbstractFragment fragment = (CanalesAbstractFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
			return fragment != null && fragment.getView() != null && fragment.getListView().getChildCount() > 0;
		});
		return ((CanalesAbstractFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getListView();
	}

	/**
	 * Pulsa el primer canal de TV y devuelve la activity
	 */
	public static MainActivity pulsarPrimerCanal(MainActivity activity) throws Exception {
		ListView lista = pagina(activity, 0);
		lista.performItemClick(lista.getChildAt(0), 0, 0);
		return activity;
	}

	/**
	 * El intent de la siguiente activity que abre <code>activity</code>, cuando llega, si es de esa
	 * clase
	 */
	public static Intent abierta(Activity activity, Class<?> clase) throws Exception {
		esperar(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(clase.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/**
	 * Las filas que muestra la lista: "título | subtítulo"
	 */
	public static List<String> filas(ListView lista) {
		List<String> filas = new ArrayList<String>();
		for (int i = 0; i < lista.getChildCount(); i++) {
			View fila = lista.getChildAt(i);
			filas.add(((TextView) fila.findViewById(R.id.canalTitulo)).getText() + " | " + ((TextView) fila.findViewById(R.id.subTitulo)).getText());
		}
		return filas;
	}

	/**
	 * El último diálogo en pantalla que no es de progreso, cuando aparece
	 */
	public static AlertDialog dialogo() throws Exception {
		esperar(() -> {
			AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
			return dialogo != null && dialogo.isShowing() && !(dialogo instanceof ProgressDialog);
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}

/*
 * Checks the channel information screen reached with a paid Spanish SIM: first its description
 * text, then its options menu. Menu item 0 must start a share intent. The submenu of item 1 opens
 * the terms screen (item 0) and the help screen (item 1), and textoDe reads their text back.
 */
package com.fendevan.everymusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.fendevan.api.ServidorApi;
import com.fendevan.sms_payment.Payment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Pantalla de información del canal: descripción y menú (compartir, y las pantallas de términos y
 * de ayuda con su texto)
 */
@RunWith(RobolectricTestRunner.class)
public class InformacionTest {

	@Test
	public void descripcionYMenu() throws Exception {
		ServidorApi servidor = Escenario.servidor();
		Informacion informacion;
		try {
			Escenario.dispositivo("21407", "es");
			Payment.setPagado(true);
			MainActivity activity = Escenario.pulsarPrimerCanal(Escenario.lanzar());
			// Informacion is built from the intent MainActivity actually started, so the channel
			// arrives exactly as the app passes it.
			informacion = Robolectric.buildActivity(Informacion.class, Escenario.abierta(activity, Informacion.class)).setup().get();
		} finally {
			servidor.parar();
		}
		assertEquals("DESCRIPCIÓN: Vídeos de rock clásico y actual, las 24 horas.", ((TextView) informacion.findViewById(R.id.descripcionTV)).getText().toString());

		// A MenuBuilder stands in for the action bar menu: onCreatePanelMenu fills it and
		// onMenuItemSelected fires each item as a tap would.
		Menu menu = new MenuBuilder(informacion);
		informacion.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		informacion.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(0));
		// getNextStartedActivity consumes the share intent, so the abierta calls that follow see
		// the terms and help intents in turn.
		Intent compartir = shadowOf(informacion).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, compartir.getAction());
		assertEquals(informacion.getString(R.string.app_name), compartir.getStringExtra(Intent.EXTRA_SUBJECT));

		Menu overflow = menu.getItem(1).getSubMenu();
		informacion.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, overflow.getItem(0));
		assertEquals(informacion.getString(R.string.texto_terminos), textoDe(informacion, Terminos.class));
		informacion.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, overflow.getItem(1));
		assertEquals(informacion.getString(R.string.texto_ayuda), textoDe(informacion, Ayuda.class));
	}

	/**
	 * Abre la pantalla que pide <code>informacion</code>, si es de esa clase, y devuelve su texto
	 */
	private static String textoDe(Activity informacion, Class<? extends Activity> clase) throws Exception {
		// Ayuda and Terminos set a single TextView as their content, so the first child of
		// android.R.id.content is that view.
		Activity pantalla = Robolectric.buildActivity(clase, Escenario.abierta(informacion, clase)).setup().get();
		return ((TextView) ((ViewGroup) pantalla.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
	}
}

/*
 * Tests the subscription screen that opens when a channel is tapped on an unpaid Spanish SIM.
 * setUp builds ConfirmacionBaja from the intent MainActivity started and then stops the API
 * server, so both tests press the subscribe button with no server running.
 */
package com.fendevan.everymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fendevan.api.ServidorApi;
import com.fendevan.sms_payment.Payment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Pantalla de suscripción (modo legal): el botón cobra, y la pantalla espera el resultado
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmacionBajaTest {

	private ConfirmacionBaja confirmacion;

	@Before
	public void setUp() throws Exception {
		ServidorApi servidor = Escenario.servidor();
		try {
			Escenario.dispositivo("21407", "es");
			MainActivity activity = Escenario.pulsarPrimerCanal(Escenario.lanzar());
			confirmacion = Robolectric.buildActivity(ConfirmacionBaja.class, Escenario.abierta(activity, ConfirmacionBaja.class)).setup().get();
		} finally {
			servidor.parar();
		}
	}

	@Test
	public void sinPagoAvisaYNoCierraSola() throws Exception {
		// Unpaid: the sin_conexion dialog appears but the screen stays open, and the Tracker logs
		// a "ko" subscription event.
		confirmacion.findViewById(R.id.suscribir).performClick();
		assertEquals(confirmacion.getString(R.string.sin_conexion), shadowOf(Escenario.dialogo()).getMessage());
		assertFalse(confirmacion.isFinishing());
		assertEquals("sms_payment/subscription/ko/null", ShadowLog.getLogsForTag("Tracker").get(0).msg);
	}

	@Test
	public void pagadoCierraConElCanal() throws Exception {
		Payment.setPagado(true);
		confirmacion.findViewById(R.id.suscribir).performClick();
		// Payment answers from a background thread through a Handler, so the test runs the main
		// looper until the screen finishes. The Tracker event then carries 21407, the SIM operator
		// set in setUp.
		Escenario.esperar(() -> confirmacion.isFinishing());
		assertTrue(confirmacion.isFinishing());
		assertEquals("sms_payment/subscription/21407/null", ShadowLog.getLogsForTag("Tracker").get(0).msg);
	}
}

/*
 * Tests what tapping the first TV channel does in three setups: a paid Spanish SIM, an unpaid
 * Spanish SIM, and a French SIM that confirms before charging. Each test gets a new local API
 * server in setUp and stops it in tearDown, and Escenario.dispositivo sets the SIM and payment
 * state.
 */
package com.fendevan.everymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.fendevan.api.ServidorApi;
import com.fendevan.everymusic.data.ContentBean;
import com.fendevan.sms_payment.Payment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Pulsar un canal: suscrito, Francia (confirmación y cobro) y modo legal
 */
@RunWith(RobolectricTestRunner.class)
public class CanalTest {

	private ServidorApi servidor;

	@Before
	public void setUp() throws Exception {
		servidor = Escenario.servidor();
	}

	@After
	public void tearDown() {
		servidor.parar();
	}

	@Test
	public void suscritoAbreLaInformacion() throws Exception {
		// With Payment reporting paid, the tap must open Informacion with the first channel (id
		// "1") in the "content" extra, and must also leave that channel in
		// MainActivity.canalSeleccionado.
		Escenario.dispositivo("21407", "es");
		Payment.setPagado(true);
		Intent intent = Escenario.abierta(Escenario.pulsarPrimerCanal(Escenario.lanzar()), Informacion.class);
		assertEquals("1", ((ContentBean) intent.getSerializableExtra("content")).getId());
		assertEquals("1", MainActivity.canalSeleccionado.getId());
	}

	@Test
	public void modoLegalPasaPorLaSuscripcion() throws Exception {
		// dispositivo resets Payment to unpaid, so here the same tap leads to ConfirmacionBaja
		// instead.
		Escenario.dispositivo("21407", "es");
		Escenario.abierta(Escenario.pulsarPrimerCanal(Escenario.lanzar()), ConfirmacionBaja.class);
	}

	@Test
	public void franciaConfirmaYCobra() throws Exception {
		Escenario.dispositivo("20801", "fr");
		MainActivity activity = Escenario.pulsarPrimerCanal(Escenario.lanzar());

		AlertDialog confirma = Escenario.dialogo();
		assertEquals(activity.getString(R.string.confirma_fr), ((TextView) shadowOf(confirma).getView()).getText().toString());
		// Accepting while unpaid goes through onPayment(false), which gives the sin_conexion
		// dialog and a Tracker event whose path holds "ko".
		confirma.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(activity.getString(R.string.sin_conexion), shadowOf(Escenario.dialogo()).getMessage());
		assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("/ko/"));

		// Second attempt on the same activity, now paid: after confirming again, Informacion opens
		// and suscrito is true.
		Payment.setPagado(true);
		Escenario.pulsarPrimerCanal(activity);
		Escenario.dialogo().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Escenario.abierta(activity, Informacion.class);
		assertTrue(InitApplication.suscrito);
	}
}

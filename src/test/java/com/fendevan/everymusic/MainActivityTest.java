/*
 * Tests the main screen on a Spanish SIM, with a new API server for each test. Page 0 lists TV
 * channels, page 1 radio, page 2 favourites and page 3 popular ones. Two startup failures are also
 * covered: an empty SIM operator and a rejected session.
 */
package com.fendevan.everymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.fendevan.api.ServidorApi;
import com.fendevan.everymusic.data.ContentBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Arranque, pestañas, favoritos y los errores del arranque
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ServidorApi servidor;

	@Before
	public void setUp() throws Exception {
		servidor = Escenario.servidor();
		Escenario.dispositivo("21407", "es");
	}

	@After
	public void tearDown() {
		servidor.parar();
	}

	@Test
	public void arrancaConLosCanalesDeTv() throws Exception {
		ListView tv = Escenario.pagina(Escenario.lanzar(), 0);
		// filas reads only the rows already laid out, as "title | subtitle"; four TV rows are
		// expected.
		assertEquals(Arrays.asList("Rock TV | Canal de TV", "Pop Hits TV | Canal de TV", "Latino TV | Canal de TV", "Jazz TV | Canal de TV"), Escenario.filas(tv));

		// La imagen de la fila llega del servidor (img_preview_2 + ".jpg")
		final ImageView imagen = (ImageView) tv.getChildAt(0).findViewById(R.id.canalImage);
		// The row image is fetched from the server separately, so the test polls until a drawable
		// is set.
		Escenario.esperar(() -> imagen.getDrawable() != null);
		assertNotNull(imagen.getDrawable());
	}

	@Test
	public void radioYPopulares() throws Exception {
		MainActivity activity = Escenario.lanzar();
		assertEquals(Arrays.asList("Radio Clásica | Canal de radio", "Radio Indie | Canal de radio", "Radio Flamenco | Canal de radio", "Radio Electrónica | Canal de radio"), Escenario.filas(Escenario.pagina(activity, 1)));

		ListView populares = Escenario.pagina(activity, 3);
		Set<String> distintos = new HashSet<String>();
		// getCount and getItemAtPosition walk the adapter, not just the visible rows, and the set
		// drops repeated ids: six distinct channels are expected.
		for (int i = 0; i < populares.getCount(); i++) {
			distintos.add(((ContentBean) populares.getItemAtPosition(i)).getId());
		}
		assertEquals(6, distintos.size());
	}

	@Test
	public void laEstrellaGuardaElFavorito() throws Exception {
		MainActivity activity = Escenario.lanzar();
		// The star on the second TV row stores starId2 = true in the default preferences; after
		// that, the favourites page shows only that channel.
		Escenario.pagina(activity, 0).getChildAt(1).findViewById(R.id.canalStar).performClick();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("starId2", false));

		assertEquals(Arrays.asList("Pop Hits TV | Canal de TV"), Escenario.filas(Escenario.pagina(activity, 2)));
	}

	@Test
	public void sinOperadorNoSeAcepta() throws Exception {
		// An empty operator makes the profile's scode null, which must end in the
		// operador_no_aceptado dialog.
		Escenario.dispositivo("", "");
		MainActivity activity = Escenario.lanzar();
		assertEquals(activity.getString(R.string.operador_no_aceptado), shadowOf(Escenario.dialogo()).getMessage());
	}

	@Test
	public void sesionRechazadaEsSinConexion() throws Exception {
		// Restarting the server with password "otra" makes the strings.xml credentials fail at
		// /session with 403, and the app must show sin_conexion. tearDown then stops this
		// replacement server.
		servidor.parar();
		servidor = Escenario.servidor("otra");
		MainActivity activity = Escenario.lanzar();
		assertEquals(activity.getString(R.string.sin_conexion), shadowOf(Escenario.dialogo()).getMessage());
	}
}

package com.fendevan.everymusic;

import com.fendevan.api.ServidorApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Arranque de la app (README): el servidor de la API, un dispositivo con SIM española, la app desde
 * su launcher, y lo que muestra la pantalla. No es un test: surefire no lo recoge solo.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

	@Test
	public void arrancar() throws Exception {
		ServidorApi servidor = Escenario.servidor();
		try {
			Escenario.dispositivo("21407", "es");
			MainActivity activity = Escenario.lanzar();
			System.out.println(activity.getTitle());
			for (String fila : Escenario.filas(Escenario.pagina(activity, 0))) {
				System.out.println("  " + fila);
			}
		} finally {
			servidor.parar();
		}
	}
}

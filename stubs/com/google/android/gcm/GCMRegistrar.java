/*
 * Sustituto (stub) de GCM (gcm.jar), que Maven Central no sirve: no habla con Google; guarda en las
 * preferencias de la app un id de registro para el sender, y el siguiente arranque lo encuentra.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class GCMRegistrar {

	private static final String PREFS = "gcm";
	private static final String REG_ID = "regId";

	private static SharedPreferences preferencias(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static String getRegistrationId(Context context) {
		return preferencias(context).getString(REG_ID, "");
	}

	public static void register(Context context, String... senderIds) {
		preferencias(context).edit().putString(REG_ID, senderIds[0] + ":" + UUID.randomUUID()).commit();
	}
}

/*
 * Sustituto (stub) de Google Analytics v2, que Maven Central no sirve: no envía nada, lo escribe
 * en el log.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {

	private static final EasyTracker instance = new EasyTracker();

	public static EasyTracker getInstance() {
		return instance;
	}

	public void setContext(Context context) {
		Log.d("EasyTracker", "Contexto: " + context.getPackageName());
	}

	public void activityStart(Activity activity) {
		Log.d("EasyTracker", "Inicio: " + activity.getLocalClassName());
	}

	public void activityStop(Activity activity) {
		Log.d("EasyTracker", "Fin: " + activity.getLocalClassName());
	}
}

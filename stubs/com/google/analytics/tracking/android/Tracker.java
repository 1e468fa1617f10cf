/*
 * Sustituto (stub) de Google Analytics v2, que Maven Central no sirve: cada evento va al log con
 * la etiqueta "Tracker".
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {

	public void sendEvent(String category, String action, String label, Long value) {
		Log.i("Tracker", category + "/" + action + "/" + label + "/" + value);
	}
}

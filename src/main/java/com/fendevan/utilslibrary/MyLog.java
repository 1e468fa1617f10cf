/*
 * Static pass-throughs to Android's Log at debug and verbose level, with the same tag and message.
 */
package com.fendevan.utilslibrary;

import android.util.Log;

/**
 * Log de la aplicación
 * 
 */
public class MyLog {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}
}

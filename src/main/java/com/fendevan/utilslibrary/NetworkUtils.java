package com.fendevan.utilslibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Utilidades de red
 * 
 */
public class NetworkUtils {

	private static final String TAG = "NetworkUtils";

	/**
	 * GET de <code>url</code>
	 * 
	 * @param timeout
	 *            segundos para conectar y para leer
	 * @return El cuerpo de la respuesta, sea cual sea su código, o null si no hubo respuesta
	 */
	public static String getContent(String url, int timeout) {
		try {
			HttpURLConnection conexion = (HttpURLConnection) new URL(url).openConnection();
			conexion.setConnectTimeout(timeout * 1000);
			conexion.setReadTimeout(timeout * 1000);
			try {
				InputStream in = conexion.getResponseCode() < 400 ? conexion.getInputStream() : conexion.getErrorStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; in != null && (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
				return out.toString("UTF-8");
			} finally {
				conexion.disconnect();
			}
		} catch (IOException e) {
			MyLog.d(TAG, "Sin respuesta de " + url + ": " + e);
			return null;
		}
	}

	/**
	 * Muestra un diálogo con <code>message</code> cuyo botón cierra la activity. Se puede llamar
	 * desde cualquier hilo.
	 */
	public static void mostrarDialogFinalizar(final Activity activity, final String message) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				new AlertDialog.Builder(activity).setMessage(message).setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				}).show();
			}
		});
	}
}

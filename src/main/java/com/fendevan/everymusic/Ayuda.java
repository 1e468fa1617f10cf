/*
 * Shows the help text: a TextView built in code, filled from a string resource and set as the
 * whole content view.
 */
package com.fendevan.everymusic;

import android.os.Bundle;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * Ayuda de la aplicación
 * 
 */
public class Ayuda extends SherlockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView texto = new TextView(this);
		texto.setText(R.string.texto_ayuda);
		setContentView(texto);
	}
}

/*
 * Shows the terms text: a TextView built in code, filled from a string resource and set as the
 * whole content view.
 */
package com.fendevan.everymusic;

import android.os.Bundle;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * Términos y condiciones
 * 
 */
public class Terminos extends SherlockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView texto = new TextView(this);
		texto.setText(R.string.texto_terminos);
		setContentView(texto);
	}
}

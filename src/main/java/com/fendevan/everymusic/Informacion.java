/*
 * Displays one channel's description under an action bar with share, terms and help actions.
 * callMe passes the ContentBean as a serializable extra, which onCreate reads back, so the screen
 * expects to be opened that way. Menu items are told apart by their numeric shortcut rather than
 * by id.
 */
package com.fendevan.everymusic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.google.analytics.tracking.android.EasyTracker;
import com.fendevan.everymusic.data.ContentBean;

/**
 * Info del canal
 * 
 */
public class Informacion extends SherlockActivity {

	/**
	 * KEY del extra con el contenido del canal
	 * 
	 */
	private static final String CONTENT = "content";

	/**
	 * Action bar de la activity
	 */
	public ActionBar actionBar;

	/**
	 * Info del canal
	 */
	private ContentBean channelInfo;

	/**
	 * Descripción del canal
	 */
	TextView descripcionTV;

	/**
	 * LLamador de este activity
	 * 
	 * @param context
	 * @param channel
	 */
	public static void callMe(Activity context, ContentBean channel) {
		Intent intent = new Intent(context, Informacion.class);
		intent.putExtra(CONTENT, channel);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_informacion);

		// Stuff de las actionbar
		actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(false);

		actionBar.setLogo(R.drawable.logo);
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.mainbar));

		// getExtras returns null when the intent has no extras, so the screen must be started
		// through callMe.
		channelInfo = (ContentBean) getIntent().getExtras().getSerializable(CONTENT);

		descripcionTV = (TextView) findViewById(R.id.descripcionTV);

		descripcionTV.setText(getString(R.string.desc_mays) + ": " + channelInfo.getDescription());

	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Shortcut '1' is the key onOptionsItemSelected uses to recognise this share action; '2'
		// and '3' below map to terms and help.
		menu.add("Share").setNumericShortcut('1').setIcon(R.drawable.share).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		SubMenu menuOverflow = menu.addSubMenu("Menu");
		menuOverflow.add(R.string.term_y_cond).setNumericShortcut('2');
		menuOverflow.add(R.string.ayuda).setNumericShortcut('3');

		// getItem returns the submenu's own entry in the bar, which gets the overflow icon and is
		// always shown with its text.
		MenuItem mi = menuOverflow.getItem();
		mi.setIcon(com.actionbarsherlock.R.drawable.abs__ic_menu_moreoverflow_holo_dark);
		mi.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT | MenuItem.SHOW_AS_ACTION_ALWAYS);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getNumericShortcut() == '1') {
			// Shares a fixed text from string resources with the app name as subject, not the
			// channel's own details.
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
			sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.prueba_app));
			startActivity(sendIntent);
		} else if (item.getNumericShortcut() == '2') {
			Intent i = new Intent(this, Terminos.class);
			startActivity(i);
		} else if (item.getNumericShortcut() == '3') {
			Intent i = new Intent(this, Ayuda.class);
			startActivity(i);
		}
		// Returns true for every item, including the overflow entry itself, so no selection
		// reaches the superclass.
		return true;
	}

}

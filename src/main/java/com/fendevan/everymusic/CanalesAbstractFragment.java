package com.fendevan.everymusic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockListFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fendevan.everymusic.data.ContentBean;
import com.fendevan.everymusic.data.ResponseBean;
import com.fendevan.sms_payment.utils.OnPaymentListener;
import com.fendevan.sms_payment.utils.TaskPayment;
import com.fendevan.utilslibrary.MyLog;

/**
 * Base list of channels. Subclasses choose which channels to show through filterContent and give
 * the tag used for logging.
 */
public abstract class CanalesAbstractFragment extends SherlockListFragment {

	private CustomListViewAdapter adapter;

	private hasContent mainActivity;

	/**
	 * The host activity must implement this interface, because onCreateView takes the full channel
	 * list from it.
	 */
	public static interface hasContent {
		/**
		 * 
		 * @return Devuelve el contenido de música
		 */
		ResponseBean getContent();
	}

	protected SharedPreferences app_preferences;

	private SharedPreferences.Editor editor;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A failed cast is only logged at debug level, and mainActivity keeps its previous value.
		try {
			mainActivity = (hasContent) activity;
		} catch (ClassCastException e) {
			MyLog.d(getTAG(), "ClassCastException: La Activity debe implementar interface hasContent");
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Favourites live in the default shared preferences of the application, so every tab reads
		// and writes the same "starId" keys. One editor is kept and reused by every row's
		// listener.
		app_preferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
		editor = app_preferences.edit();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View mainView = inflater.inflate(R.layout.canales_fragment, container, false);

		// The filter runs once per view creation. Changing a star does not refilter the list until
		// the view is built again.
		adapter = new CustomListViewAdapter(getActivity(), R.layout.canal_row, filterContent(mainActivity.getContent().getContents()));

		setListAdapter(adapter);

		return mainView;
	}

	/**
	 * Filtra el contenido <code>content</code></br>
	 * 
	 * @param content
	 *            Contenido de Internet
	 * @return Contenido filtrado según el objeto que lo llame
	 */
	protected abstract ContentBean[] filterContent(ContentBean[] content);

	/**
	 * Adapter personalizado para esta ListActivity
	 * 
	 */
	private class CustomListViewAdapter extends ArrayAdapter<ContentBean> {

		Context context;

		public CustomListViewAdapter(Context context, int resourceId, ContentBean[] items) {
			super(context, resourceId, items);
			this.context = context;
		}

		/*
		 * Objeto holder del row
		 */
		private class ViewHolder {
			ImageView canalImage;
			TextView canalTitulo;
			TextView subTitulo;
			CheckBox canalStar;
		}

		/*
		 * @see android.widget.ArrayAdapter#getView(int, android.view.View,
		 * android.view.ViewGroup)
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {

			final ContentBean videoBean = getItem(position);

			ViewHolder holder;
			// Rows are recycled. The holder kept in the tag avoids repeating findViewById when the
			// row is bound again.
			if (convertView == null) {
				LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
				convertView = mInflater.inflate(R.layout.canal_row, null);
				holder = new ViewHolder();

				holder.canalImage = (ImageView) convertView.findViewById(R.id.canalImage);
				holder.canalTitulo = (TextView) convertView.findViewById(R.id.canalTitulo);
				holder.subTitulo = (TextView) convertView.findViewById(R.id.subTitulo);
				holder.canalStar = (CheckBox) convertView.findViewById(R.id.canalStar);

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Ponemos el texto principal
			holder.canalTitulo.setText(videoBean.getTitle());

			// Escribo si es canal radio o tv
			if (ContentBean.TYPE_RADIO.equals(videoBean.getType())) {
				holder.subTitulo.setText(R.string.canal_radio);
			} else {
				holder.subTitulo.setText(R.string.canal_tv);
			}

			// Ponemos la imagen del row
			// Borramos la antigua
			holder.canalImage.setImageDrawable(null);
			// The preview path gets ".jpg" appended, so "img/rock" loads "img/rock.jpg".
			ImageLoader.getInstance().displayImage(videoBean.getImg_preview_2() + ".jpg", holder.canalImage);

			// Vemos si está guardada
			holder.canalStar.setChecked(app_preferences.getBoolean("starId" + videoBean.getId(), false));

			// The listener is set again on every bind so a recycled row toggles the channel it
			// shows now. It flips the stored value rather than reading the checkbox, so the key
			// "starId" + id, for example "starId42", always holds the result.
			holder.canalStar.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// commit writes synchronously on the UI thread.
					editor.putBoolean("starId" + videoBean.getId(), !app_preferences.getBoolean("starId" + videoBean.getId(), false));
					editor.commit();
				}
			});

			return convertView;
		}
	}

	protected abstract String getTAG();

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {

		// Pones el canal a reproducir
		MainActivity.canalSeleccionado = adapter.getItem(position);

		// The selected channel is stored first, so it is set whichever branch runs. Payment starts
		// only when the user is not subscribed and payment is active. "fr" asks for confirmation
		// first, legal mode goes through ConfirmacionBaja, and any other case charges at once. The
		// activity must implement OnPaymentListener.
		if (!InitApplication.suscrito && InitApplication.pagoActivo) {
			if ("fr".equalsIgnoreCase(InitApplication.lang)) {
				mensajeConfirmaSuscripcionFrancia();
			} else {
				if (InitApplication.modoLegal) {
					// Paso por la legal
					ConfirmacionBaja.callMe(getActivity());
				} else {
					TaskPayment.callMe(getActivity(), getString(R.string.keyword), (OnPaymentListener) getActivity(), getString(R.string.procesando));
				}
			}
		} else {
			// Vamos a lanzar el canal
			MainActivity.lanzarCanal(getActivity(), MainActivity.canalSeleccionado);
		}

	}

	/**
	 * Muestra el mensaje de confirmación para activar la suscripción (SOLO PARA <b>FRANCIA</b>)
	 */
	private void mensajeConfirmaSuscripcionFrancia() {
		// The dialog is cancelable. Yes starts the same payment as the direct path, and No only
		// closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();
		builder.setView(inflater.inflate(R.layout.dialog_confirma_fr, null));
		builder.setCancelable(true);
		builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				TaskPayment.callMe(getActivity(), getString(R.string.keyword), (OnPaymentListener) getActivity(), getString(R.string.procesando));
			}
		});
		builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		final AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

}

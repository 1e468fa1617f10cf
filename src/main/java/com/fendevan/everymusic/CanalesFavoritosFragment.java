/*
 * Lists the channels the user has starred, keeping their original order.
 */
package com.fendevan.everymusic;

import com.fendevan.everymusic.data.ContentBean;

import java.util.ArrayList;

/**
 * Fragment que muestra los canales Favoritos
 * 
 */
public class CanalesFavoritosFragment extends CanalesAbstractFragment {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fendevan.everymusic.CanalesAbstractFragment#filterContent(com.fendevan.everymusic.data.ContentBean[])
	 */
	@Override
	protected ContentBean[] filterContent(ContentBean[] content) {
		ArrayList<ContentBean> contents = new ArrayList<ContentBean>();
		for (ContentBean video : content) {
			// The "starId" plus id key is the same one the shared row adapter toggles when the
			// star checkbox is clicked; channels never starred read as false.
			if (app_preferences.getBoolean("starId" + video.getId(), false)) {
				contents.add(video);
			}
		}
		return contents.toArray(new ContentBean[] {});
	}

	@Override
	protected String getTAG() {
		return "CanalesFavoritosFragment";
	}
}

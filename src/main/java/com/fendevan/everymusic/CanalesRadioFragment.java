/*
 * Keeps the channels whose type equals ContentBean.TYPE_RADIO, in their original order, for the
 * radio tab.
 */
package com.fendevan.everymusic;

import com.fendevan.everymusic.data.ContentBean;

import java.util.ArrayList;

/**
 * Fragment que muestra los canales Radio
 * 
 */
public class CanalesRadioFragment extends CanalesAbstractFragment {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fendevan.everymusic.CanalesAbstractFragment#filterContent(com.fendevan.everymusic.data.ContentBean[])
	 */
	@Override
	protected ContentBean[] filterContent(ContentBean[] content) {

		ArrayList<ContentBean> contents = new ArrayList<ContentBean>();
		for (ContentBean video : content) {
			// Calling equals on the constant means a channel with a null type is skipped rather
			// than throwing.
			if (ContentBean.TYPE_RADIO.equals(video.getType())) {
				contents.add(video);
			}
		}
		return contents.toArray(new ContentBean[] {});
	}

	@Override
	protected String getTAG() {
		return "CanalesRadioFragment";
	}

}

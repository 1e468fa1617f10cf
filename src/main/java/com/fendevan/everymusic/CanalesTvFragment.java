/*
 * Keeps the channels whose type equals ContentBean.TYPE_TV, in their original order, for the TV
 * tab.
 */
package com.fendevan.everymusic;

import com.fendevan.everymusic.data.ContentBean;

import java.util.ArrayList;

/**
 * Fragment que muestra los canales TV
 * 
 */
public class CanalesTvFragment extends CanalesAbstractFragment {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fendevan.everymusic.CanalesAbstractFragment#filterContent(com.fendevan.everymusic.data.ContentBean[])
	 */
	@Override
	protected ContentBean[] filterContent(ContentBean[] content) {
		
		ArrayList<ContentBean> contents = new ArrayList<ContentBean>();
		for (ContentBean video : content) {
			// Only an exact TYPE_TV match is kept, although the row adapter labels every non-radio
			// channel as TV; a null type is skipped.
			if (ContentBean.TYPE_TV.equals(video.getType())) {
				contents.add(video);
			}
		}
		return contents.toArray(new ContentBean[] {});
	}

	@Override
	protected String getTAG() {
		return "CanalesTvFragment";
	}
}

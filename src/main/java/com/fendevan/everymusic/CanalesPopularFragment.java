/*
 * Picks up to six different channels at random from the full list, in random order, for the
 * popular tab.
 */
package com.fendevan.everymusic;

import com.fendevan.everymusic.data.ContentBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Fragment que muestra los canales Populares
 * 
 */
public class CanalesPopularFragment extends CanalesAbstractFragment {

	/**
	 * Número de favoritos a mostrar
	 */
	private static final int NUM_FAVORITOS = 6;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fendevan.everymusic.CanalesAbstractFragment#filterContent(com.fendevan.everymusic.data.ContentBean[])
	 */
	@Override
	protected ContentBean[] filterContent(ContentBean[] content) {
		ArrayList<ContentBean> contents = new ArrayList<ContentBean>();

		Random rng = new Random();
		List<Integer> generated = new ArrayList<Integer>();
		// Runs min(6, length) times, so 4 channels all come back shuffled and none gives an empty
		// result; since fewer indices are taken than exist, the retry loop always finds an unused
		// one.
		for (int i = 0; i < NUM_FAVORITOS && i < content.length; i++) {
			int index = 0;
			do {
				index = rng.nextInt(content.length);
			} while (generated.contains(index));
			generated.add(index);
			contents.add(content[index]);
		}

		return contents.toArray(new ContentBean[] {});
	}

	@Override
	protected String getTAG() {
		return "CanalesPopularFragment";
	}
}

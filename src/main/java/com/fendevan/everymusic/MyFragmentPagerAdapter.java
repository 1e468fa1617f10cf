/*
 * Supplies the four channel tabs of the pager: TV, radio, favourites and popular, in that order,
 * each a CanalesAbstractFragment subclass given a "current_page" argument.
 */
package com.fendevan.everymusic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Adapter para los fragments de la aplicación
 * 
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Must match the cases in getItem; an index outside 0 to 3 would get a null fragment.
	 */
	final int PAGE_COUNT = 4;

	/**
	 * Constructor of the class
	 */
	public MyFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int page) {
		CanalesAbstractFragment fragment = null;

		Bundle data = new Bundle();

		switch (page) {
		case 0:
			fragment = new CanalesTvFragment();
			// Pages are numbered from one in the argument, so page 0 stores 1.
			data.putInt("current_page", page + 1);

			fragment.setArguments(data);
			break;
		case 1:
			fragment = new CanalesRadioFragment();
			data.putInt("current_page", page + 1);

			fragment.setArguments(data);
			break;
		case 2:
			fragment = new CanalesFavoritosFragment();
			data.putInt("current_page", page + 1);

			fragment.setArguments(data);
			break;
		case 3:
			fragment = new CanalesPopularFragment();
			data.putInt("current_page", page + 1);

			fragment.setArguments(data);
			break;
		}

		return fragment;
	}

	/**
	 * Returns the number of pages.
	 */
	@Override
	public int getCount() {
		return (PAGE_COUNT);
	}

}

/*
 * Supplies the two tablet home pages. The titles are used both as tab labels and as fragment
 * arguments.
 */
package com.jalmerex.ruregions;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class ShortPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	/**
	 * Instance fields are set after static ones, so count is 2.
	 */
	private int count = titles.length;
	protected static final String[] titles = { "О России", "Гимн" };

	public ShortPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// Position 3 maps to index 1 through the modulo.
		return RegionFragment.newInstance(titles[position % titles.length]);
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position % titles.length];
	}

}

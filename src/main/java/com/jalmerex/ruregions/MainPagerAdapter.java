/*
 * Supplies the three phone home pages. Each title is used both as the tab label and as the
 * argument for the page's fragment.
 */
package com.jalmerex.ruregions;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class MainPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	/**
	 * Instance fields are set after static ones, so count is 3 here.
	 */
	private int count = titles.length;
	protected static final String[] titles = { "Главная", "О России", "Гимн" };

	public MainPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// The modulo keeps any position inside the titles array: for example, position 4 gives
		// index 1.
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

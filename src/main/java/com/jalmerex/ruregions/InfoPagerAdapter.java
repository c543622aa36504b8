/*
 * Provides a two-page pager. Each page is a RegionInfoFragment whose content key is the same
 * string as its tab title.
 */
package com.jalmerex.ruregions;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class InfoPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	protected static final String[] titles = {"Инфо", "Состав" };

	private int pageCount = titles.length;

	public InfoPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// The modulo maps any position onto the two titles.
		return RegionInfoFragment.newInstance(titles[position % titles.length]);
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position % titles.length];
	}
}

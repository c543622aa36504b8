/*
 * Supplies the about screen's pages: each position gets one title from TITLES, used both as the
 * tab label and as the argument of its InfoFragment.
 */
package com.jalmerex.ruregions;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class AboutPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	protected static final String[] TITLES = new String[] {
		"Источники", 
		"Другие приложения"
	};

	private int count = TITLES.length;
  
	public AboutPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
  @Override
  public Fragment getItem(int position) {
    // The modulo keeps the index inside the array; with count equal to TITLES.length, the
    // positions are 0 and 1.
    return InfoFragment.newInstance(TITLES[position % TITLES.length]);
  }
  
  @Override
  public int getCount() {
    return count;
  }
  
  @Override
  public CharSequence getPageTitle(int position) {
    return TITLES[position % TITLES.length];
  }
}

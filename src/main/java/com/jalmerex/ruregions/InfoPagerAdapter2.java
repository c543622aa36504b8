package com.jalmerex.ruregions;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

//Fragment based PagerAdapter for infoPages swiping
// contain fragments contents
class InfoPagerAdapter2 extends android.support.v4.app.FragmentStatePagerAdapter {
	
	/**
	 * Seven page titles. Their order sets the tab order, and each title is passed to
	 * RegionInfoFragment2 as its page key.
	 */
	protected static final String[] titles = {"География", "Природа", "Ресурсы", "Экономика", "Туризм", "Население", "Коды"};
	
	private int count = titles.length;
       
	public InfoPagerAdapter2(FragmentManager fm) {
            super(fm);
    }
    
    // page fragment for the given position
    @Override
    public Fragment getItem(int position) {
            // The modulo keeps the index inside the array, so position 7 maps back to "География".
            return RegionInfoFragment2.newInstance(titles[position % count]);
    }

    // number of pages
    @Override
    public int getCount() {
            return count;
    }

    // page title for the given position
    @Override
    public CharSequence getPageTitle(int position) {
            return titles[position % titles.length];
    }
    
	
}

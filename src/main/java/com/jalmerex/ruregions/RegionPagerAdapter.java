/*
 * Supplies the two pages of a group's pager, creating a RegionPageFragment for each position; its
 * title labels the tab and also selects the page content.
 */
package com.jalmerex.ruregions;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class RegionPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    /**
     * These strings must match the titles RegionPageFragment compares against.
     */
    protected static final String[] titles = new String[] {"Инфо", "Состав"};

    private int count = titles.length;

    public RegionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(final int position) {
        // The modulo keeps the index within titles.
        return RegionPageFragment.newInstance(titles[position % titles.length]);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        // Generate title based on item position
        return titles[position % titles.length];
    }

}

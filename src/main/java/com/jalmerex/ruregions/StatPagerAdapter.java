package com.jalmerex.ruregions;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

//Fragment based PagerAdapter for stat pages swiping
// contain fragments contents
class StatPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	/**
	 * These titles are both the tab labels and the page keys. StatPageFragment matches these exact
	 * strings, so renaming one needs the same change there.
	 */
	protected static final String[] titles = {"Численность", "Площадь", "Плотность населения", "Валовый продукт, млн.руб.", "Рост ВРП, млн.руб.", "Рост ВРП, %"};

	private int count = titles.length;
       
	public StatPagerAdapter(FragmentManager fm) {
            super(fm);
    }
    
	// page fragment for the given position
	@Override
	public Fragment getItem(int position) {
        // The modulo keeps the index in range; position 6 maps back to "Численность".
        return StatPageFragment.newInstance(titles[position % titles.length]);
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

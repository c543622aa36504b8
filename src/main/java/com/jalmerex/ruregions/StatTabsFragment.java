/*
 * Hosts the statistics pages in a swipeable ViewPager with a tab strip. onCreateView builds a
 * StatPagerAdapter on the child fragment manager, attaches it to the pager, binds the
 * PagerSlidingTabStrip and sets the page margin and indicator color. onActivityCreated then
 * applies the condensed font to the whole view tree.
 */
package com.jalmerex.ruregions;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;

public class StatTabsFragment extends Fragment {

	private StatPagerAdapter pagerAdapter;
	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	private int indicatorColor = Color.parseColor("#4c93db");
	
	@Override
	public void onCreate (Bundle savedInstanceState) {
    	setHasOptionsMenu (true);
    	super.onCreate(savedInstanceState);
	}

	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontApplier appl = new FontApplier(getActivity().getAssets(), "fonts/RobotoCondensed-Regular.ttf");
        appl.applyFont((ViewGroup) this.getView());
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.stat_screen_layout, container, false);
		// The child fragment manager is used because the pages are fragments nested inside this
		// one.
		pagerAdapter = new StatPagerAdapter(getChildFragmentManager());
		tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
		viewPager = (ViewPager) view.findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		// Keeps one page on each side of the current one alive.
		viewPager.setOffscreenPageLimit(1);
		tabStrip.setViewPager(viewPager);
		// Converts 8 dp to pixels for this display, for example 16 px at density 2.0; the int cast
		// truncates.
		int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
		viewPager.setPageMargin(pageMargin);
		// Must come after the tabStrip lookup, since applyIndicatorColor uses it.
		applyIndicatorColor(this.indicatorColor);
		return view;
	}


	private void applyIndicatorColor(int color) {
		tabStrip.setIndicatorColor(color);
		this.indicatorColor = color;
	}
}

/*
 * Home screen with a tab strip over a view pager of RegionFragment pages. It uses three pages on
 * phones and, on extra-large screens, two pages without the first title. The hosting activity is
 * cast once in onCreate and reused when the view is built. If the inflated layout contains a
 * top_screen container, the activity is asked to fill it. The condensed font is applied to the
 * whole view tree only after the view exists.
 */
package com.jalmerex.ruregions;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;

public class HomeFragment extends Fragment {

	private MainActivity mainActivity;
	private PagerSlidingTabStrip tabStrip;

	private int indicatorColor = Color.parseColor("#4c93db");

	private ViewPager pager;
	private MainPagerAdapter homeAdapter;
	private ShortPagerAdapter shortAdapter;
	private ViewGroup topScreen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHasOptionsMenu(true);
		// Assumes the host is a MainActivity; any other host fails this cast.
		mainActivity = (MainActivity) getActivity();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		FontApplier applier = new FontApplier(this.getActivity().getAssets(),
				"fonts/RobotoCondensed-Regular.ttf");
		applier.applyFont((ViewGroup) this.getView());

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.home_screen_layout, container, false);

		tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
		pager = (ViewPager) view.findViewById(R.id.pager);

		// Extra-large screens get the shorter adapter.
		if (!isTablet(mainActivity)) {
			homeAdapter = new MainPagerAdapter(getChildFragmentManager());
			pager.setAdapter(homeAdapter);
		} else {
			shortAdapter = new ShortPagerAdapter(getChildFragmentManager());
			pager.setAdapter(shortAdapter);
		}

		// A limit of 4 exceeds both page counts (3 or 2), so every page stays alive while swiping.
		pager.setOffscreenPageLimit(4);

		tabStrip.setViewPager(pager);

		// 8dp margin between pages
		final int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 8, getResources()
						.getDisplayMetrics());
		// The dp value is converted to pixels first: at density 2.0 the 8 dp becomes 16 px.
		pager.setPageMargin(pageMargin);
		setIndicatorColor(indicatorColor);
		topScreen = (ViewGroup) view.findViewById(R.id.top_screen);
		// Only a layout variant that includes top_screen triggers this, so the activity's top
		// screen is shown only when there is a place for it.
		if (topScreen != null) {
			mainActivity.showTopScreen();
		}

		return view;
	}

	/**
	 * Keeps the field in step with the colour currently shown on the strip.
	 */
	private void setIndicatorColor(int color) {
		tabStrip.setIndicatorColor(color);
		indicatorColor = color;
	}

	/**
	 * Masks out the size bits and accepts only XLARGE, so a LARGE-size screen counts as not a
	 * tablet.
	 */
	public static boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

}

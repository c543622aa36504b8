/*
 * Shows a tabbed about screen. onCreate forces landscape on extra-large screens. onCreateView
 * inflates the layout, puts an AboutPagerAdapter of child fragments into a ViewPager and binds the
 * PagerSlidingTabStrip to it. onActivityCreated runs after the view exists and applies the
 * condensed font to the whole tree.
 */
package com.jalmerex.ruregions;

import android.content.Context;
import android.content.pm.ActivityInfo;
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

public class AboutFragment extends Fragment {

  /**
   * Held as a field and pushed to the tab strip again each time the view is created.
   */
  private int indicatorColor = Color.parseColor("#4c93db");
  private ViewPager viewPager;
  private PagerSlidingTabStrip tabStrip;
  private AboutPagerAdapter pagerAdapter;
	private MainActivity mainActivity;

  @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

      // getView() is non-null here because onCreateView has already returned the root, which must
      // be a ViewGroup for the cast.
      FontApplier fontApplier = new FontApplier(getActivity().getAssets(), "fonts/RobotoCondensed-Regular.ttf");
      fontApplier.applyFont((ViewGroup) getView());

  }

  @Override
	public void onCreate(Bundle savedInstanceState) {
		setHasOptionsMenu(false);
		super.onCreate(savedInstanceState);
		// The cast throws ClassCastException if the host is not MainActivity.
		mainActivity = (MainActivity) getActivity();

	    if(isLargeScreen(mainActivity)) {
	        mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	    }

	}
	 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.about_screen_layout,
				container, false);

        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs);
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        // The child fragment manager nests the pages inside this fragment rather than the
        // activity.
        pagerAdapter = new AboutPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 exceeds the two titled pages, so neither page is destroyed when swiping.
        viewPager.setOffscreenPageLimit(3);

        // Attach the ViewPager to the tab strip
        tabStrip.setViewPager(viewPager);

        // Converts 8 dp to pixels; at density 1.5 this gives 12 px.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        viewPager.setPageMargin(pageMargin);

        setIndicatorColor(indicatorColor);

		return rootView;
	}
	
   /**
    * tabStrip must already be assigned by onCreateView, or this call fails.
    */
   private void setIndicatorColor(int color) {
       tabStrip.setIndicatorColor(color);
       indicatorColor = color;
   }
   
	/**
	 * Masks out the size bits of screenLayout, so only xlarge or a larger size value returns true;
	 * large returns false.
	 */
	public static boolean isLargeScreen(Context context) {
	    return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
	            >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}
}

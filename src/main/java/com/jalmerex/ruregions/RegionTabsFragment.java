/*
 * Hosts a tabbed pager for one of three content kinds: "Regions", "Okrugs" or "Ekrayons". Each
 * kind gets its own pager adapter on the child fragment manager and a tab strip bound to the
 * pager. On screens smaller than xlarge the layout has its own title, filled from the matching
 * object in RURegions. Xlarge screens use a layout without that title. newInstance sets the
 * content kind, and the saved bundle keeps it across recreation along with the indicator colour.
 */
package com.jalmerex.ruregions;

import android.app.Activity;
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
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;

public final class RegionTabsFragment extends Fragment 
{
    private String contentType = "???";
    /**
     * Tab indicator colour. It is applied to the strip when the pager is set up and saved under
     * "currentColor".
     */
    private int indicatorColor = Color.parseColor("#4c93db");
    private RURegions app;
    /**
     * Only one of these three adapters is created per instance, chosen by contentType.
     */
    private InfoPagerAdapter2 regionsAdapter;
    private InfoPagerAdapter okrugsAdapter;
    private RegionPagerAdapter ekrayonsAdapter;
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FontApplier tf = new FontApplier(getActivity().getAssets(), "fonts/RobotoCondensed-Regular.ttf");
        tf.applyFont((ViewGroup)getView());
    } 
    
    public static RegionTabsFragment newInstance(String content) {
        RegionTabsFragment fragment = new RegionTabsFragment();
        fragment.contentType = content;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);  
        // app must be set before onCreateView reads the region, okrug group or ekrayon group.
        this.app = ((RURegions) activity.getApplication());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if ((savedInstanceState != null) && savedInstanceState.containsKey("TestFragment:Content")) {
            contentType = savedInstanceState.getString("TestFragment:Content");
        }
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) { 
    	
    	View rootView;
    	// On xlarge screens the layout has no title view; only smaller screens fill one.
    	if (isLargeScreen(getActivity())) {
    		rootView = inflater.inflate(R.layout.region_view_notoolbar, container, false);
    	} else {
    		rootView = inflater.inflate(R.layout.region_view_toolbar, container, false);

    		TextView titleView = (TextView)rootView.findViewById(R.id.title);

    		// contentEquals needs an exact, case-sensitive match. Any other value leaves the
    		// layout's default title.
    		if (contentType.contentEquals("Regions")) {
    			titleView.setText(app.getRegion().shortName);
    		} else if (contentType.contentEquals("Okrugs")) {
    			titleView.setText(app.getOkrugGroup().title);
    		} else if (contentType.contentEquals("Ekrayons")) {
    			titleView.setText(app.getEkrayonGroup().title);
    		}
    	}

		// Both layouts must contain the tabs and pager ids.
		tabStrip = (PagerSlidingTabStrip)rootView.findViewById(R.id.tabs);
		viewPager = (ViewPager)rootView.findViewById(R.id.pager);
			
    	if (rootView != null) {
    		if (contentType.contentEquals("Regions")) {
				// The child fragment manager makes the page fragments children of this fragment.
				regionsAdapter = new InfoPagerAdapter2(getChildFragmentManager());
				viewPager.setAdapter(regionsAdapter);
				// The strip builds its tabs from the pager's adapter, so the adapter must be set
				// first.
				tabStrip.setViewPager(viewPager);
				// Converts 8 dp to pixels for the current screen density, for example 16 px at
				// density 2.0.
				int pageMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
				viewPager.setPageMargin(pageMargin);
				setIndicatorColor(indicatorColor);
	        } else if (contentType.contentEquals("Okrugs")) {
	            okrugsAdapter = new InfoPagerAdapter(getChildFragmentManager());
				viewPager.setAdapter(okrugsAdapter);
				tabStrip.setViewPager(viewPager);
				int pageMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
				viewPager.setPageMargin(pageMargin);
				setIndicatorColor(indicatorColor);
			} else if (contentType.contentEquals("Ekrayons")) {
				ekrayonsAdapter = new RegionPagerAdapter(getChildFragmentManager());
				viewPager.setAdapter(ekrayonsAdapter);
				tabStrip.setViewPager(viewPager);
				int pageMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
				viewPager.setPageMargin(pageMargin);
				setIndicatorColor(indicatorColor);
			}
		}
    	
        return rootView; 
    }
    
	/**
	 * Updates both the strip and the field, so the saved colour matches what is shown.
	 */
	private void setIndicatorColor(int color) {
		tabStrip.setIndicatorColor(color);
		indicatorColor = color;
	}
	
    public static boolean isLargeScreen(Context context) {
        return ((context.getResources().getConfiguration().screenLayout 
            & Configuration.SCREENLAYOUT_SIZE_MASK) 
            >= Configuration.SCREENLAYOUT_SIZE_XLARGE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("TestFragment:Content", contentType);
        // Saved alongside the content type under "currentColor".
        outState.putInt("currentColor", indicatorColor);
    }   
    
}

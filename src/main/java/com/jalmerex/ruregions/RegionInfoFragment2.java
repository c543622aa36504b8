/*
 * Shows one page of details about the region held by the RURegions application object. The page is
 * chosen by a Russian content-type string given to newInstance and kept across recreation in the
 * saved-state bundle. onAttach stores the activity and application. onCreate restores the content
 * type and, on xlarge screens, takes the activity's title view. onCreateView then builds the
 * layout for that type. Numeric fields are strings parsed as int and shown right-aligned in 14
 * characters, with spaces between thousands. "cli" and unknown types inflate nothing, so a new
 * instance returns null.
 */
package com.jalmerex.ruregions;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmerex.ruregions.utils.DividerItemDecoration;
import com.jalmerex.ruregions.utils.NativeRegionAdapter;
import com.jalmerex.ruregions.utils.RegionAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class RegionInfoFragment2 extends Fragment 
{
    /**
     * Stays "???" until newInstance or the saved state sets it, and "???" matches no branch in
     * onCreateView.
     */
    private String contentType = "???";
    private TextView titleView  = null;
    private View rootView       = null;
    private Activity activity   = null;
    private RURegions app       = null;
	private RecyclerView recyclerView;
	private RecyclerView.Adapter adapter;
	private RecyclerView.LayoutManager layoutManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FontApplier tf = new FontApplier(getActivity().getAssets(), "fonts/RobotoCondensed-Regular.ttf");
        tf.applyFont((ViewGroup)getView());
    } 
    
    /**
     * The content type goes straight into a field, not into arguments. After the system recreates
     * the fragment, onCreate restores it from the bundle.
     */
    public static RegionInfoFragment2 newInstance(String content) {
        RegionInfoFragment2 fragment = new RegionInfoFragment2();
        fragment.contentType = content;
        return fragment;
    }

   @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);  
        // onCreate and onCreateView use activity and app, so this must run first, as the fragment
        // lifecycle ensures.
        this.activity = activity;
        this.app = ((RURegions) activity.getApplication());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the same key that onSaveInstanceState writes.
        if ((savedInstanceState != null) && savedInstanceState.containsKey("TestFragment:Content")) {
            contentType = savedInstanceState.getString("TestFragment:Content");
        }
        setHasOptionsMenu(false);
        
        // The action bar title is only taken over on xlarge screens. Elsewhere titleView stays
        // null and the region name is not shown.
        if (RegionInfoFragment2.isLargeScreen(activity)) {
            titleView = (TextView)activity.findViewById(R.id.abTitle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) { 
                    
        if (titleView != null) {
            titleView.setText(app.getRegion().shortName);
        }
        
        // Uses default-locale symbols with the grouping separator forced to a space. "#,###"
        // groups by thousands, so 1234567 formats as "1 234 567".
        final DecimalFormatSymbols separator = new DecimalFormatSymbols();
        separator.setGroupingSeparator(' ');
        final DecimalFormat df = new DecimalFormat("#,###", separator);
        
		// Exact, case-sensitive match against the page title strings.
		if (contentType.equals("География")) { // Geography
			rootView = inflater.inflate(R.layout.region_view_recycler, container, false);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
			recyclerView.setHasFixedSize(true);
			recyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
			layoutManager = new LinearLayoutManager(activity);
			recyclerView.setLayoutManager(layoutManager);
			recyclerView.setItemAnimator(new DefaultItemAnimator());
			String area = app.getRegion().area;
			String geography = app.getRegion().geography;
			String climate = app.getRegion().climate;
			// Splitting this gives " ", " ", the area line, then the geography text and climate.
			// Newlines inside those two add extra rows, and an empty climate is dropped by split.
			String p = " \n \nПлощадь региона [square] кв.км.\n" + geography + "\n" + climate;
			// Integer.parseInt throws NumberFormatException unless the area is a plain integer
			// string.
			String md = p.replace("[square]", String.format("%14s", df.format(Integer.parseInt(area))));
			// After the replacement, an area of "12345" appears as "12 345" with 8 leading spaces,
			// filling 14 characters.
			String[] lines = md.split("[\n]");
            // Unlike the Nature page's adapter, this one also gets the app.
            adapter = new RegionAdapter(activity, lines, app);
			recyclerView.setAdapter(adapter);
		} else if (contentType.equals("cli")) { // Climate
		} else if (contentType.equals("Экономика")) { // Economy
			rootView = inflater.inflate(R.layout.region_view_eco, container, false);
			TextView prev = (TextView) rootView.findViewById(R.id.prev);
			TextView curr = (TextView) rootView.findViewById(R.id.curr);
			TextView diff = (TextView) rootView.findViewById(R.id.diff);
			JustifiedTextView eco = (JustifiedTextView) rootView.findViewById(R.id.geoInfo);
			TextView ekrayon = (TextView) rootView.findViewById(R.id.ekrayon);
			// grossProduct2011, grossProduct2012 and growth must each parse as int, or onCreateView
			// throws.
			prev.setText(String.format("%14s", df.format(Integer.parseInt(app.getRegion().grossProduct2011))));
			curr.setText(String.format("%14s", df.format(Integer.parseInt(app.getRegion().grossProduct2012))));
			diff.setText(String.format("%14s", df.format(Integer.parseInt(app.getRegion().growth))));
			eco.setText(app.getRegion().economy);
			ekrayon.setText(app.getRegion().ekrayonName);
		} else if (contentType.equals("Туризм")) { // Tourism
			rootView = inflater.inflate(R.layout.region_view_tur, container, false);
			JustifiedTextView tur = (JustifiedTextView) rootView.findViewById(R.id.geoInfo);
			tur.setText(app.getRegion().tourism);
		} else if (contentType.equals("Природа")) { // Nature
			rootView = inflater.inflate(R.layout.region_view_recycler, container, false);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
			recyclerView.setHasFixedSize(true);
			recyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
			layoutManager = new LinearLayoutManager(activity);
			recyclerView.setLayoutManager(layoutManager);
			recyclerView.setItemAnimator(new DefaultItemAnimator());
			String nature = app.getRegion().nature;
			// One row per line of nature. Trailing empty lines are dropped by split.
			String[] lines = nature.split("[\n]");
            adapter = new NativeRegionAdapter(activity, lines);
			recyclerView.setAdapter(adapter);
		} else if (contentType.equals("Население")) { // Population
			rootView = inflater.inflate(R.layout.region_view_ppl, container, false);
			TextView cityOld = (TextView) rootView.findViewById(R.id.cityOld);
			TextView cityNew = (TextView) rootView.findViewById(R.id.cityNew);
			TextView vilOld = (TextView) rootView.findViewById(R.id.vilOld);
			TextView vilNew = (TextView) rootView.findViewById(R.id.vilNew);
			TextView allOld = (TextView) rootView.findViewById(R.id.allOld);
			TextView allNew = (TextView) rootView.findViewById(R.id.allNew);
			cityOld.setText(String.format("%14s", df.format(Integer.parseInt(app.getRegion().urbanPopulation2010))));
			cityNew.setText(String.format("%14s", df.format(Integer.parseInt(app.getRegion().urbanPopulation2015))));
			vilOld.setText(String.format("%14s", df.format(Integer.parseInt(app.getRegion().ruralPopulation2010))));
			vilNew.setText(String.format("%14s", df.format(Integer.parseInt(app.getRegion().ruralPopulation2015))));
			// Old totals are the urban plus the rural population of 2010, and new totals those of
			// 2015. Sums are int and must fit its range.
			int aOld = Integer.parseInt(app.getRegion().urbanPopulation2010) + Integer.parseInt(app.getRegion().ruralPopulation2010);
			// Both totals are plain int sums, reused below for colouring and density.
			int aNew = Integer.parseInt(app.getRegion().ruralPopulation2015)
					+ Integer.parseInt(app.getRegion().urbanPopulation2015);
			allOld.setText(String.format("%14s", df.format(aOld)));
			allNew.setText(String.format("%14s", df.format(aNew)));
			// Green only for a strict rise; equal or falling counts are red.
			if (Integer.parseInt(app.getRegion().urbanPopulation2010) < Integer.parseInt(app.getRegion().urbanPopulation2015)) {
				cityNew.setTextColor(Color.GREEN);
			} else {
				cityNew.setTextColor(Color.RED);
			}
			if (Integer.parseInt(app.getRegion().ruralPopulation2010) < Integer.parseInt(app.getRegion().ruralPopulation2015)) {
				vilNew.setTextColor(Color.GREEN);
			} else {
				vilNew.setTextColor(Color.RED);
			}
			if (aOld < aNew) {
				allNew.setTextColor(Color.GREEN);
			} else {
				allNew.setTextColor(Color.RED);
			}
			TextView language = (TextView) rootView.findViewById(R.id.language);
			TextView plotn = (TextView) rootView.findViewById(R.id.plotn);
			TextView nazsostav = (TextView) rootView.findViewById(R.id.nazsostav);
			language.setText(app.getRegion().language);
			// Density is the 2015 total divided by area using integer division, which drops the
			// remainder. 50 000 people over 120 000 gives 0 and shows "< 1". An area of "0" throws
			// ArithmeticException.
			int plotnInt = aNew / Integer.parseInt(app.getRegion().area);
			if (plotnInt >= 1) {
				plotn.setText(String.format("%14s", df.format(plotnInt)));
			} else {
				plotn.setText("< 1");
			}
			nazsostav.setText(app.getRegion().nationalComposition);
		} else if (contentType.equals("Ресурсы")) { // Resources
			rootView = inflater.inflate(R.layout.region_view_res, container, false);
			JustifiedTextView res = (JustifiedTextView) rootView.findViewById(R.id.geoInfo);
			res.setText(app.getRegion().resources);
		} else if (contentType.equals("Коды")) { // Codes
			rootView = inflater.inflate(R.layout.region_view_add, container, false);
			TextView subject = (TextView) rootView.findViewById(R.id.subject);
			TextView gibdd = (TextView) rootView.findViewById(R.id.gibdd);
			TextView oktmo = (TextView) rootView.findViewById(R.id.oktmo);
			TextView iso = (TextView) rootView.findViewById(R.id.iso);
			TextView time = (TextView) rootView.findViewById(R.id.time);
			subject.setText(app.getRegion().subjectNumber);
			gibdd.setText(app.getRegion().gibdd);
			oktmo.setText(app.getRegion().okato);
			iso.setText(app.getRegion().iso);
			time.setText(app.getRegion().timeZone);
		}
        // Null when no branch inflated a layout for this instance.
        return rootView; 
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads this key back when the fragment is recreated.
        outState.putString("TestFragment:Content", contentType);
    }   
    
    /**
     * Masks screenLayout down to its size bits. The result is true for xlarge screens.
     */
    public static boolean isLargeScreen(Context context) {
        return ((context.getResources().getConfiguration().screenLayout 
            & Configuration.SCREENLAYOUT_SIZE_MASK) 
            >= Configuration.SCREENLAYOUT_SIZE_XLARGE);
    }
}

/*
 * One page of the statistics pager, with content chosen by its title. For five titles it sorts the
 * activity's regions with the matching comparator and shows the first ten through a list adapter.
 * For the density title it loads an HTML map from a raw resource into a WebView, which
 * DensityMapClient colors after loading. newInstance sets the title, and it survives recreation
 * through the saved instance state.
 */
package com.jalmerex.ruregions;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;

public final class StatPageFragment extends Fragment {
	/**
	 * The page key: it must equal one of the titles tested in onCreateView exactly, or the page
	 * shows only the blank placeholder view.
	 */
	private String title = "???";
	ArrayList regions = new ArrayList();
	private ListView listView;
	private View rootView;
	MainActivity activity;
	String mapHtml;
	private RURegions app;
	ArrayList statsCopy = new ArrayList();
	
	//factory method
	public static StatPageFragment newInstance(String title) {
        StatPageFragment pageFragment = new StatPageFragment();
        // The title lives in a plain field, not in fragment arguments. onSaveInstanceState must
        // therefore store it, or a recreated page falls back to "???".
        pageFragment.title = title;
        return pageFragment;
	}
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontApplier appl = new FontApplier(getActivity().getAssets(), "fonts/RobotoCondensed-Regular.ttf");
        appl.applyFont((ViewGroup) getView());
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the title that onSaveInstanceState stored before the fragment was recreated.
        if (savedInstanceState != null && savedInstanceState.containsKey("TestFragment:Content"))
             title = savedInstanceState.getString("TestFragment:Content");
        setHasOptionsMenu(false);
		activity = (MainActivity)getActivity();
		// A blank placeholder root that onCreateView returns when the title matches no page.
		rootView = new View(activity);
		app = (RURegions)activity.getApplication();
	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	if ( title.equals("Численность") ) {
    		this.rootView = inflater.inflate(R.layout.stat_view, container, false);
    		
    		ArrayList subList = new ArrayList();
    		// Sorts the list returned by getRegions() largest first. The loop below calls
    		// getRegions() again, which relies on it returning that same sorted list.
    		Collections.sort(activity.getRegions(), new PopulationComparator(this));
    		
            // The count of ten is fixed, so fewer than ten regions would throw
            // IndexOutOfBoundsException here and in the four branches below.
            for(int position = 0; position < 10; position++){
                subList.add(activity.getRegions().get(position));
            }

            PopulationListAdapter adapter = new PopulationListAdapter(activity, subList);
            listView = (ListView)this.rootView.findViewById(R.id.list);
            listView.setAdapter(adapter);
			return rootView;
		}
		if ( title.equals("Плотность населения") ) {
    		rootView = inflater.inflate(R.layout.plotn_view_map, container, false);
    		// The map HTML is read from a raw resource and loaded with no base URL. JavaScript is
    		// enabled so that the fillRegion calls made by DensityMapClient can run.
    		mapHtml = app.readRawResource(R.raw.plotn_map);
    		WebView webView = (WebView) rootView.findViewById(R.id.webview);
    		webView.loadDataWithBaseURL(null, mapHtml, "text/html", "utf-8", "about:blank");
    		webView.getSettings().setJavaScriptEnabled(true);
    		webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setUseWideViewPort(true);
			webView.setBackgroundColor(Color.TRANSPARENT);
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			webView.getSettings().setDefaultTextEncodingName("utf-8");
			// Regions are colored in the client's onPageFinished, after the HTML has loaded.
			webView.setWebViewClient(new DensityMapClient(this));
			webView.setOnTouchListener(new DisableTouchListener(this));//touch input disabled
			return rootView;
		}
		if ( title.equals("Площадь") ) {
    		this.rootView = inflater.inflate(R.layout.stat_view, container, false);
    		
    		ArrayList subList = new ArrayList();
    		Collections.sort(activity.getRegions(), new AreaComparator(this));
    		
            for(int position = 0; position < 10; position++){
                subList.add(activity.getRegions().get(position));
            }

            AreaListAdapter adapter = new AreaListAdapter(activity, subList);
            listView = (ListView)this.rootView.findViewById(R.id.list);
            listView.setAdapter(adapter);
			return rootView;
		}
		if ( title.equals("Валовый продукт, млн.руб.") ) {
    		rootView = inflater.inflate(R.layout.stat_view, container, false);
    		
    		ArrayList subList = new ArrayList();
    		Collections.sort(activity.getRegions(), new GrossProductComparator(this));
    		
            for(int position = 0; position < 10; position++){
                subList.add(activity.getRegions().get(position));
            }

            SectionStatAdapter adapter = new SectionStatAdapter(activity, subList);
            listView = (ListView)rootView.findViewById(R.id.list);
            listView.setAdapter(adapter);
			return rootView;
		}
		if ( title.equals("Рост ВРП, млн.руб.") ) {
    		
			rootView = inflater.inflate(R.layout.stat_view, container, false);
    		
    		ArrayList subList = new ArrayList();
    		Collections.sort(activity.getRegions(), new GrowthComparator(this));
    		
            for(int position = 0; position < 10; position++){
                subList.add(activity.getRegions().get(position));
            }

            ValueStatAdapter adapter = new ValueStatAdapter(activity, subList);
            listView = (ListView)rootView.findViewById(R.id.list);
            listView.setAdapter(adapter);
			return rootView;
    		
		}
		if ( title.equals("Рост ВРП, %") ) {
    		
			rootView = inflater.inflate(R.layout.stat_view, container, false);
    		
    		ArrayList subList = new ArrayList();
    		Collections.sort(activity.getRegions(), new GrowthPercentComparator(this));
    		
            for(int position = 0; position < 10; position++){
                subList.add(activity.getRegions().get(position));
            }

            RegionStatAdapter adapter = new RegionStatAdapter(activity, subList);
            listView = (ListView)rootView.findViewById(R.id.list);
            listView.setAdapter(adapter);
			return rootView;
    		
		}
    // Reached only for titles that no branch matches; returns the blank View made in onCreate.
    return rootView;
    }
	
	public void evaluateScript(String script, WebView webView) {
        // Posting queues the script on the WebView's message queue instead of running it at once,
        // for example from inside onPageFinished.
        webView.post(new ScriptRunnable(this, webView, script));
    }
	
	@Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads back.
        outState.putString("TestFragment:Content", title);
    }
    
}

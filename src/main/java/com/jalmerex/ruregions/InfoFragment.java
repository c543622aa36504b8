/*
 * Shows one of two informational screens, chosen by a title string. One title inflates a layout
 * with a rate button. Another builds a fixed list of four app entries with an item click handler.
 * Any other title leaves the empty FrameLayout made in onCreate. The title is set by newInstance
 * and saved under a bundle key so it survives recreation, and once the view exists
 * onActivityCreated applies a condensed Roboto font across the whole view tree.
 */
package com.jalmerex.ruregions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

public final class InfoFragment extends android.support.v4.app.Fragment {
	private MainActivity activity;
	private View rootView;
	private ListView listView;
	private RURegions app;
	ArrayList<ListEntry> items = new ArrayList<ListEntry>();
	boolean initialized = false;
	private String title = "???";
	
	/**
	 * Sets the field directly rather than through arguments, so after recreation the title comes
	 * only from the saved-state key.
	 */
	public static InfoFragment newInstance(String title) {	    
		InfoFragment fragment = new InfoFragment();	    
	    fragment.title = title;	    
		return fragment;
	}

    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because getView() now returns the view built by onCreateView.
        FontApplier fontChanger = new FontApplier(getActivity().getAssets(),"fonts/RobotoCondensed-Regular.ttf" );
		fontChanger.applyFont((ViewGroup)getView());
                
    }
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The key must match the one written in onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.containsKey("TestFragment:Content")) {
            title = savedInstanceState.getString("TestFragment:Content");
        }
		setHasOptionsMenu(false);
		// The host must be MainActivity, or this cast throws ClassCastException.
		activity = (MainActivity) getActivity();
		// Returned unchanged by onCreateView when the title matches neither case.
		rootView = new FrameLayout(activity);
		app = (RURegions)activity.getApplication();
	}
	
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	if(title.equals("Источники")){
    		rootView = inflater.inflate(R.layout.activity_about, container, false);
        	Button rateButton = (Button) rootView.findViewById(R.id.rate);
        	rateButton.setOnClickListener(new RateClickListener(this));
        }else
        if(title.equals("Другие приложения")) {
    		rootView = inflater.inflate(R.layout.apps_list, container, false);
    		// Cleared first so that a rebuilt view does not duplicate the four entries.
    		items.clear();
    		items.add(new ListEntry("","Валютный калькулятор","icon01","",1,"Курсы валют ЦБ РФ","https://play.google.com/store/apps/details?id=com.example.exrates" ,"",""));
    		items.add(new ListEntry("","Кредитный калькулятор","icon02","",1,"В помощь заемщику","https://play.google.com/store/apps/details?id=com.example.loancalculator" ,"",""));
    		items.add(new ListEntry("","Зодиакальные прогнозы","icon03","",1,"Для любителей астрологии","https://play.google.com/store/apps/details?id=com.example.horoscope" ,"",""));
    		items.add(new ListEntry("","Игрушка на развитие памяти","icon04","",1,"Детская забава","https://play.google.com/store/apps/details?id=com.example.findpair" ,"",""));

    		ApplicationListAdapter adapter = new ApplicationListAdapter(activity, items);
    		listView = (ListView) rootView.findViewById(R.id.list);
    		listView.setAdapter(adapter);
    		listView.setOnItemClickListener(new ItemClickListener(this));
        }
        
        return rootView;
    }
    
       
    @Override 
    public void onStop() { 
    	super.onStop(); 
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("TestFragment:Content", title);    
  }
}

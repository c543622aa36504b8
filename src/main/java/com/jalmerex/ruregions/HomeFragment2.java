/*
 * Home screen whose buttons forward choices to the host activity through ItemSelectionListener:
 * buttons 1 to 3 send "1" to "3", and the quiz button sends "4". Button 4 opens a dialog for a
 * numeric code of up to three digits, which SearchDialogListener reads back before querying the
 * database. onCreate caches the activity, application and database; onCreateView binds the
 * listeners and the callback; onActivityCreated applies the font. The package-visible fields are
 * shared state read and written by the separate listener classes.
 */
package com.jalmerex.ruregions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalmerex.ruregions.utils.FancyButton;

import java.util.ArrayList;

public final class HomeFragment2 extends Fragment implements View.OnClickListener {
	
	/**
	 * Stays "???" unless set by newInstance or restored from saved state.
	 */
	private String title = "???";
	/**
	 * Assigned at the end of onCreateView, so it is set before any button on this view can be
	 * clicked.
	 */
	ItemSelectionListener callback;
	private FancyButton firstButton, secondButton, thirdButton, fourthButton;
	MainActivity mainActivity;
	RURegions app;
    /**
     * Taken from the application in onCreate; SearchDialogListener queries it.
     */
    SQLiteDatabase database;
    
    /**
     * Raw list that SearchDialogListener clears and refills with ListEntry objects on every search
     * of two or more characters.
     */
    ArrayList results = new ArrayList();
    ArrayList allRegions = new ArrayList();
    /**
     * Reset to "" each time the dialog opens, then overwritten with the typed text by the positive
     * button.
     */
    String searchText;
    boolean searching = false;
    private String lastQuery = null;
    
	/**
	 * The title is set directly on the instance; onSaveInstanceState stores it so it survives when
	 * the system recreates the fragment with the default constructor.
	 */
	public static HomeFragment2 newInstance(String text) {

	    HomeFragment2 f = new HomeFragment2();
	    f.title = text;

	    return f;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		FontApplier fontApplier = new FontApplier(
				getActivity().getAssets(),
				"fonts/RobotoCondensed-Regular.ttf");
		// Runs after onCreateView, so getView() returns the inflated root.
		fontApplier.applyFont((ViewGroup) getView());
	}
	
    
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The key must match the one written in onSaveInstanceState; without saved state the
		// existing title is kept.
		if (savedInstanceState != null && savedInstanceState.containsKey("TestFragment:Content")) {
			title = savedInstanceState.getString("TestFragment:Content");
		}
		
		setHasOptionsMenu(false);
		// Requires the host to be MainActivity and the application to be RURegions; otherwise the
		// casts throw.
		mainActivity = (MainActivity) getActivity();
		app = (RURegions) mainActivity.getApplication();
		database = app.getDatabase();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.activity_home_new,
				container, false);
		
		firstButton = (FancyButton) rootView.findViewById(R.id.button1);
		firstButton.setOnClickListener(this);
		secondButton = (FancyButton) rootView.findViewById(R.id.button2);
		secondButton.setOnClickListener(this);
		thirdButton = (FancyButton) rootView.findViewById(R.id.button3);
		thirdButton.setOnClickListener(this);
		fourthButton = (FancyButton) rootView.findViewById(R.id.button4);
		fourthButton.setOnClickListener(this);
		ImageButton btnQuiz = (ImageButton) rootView.findViewById(R.id.quiz);
		btnQuiz.setOnClickListener(new QuizClickListener(this));
        
        try {
            // The cast comes after the buttons are wired, so a host without ItemSelectionListener
            // fails here with the activity's string plus "problem".
            callback = (ItemSelectionListener) mainActivity;
        }
        catch (ClassCastException e) {
            // The hosting Activity does not implement the ItemSelectionListener interface
            throw new ClassCastException (mainActivity.toString() + "problem");
        }
		return rootView;
	}
	
	/**
	 * Same size test as AboutFragment; SearchDialogListener uses it to choose between loading a
	 * region in place and starting RegionActivity.
	 */
	public static boolean isLargeScreen(Context context) {
	    return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
	            >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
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
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

		// Written under the key onCreate reads back.
		savedInstanceState.putString("TestFragment:Content", title);
	}
	
	@Override
	public void onClick(View v) {
		SearchDialogListener listenerOk;
		CancelDialogListener listenerCancel;
		
		// Cases must match the layout's button ids; unmatched ids fall through with no action.
		switch (v.getId()) {

		case R.id.button1:

			callback.onResult(String.valueOf(1));
					
			break;
			
		case R.id.button2:
			
			callback.onResult(String.valueOf(2));
			
			break;
			
		case R.id.button3:

			callback.onResult(String.valueOf(3));
					
			break;
			
		case R.id.button4:
			
		    AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
			builder.setTitle("Введите код ГИБДД");
			
			// Holds a frame image centred in the dialog, with the input centred horizontally over
			// it.
			RelativeLayout container = new RelativeLayout(mainActivity);
            RelativeLayout.LayoutParams frameScreenParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            frameScreenParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            
            RelativeLayout.LayoutParams framePinParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            framePinParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            
            
            final EditText searchInput = new EditText(mainActivity);
            searchInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            searchInput.setGravity(-75);
            searchInput.setBackgroundColor(Color.TRANSPARENT);
            
            DisplayMetrics metrics = new DisplayMetrics();       
            mainActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Frame sizes below are raw pixels, not dp: 180 px at 240 dpi and 120 px at 160 dpi
            // are both 0.75 inch.
            int logicalDensity = metrics.densityDpi;
            // At 240 dpi the frame is 180 px, doubled to 360 on large screens. Text sizes are 96
            // sp on large, 48 sp on normal, 32 sp on small, and 48 sp for any other size,
            // including xlarge.
            if(logicalDensity == DisplayMetrics.DENSITY_HIGH) {
            	frameScreenParams.width = 180;   
            	frameScreenParams.height = 180;
            	if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            		frameScreenParams.width = 360;   
                	frameScreenParams.height = 360;
            		searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 96);
            	} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            		searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
            	} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            		searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            	} else {
            		searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
            	}
            } else if (logicalDensity == DisplayMetrics.DENSITY_MEDIUM) {
            	// At 160 dpi the frame is 120 px, or 240 px on large screens, with the same
            	// text-size rules.
            	frameScreenParams.width = 120;   
            	frameScreenParams.height = 120;
            	if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            		frameScreenParams.width = 240;   
                	frameScreenParams.height = 240;
                	searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 96);
            	} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            		searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
            	} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            		searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            	} else {
            		searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
            	}
            } else if (logicalDensity == DisplayMetrics.DENSITY_LOW) {
            	// At 120 dpi the frame stays 60 px for every screen size; only the text size
            	// varies.
            	frameScreenParams.width = 60;   
            	frameScreenParams.height = 60;
            	if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            		searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 96);
            	} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            		searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
            	} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            		searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            	} else {
            		searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
            	}
            } else {
            	// Any other density, for example 320 dpi, uses 360 px except on small screens,
            	// where it uses 180 px.
            	frameScreenParams.width = 360;   
            	frameScreenParams.height = 360;
            	if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            		frameScreenParams.width = 360;   
                	frameScreenParams.height = 360;
            		searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 96);
            	} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            		frameScreenParams.width = 360;   
                	frameScreenParams.height = 360;
            		searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
            	} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            		frameScreenParams.width = 180;   
                	frameScreenParams.height = 180;
            		searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            	} else {
            		frameScreenParams.width = 360;   
                	frameScreenParams.height = 360;
            		searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
            	}
            }
            
            // Caps the entry at three characters; SearchDialogListener ignores fewer than two, so
            // only two- or three-digit codes are searched.
            InputFilter[] filters = {new InputFilter.LengthFilter(3)};
            searchInput.setFilters(filters);
            searchInput.setSelected(true);
            searchInput.setLayoutParams(framePinParams);
            
            ImageView frameView = new ImageView(mainActivity);
            frameView.setImageResource(R.drawable.auto);
            frameView.setLayoutParams(frameScreenParams);
            
            
            // The frame is added first so the input is drawn on top of it.
            container.addView(frameView);
            container.addView(searchInput);
            
            builder.setView(container);
			// Cleared so that text from an earlier dialog is not left in searchText.
			searchText = "";
			
			// Holds the input view itself, so it reads the text at click time rather than now.
			listenerOk = new SearchDialogListener(this, searchInput);
			builder.setPositiveButton("Найти", listenerOk);
			listenerCancel = new CancelDialogListener(this);
			builder.setNegativeButton("Отмена", listenerCancel);
			
			// show() both displays the dialog and returns it; the focus listener needs that
			// instance, so it is attached afterwards.
			AlertDialog alert = builder.show();
			
			searchInput.setOnFocusChangeListener(new DialogFocusListener(this, alert));
			
		    break;
		    
		};
	}

}

/*
 * Detail page for the okrug group currently loaded in the application. The page kind comes from
 * content. "Инфо" builds a recycler list fed from a raw resource. "Состав" lists the group's items
 * and lets the user tap them. content is set by newInstance and kept across recreation through the
 * saved state. On extra-large screens the activity's title view is found once and set to the group
 * title every time the view is built.
 */
package com.jalmerex.ruregions;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmerex.ruregions.utils.DividerItemDecoration;
import com.jalmerex.ruregions.utils.OkrugAdapter;

public final class RegionInfoFragment extends Fragment {

	/**
	 * Any value other than "Инфо" or "Состав" makes onCreateView inflate nothing.
	 */
	private String content = "???";

	RURegions app;
	Activity activity;

	MainActivity mainActivity;
	private View rootView;
	private RecyclerView recyclerView;
	private RecyclerView.Adapter recyclerAdapter;
	private RecyclerView.LayoutManager layoutManager;
	private TextView titleView = null;
	private ListView listView;

	public static RegionInfoFragment newInstance(String content) {
		RegionInfoFragment fragment = new RegionInfoFragment();
		// Set directly on the instance, so it survives recreation only through
		// onSaveInstanceState.
		fragment.content = content;

		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		FontApplier applier = new FontApplier(this.getActivity().getAssets(),
				"fonts/RobotoCondensed-Regular.ttf");
		applier.applyFont((ViewGroup) this.getView());

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach runs before onCreate, so activity and app are set before onCreate uses them.
		this.activity = activity;
		app = (RURegions) activity.getApplication();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A saved value replaces the one from newInstance after the fragment is recreated.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey("TestFragment:Content")) {
			content = savedInstanceState.getString("TestFragment:Content");
		}
		setHasOptionsMenu(false);
		// mainActivity is assigned only on extra-large screens; RegionItemClickListener checks it
		// for null.
		if (isTablet(activity)) {
			// Searches the activity's view hierarchy, not this fragment's, which is not yet
			// inflated.
			titleView = (TextView) activity.findViewById(R.id.abTitle);
			mainActivity = (MainActivity) getActivity();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (titleView != null) {
			titleView.setText(app.getOkrugGroup().title);
		}

		if (content.equals("Инфо")) {
			rootView = inflater.inflate(R.layout.region_view_recycler,
					container, false);
			
			recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
	        // use this setting to improve performance if you know that changes
	        // in content do not change the layout size of the RecyclerView
	        recyclerView.setHasFixedSize(true);
	        recyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
	        // use a linear layout manager
	        layoutManager = new LinearLayoutManager(activity);
	        recyclerView.setLayoutManager(layoutManager);

	        recyclerView.setItemAnimator(new DefaultItemAnimator());

			// Splitting " \n \n" on newlines drops the trailing empty piece, so spisok holds two
			// single-space strings.
			String[] spisok = " \n \n".split("[\n]");
			recyclerAdapter = new OkrugAdapter(activity, spisok,
					app.readRawResource(R.raw.plotn_map), app);
			recyclerView.setAdapter(recyclerAdapter);

		} else if (content.equals("Состав")) {
			rootView = inflater.inflate(R.layout.okrug_view_reg, container,
					false);
			
			// The list is built from the loaded group's items; RegionItemClickListener reads the
			// same list by position.
			OkrugListAdapter adapter = new OkrugListAdapter(activity, app.getOkrugGroup().items);
			listView = (ListView) rootView.findViewById(R.id.list);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new RegionItemClickListener(this));
			
		}

		// For any other content nothing is inflated, and rootView is null on a fresh fragment.
		return rootView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Uses the same key that onCreate reads back.
		outState.putString("TestFragment:Content", content);
	}

	public static boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

}

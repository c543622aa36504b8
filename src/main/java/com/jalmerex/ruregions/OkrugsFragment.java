/*
 * List of okrugs taken from the application object. A tap opens OkrugActivity on phones. On
 * extra-large screens it loads the okrug into the application and shows it in the detail pane
 * beside the list. Extra-large screens are locked to landscape in onCreate. The tapped row is
 * highlighted, and the previously highlighted row gets its normal background back.
 */
package com.jalmerex.ruregions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class OkrugsFragment extends Fragment implements
		AdapterView.OnItemClickListener {

	private RURegions app;

	private MainActivity mainActivity;
	ArrayList okrugs = new ArrayList();
	private ListView listView;
	private ViewGroup detailContainer;
	private View selectedView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(false);
		mainActivity = (MainActivity) getActivity();
		// The application object is the shared store for both the okrug list and the loaded okrug
		// group.
		app = (RURegions) mainActivity.getApplication();
		if (isTablet(mainActivity)) {
			mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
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
		View view = inflater.inflate(R.layout.objects_fragment, container,
				false);

		okrugs = app.getOkrugList();
		// The adapter receives the same list that onItemClick indexes, so list positions map
		// directly to okrugs.
		OkrugListAdapter2 adapter = new OkrugListAdapter2(mainActivity, okrugs);
		listView = (ListView) view.findViewById(R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		detailContainer = (ViewGroup) view.findViewById(R.id.region_detail);
		// A region_detail container exists only in the two-pane layout, so this branch preloads a
		// first group (id "1", "Москва", "Центральный ФО", empty site) before anything is tapped.
		if (detailContainer != null) {
			app.loadOkrugGroup(String.valueOf(1), "Москва",
					"Центральный ФО", "");
			mainActivity.showRegionDetail("Okrugs");
		}

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
		// The home button is consumed here without further action.
		case android.R.id.home:
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (!isTablet(mainActivity)) {
			// On phones, the id is sent as a string and the remaining fields are sent as separate
			// extras.
			ListEntry okrug = (ListEntry) okrugs.get(position);
			Intent okrugIntent = new Intent(mainActivity,
					OkrugActivity.class);
			okrugIntent.putExtra("id", String.valueOf(okrug.id));
			okrugIntent.putExtra("city", okrug.city);
			okrugIntent.putExtra("shortname", okrug.shortName);
			okrugIntent.putExtra("site", okrug.site);
			okrugIntent.putExtra("fullname", okrug.fullName);
			startActivity(okrugIntent);
			mainActivity.overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_left);
		} else {
			// A second tap on the same row keeps it highlighted instead of restoring and
			// re-highlighting it.
			if ((selectedView != null) && (selectedView != view)) {
				setSquaredBackground(selectedView);
			}
			selectedView = view;
			setHighlightBackground(selectedView);
			ListEntry okrug = (ListEntry) okrugs.get(position);
			// The okrug is loaded into the application first, and showRegionDetail then displays
			// the loaded group.
			app.loadOkrugGroup(String.valueOf(okrug.id),
					okrug.city, okrug.shortName, okrug.site);
			mainActivity.showRegionDetail("Okrugs");
		}

	}

	@SuppressWarnings("deprecation")
	private void setSquaredBackground(View v) {
		v.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.squared_bg));
	}

	private void setHighlightBackground(View v) {
		v.setBackgroundColor(Color.LTGRAY);
	}

	/**
	 * Only the XLARGE size class counts as a tablet; the LARGE class does not.
	 */
	public static boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

}

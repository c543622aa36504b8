/*
 * A detail screen for one group: onCreate asks loadGroup to load it into the application from the
 * intent extras, then shows a RegionTabsFragment for the returned content type, so a subclass
 * changes the group by overriding loadGroup alone.
 */
package com.jalmerex.ruregions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Shows one federal okrug, chosen by the "id", "city", "shortname" and "site" extras.
 */
public class OkrugActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.region_detail_layout);

		// The group must be loaded before the fragment is added, because the pages read it from
		// the application.
		String contentType = loadGroup(getIntent());
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.region_detail_layout, RegionTabsFragment.newInstance(contentType))
				.commit();
	}

	/**
	 * Loads the group the extras name and returns the RegionTabsFragment content type that shows
	 * it.
	 */
	protected String loadGroup(Intent intent) {
		((RURegions) getApplication()).loadOkrugGroup(intent.getStringExtra("id"),
				intent.getStringExtra("city"), intent.getStringExtra("shortname"),
				intent.getStringExtra("site"));
		return "Okrugs";
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed has finished the activity, so the closing transition
		// slides in from the left and out to the right instead of using the default.
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
}

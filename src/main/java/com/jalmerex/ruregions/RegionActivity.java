/*
 * Detail screen for one region: reads the name extra, loads that region into the application's
 * shared state, then shows a tabs fragment in the detail container.
 */
package com.jalmerex.ruregions;

import android.os.Bundle;
import android.view.ViewGroup;

public class RegionActivity extends android.support.v4.app.FragmentActivity {
	private ViewGroup container;
	private RURegions app;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.region_detail_layout);
		
		String entry = getIntent().getStringExtra("name");
		app = ((RURegions)getApplication());
		// Runs before the fragment transaction, and loadRegion reads the database opened by
		// initialize.
		app.loadRegion(entry);
		
		container = (ViewGroup) findViewById(R.id.region_detail_layout);
        if (container != null) {
        	RegionTabsFragment details = RegionTabsFragment.newInstance("Regions");
            android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(container.getId(), details,RegionTabsFragment.class.getName());
            ft.commit();
        }
	}
	
	@Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays a slide-out-to-the-right exit animation after the default back handling.
        this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

	
}

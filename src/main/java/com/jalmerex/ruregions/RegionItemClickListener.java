/*
 * Handles taps in the "Состав" list of RegionInfoFragment by reading the tapped item from the
 * application's loaded okrug group. On extra-large screens it loads that region and switches to
 * section 1. On phones it opens RegionActivity.
 */
package com.jalmerex.ruregions;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RegionItemClickListener implements AdapterView.OnItemClickListener {
	final RegionInfoFragment owner;

	RegionItemClickListener(RegionInfoFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (RegionInfoFragment.isTablet(owner.activity)) {
			ListEntry cd = (ListEntry) owner.app.getOkrugGroup().items
					.get(position);
			owner.app.loadRegion(cd.name);
			// mainActivity is set only on tablets in RegionInfoFragment.onCreate, so this check
			// guards against a missing activity.
			if (owner.mainActivity != null) {
				owner.mainActivity.showSection(1);
			}
		} else {
			ListEntry cd = (ListEntry) owner.app.getOkrugGroup().items
					.get(position);
			Intent regionIntent = new Intent(owner.activity,
					RegionActivity.class);
			// The name, flag and full name are passed as extras.
			regionIntent.putExtra("name", cd.name);
			regionIntent.putExtra("flag", cd.flag);
			regionIntent.putExtra("fullname", cd.fullName);
			owner.startActivity(regionIntent);
		}
	}
}

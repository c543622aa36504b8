package com.jalmerex.ruregions;

import android.content.Intent;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

class SearchCloseListener implements MaterialSearchView.SearchViewListener {
    final MainActivity activity;

    SearchCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchViewShown() {

    }

    @Override
    public void onSearchViewClosed() {
        // Acts on the selection SearchQueryListener left; when nothing matched, closing does
        // nothing.
        if (activity.regionAdapter != null) {
            if (MainActivity.isTablet(activity)) {
                activity.regions.loadRegion(activity.regionAdapter.name);
                // Switches to section 1 if another section is showing, otherwise just refreshes
                // the detail pane.
                if (activity.currentPosition != 1) {
                    activity.showSection(1);
                } else {
                    activity.showRegionDetail("Regions");
                }
            } else {
                Intent regonIntent = new Intent(activity,
                        RegionActivity.class);
                // Same extra keys that RegionItemClickListener sends to RegionActivity.
                regonIntent.putExtra("name", activity.regionAdapter.name);
                regonIntent.putExtra("flag", activity.regionAdapter.flag);
                regonIntent.putExtra("fullname", activity.regionAdapter.fullName);
                activity.startActivity(regonIntent);
                activity.overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
            }
        }
    }
}

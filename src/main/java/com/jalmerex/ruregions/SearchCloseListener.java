package com.jalmerex.ruregions;

import android.content.Intent;

class SearchCloseListener implements com.miguelcatalan.materialsearchview.k {
    final MainActivity activity;

    SearchCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {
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

/*
 * Acts on a search result when the search view closes, reading the region that SearchQueryListener
 * stored in foundRegion. On extra-large screens it loads the region and either switches to section
 * 1 or refreshes the detail pane. On phones it opens RegionActivity with a slide transition.
 */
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
        // Nothing happens when the last submitted query matched no region.
        if (activity.foundRegion != null) {
            if (MainActivity.isTablet(activity)) {
                activity.regions.loadRegion(activity.foundRegion.name);
                // If section 1 is already showing, only the detail pane is redrawn; otherwise
                // switching sections shows the loaded region.
                if (activity.currentPosition != 1) {
                    activity.showSection(1);
                } else {
                    activity.showRegionDetail("Regions");
                }
            } else {
                Intent regionIntent = new Intent(activity,
                        RegionActivity.class);
                regionIntent.putExtra("name", activity.foundRegion.name);
                regionIntent.putExtra("flag", activity.foundRegion.flag);
                regionIntent.putExtra("fullname", activity.foundRegion.fullName);
                activity.startActivity(regionIntent);
                activity.overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
            }
        }
    }
}

/*
 * Matches a submitted query to a region by exact full name and stores the match for
 * SearchCloseListener.
 */
package com.jalmerex.ruregions;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

class SearchQueryListener implements MaterialSearchView.OnQueryTextListener {
    final MainActivity activity;

    SearchQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Cleared first so a failed search does not reopen an earlier match.
        activity.foundRegion = null;
        if (query.contains(",")) {
            // "A, B" becomes "B". "A," keeps its comma, because split drops the trailing empty
            // part and leaves one element.
            String[] parts = query.split("[,]");
            if (parts.length > 1) {
                query = parts[1].trim();
            }
        }
        for (int i = 0; i < activity.regionList.size(); i++) {
            Region region = (Region) activity.regionList.get(i);
            // The comparison is case-sensitive and exact, and the first match wins.
            if (region.fullName.equals(query)) {
                activity.foundRegion = region;
                break;
            }
        }

        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}

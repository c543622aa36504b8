/*
 * Handles taps on a group page's region list. On extra-large screens it loads the tapped region
 * into the app and switches the host to section 1; on other screens it opens RegionActivity with
 * the region's name, flag and full name.
 */
package com.jalmerex.ruregions;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RegionItemClickListener2 implements AdapterView.OnItemClickListener {
    final RegionPageFragment fragment;

    RegionItemClickListener2(RegionPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        if (RegionPageFragment.isTablet(fragment.activity)) {

            // Position indexes the current group's regions list, the same list the page's
            // OkrugListAdapter shows.
            ListEntry fullEntry = (ListEntry) fragment.app.getEkrayonGroup().regions.get(position);

            fragment.app.loadRegion(fullEntry.name);

            // The fragment sets mainActivity only on tablets, in its onCreate.
            if (fragment.mainActivity != null) {
                fragment.mainActivity.showSection(1);
            }

        } else {

            ListEntry fullEntry = (ListEntry)fragment.app.getEkrayonGroup().regions.get(position);

            Intent intent = new Intent(fragment.activity, RegionActivity.class);
            intent.putExtra("name", fullEntry.name);
            intent.putExtra("flag", fullEntry.flag);
            intent.putExtra("fullname", fullEntry.fullName);

            fragment.startActivity(intent);

        }
    }
}

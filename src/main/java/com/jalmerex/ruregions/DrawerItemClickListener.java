/*
 * Handles drawer item clicks by recording the chosen position, closing the drawer if it is open,
 * and switching the section 250 ms later.
 */
package com.jalmerex.ruregions;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    DrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Stored before posting because the delayed task reads lastSection when it runs, so two
        // clicks within 250 ms both show the later position.
        activity.lastSection = position;
        if (activity.drawerLayout.isDrawerOpen(Gravity.START)) {
            activity.drawerLayout.closeDrawers();
        }
        new Handler().postDelayed(new DelayedSelectRunnable(this), 250);
    }

}

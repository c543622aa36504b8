/*
 * Registered by setupPlayer as the AudioPlayer play listener; its click handler takes no action.
 */
package com.jalmerex.ruregions;

import android.view.View;

class ReplayClickListener implements View.OnClickListener {
    final RegionFragment outer;

    ReplayClickListener(RegionFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}

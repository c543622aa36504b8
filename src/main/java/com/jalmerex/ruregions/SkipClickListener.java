/*
 * Registered by setupPlayer as the AudioPlayer pause listener; its click handler takes no action.
 */
package com.jalmerex.ruregions;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
    final RegionFragment outer;

    SkipClickListener(RegionFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}

/*
 * Click handler attached to the anthem screen's play view in onCreateView; its handler takes no
 * action.
 */
package com.jalmerex.ruregions;

import android.view.View;

class PlayButtonClickListener implements View.OnClickListener {
    final RegionFragment outer;

    PlayButtonClickListener(RegionFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}

package com.jalmerex.ruregions.utils;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch so the map cannot be scrolled or zoomed.
class DistrictTouchBlocker implements View.OnTouchListener {
    final DistrictAdapter adapter;

    DistrictTouchBlocker(final DistrictAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Returning true marks the event as handled, so the WebView never receives it.
        return true;
    }
}

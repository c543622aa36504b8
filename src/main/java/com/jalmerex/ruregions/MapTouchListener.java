package com.jalmerex.ruregions;

import android.view.MotionEvent;
import android.view.View;

class MapTouchListener implements View.OnTouchListener {
    final RegionFragment outer;

    MapTouchListener(RegionFragment fragment) {
        outer = fragment;
    }

    /**
     * Returning true consumes the event before the WebView's own handling. Return false to let
     * gestures through.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Поглощаем все касания, карта не реагирует на жесты
        return true;
    }
}

package com.jalmerex.ruregions.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch event it receives, so the view it is set on ignores gestures.
 */
class MapTouchBlocker implements View.OnTouchListener {

	final OkrugAdapter adapter;

	MapTouchBlocker(OkrugAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return true; // когда перемещаем либо делаем масштаб, то ничего не происходит
	}
}

/*
 * Swallows every touch on the view it is attached to by reporting each event as handled, so the
 * view never reacts to touch.
 */
package com.jalmerex.ruregions;

import android.view.MotionEvent;
import android.view.View;

class DisableTouchListener implements View.OnTouchListener {

        final StatPageFragment owner;
        DisableTouchListener(StatPageFragment owner) {
        this.owner = owner;
        }

		@Override
		public boolean onTouch(View v, MotionEvent m) {
			return true;
		}		
}

/*
 * Passes one click to every listener in the player's pauseListeners, in iteration order, giving
 * each the same view.
 */
package com.jalmerex.ruregions.utils;

import android.view.View;

class PauseListenersDispatcher implements View.OnClickListener {

	final AudioPlayer player;

	PauseListenersDispatcher(AudioPlayer player) {
		this.player = player;
	}

	@Override
	public void onClick(View view) {
		for (View.OnClickListener listener : player.pauseListeners) {
			listener.onClick(view);
		}
	}

}

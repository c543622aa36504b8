/*
 * Passes one click to every listener in the player's playListeners, in iteration order, giving
 * each the same view.
 */
package com.jalmerex.ruregions.utils;

import android.view.View;

class PlayListenersDispatcher implements View.OnClickListener {

	final AudioPlayer player;

	PlayListenersDispatcher(AudioPlayer player) {
		this.player = player;
	}

	@Override
	public void onClick(View view) {
		for (View.OnClickListener listener : player.playListeners) {
			listener.onClick(view);
		}

	}

}

/*
 * Handles a click by calling the player's pause method, whatever view was clicked.
 */
package com.jalmerex.ruregions.utils;

import android.view.View;

class PauseClickListener implements View.OnClickListener {

	final AudioPlayer player;

	PauseClickListener(AudioPlayer player) {
		this.player = player;
	}

	@Override
	public void onClick(View v) {
		player.pause();
	}

}

/*
 * Handles a click by calling the player's play method, whatever view was clicked.
 */
package com.jalmerex.ruregions.utils;

import android.view.View;

class PlayClickListener implements View.OnClickListener {

	final AudioPlayer player;

	PlayClickListener(AudioPlayer player) {
		this.player = player;
	}

	@Override
	public void onClick(View v) {
		player.play();
	}

}

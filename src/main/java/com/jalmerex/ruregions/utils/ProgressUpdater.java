/*
 * While the media player plays, copies its position in milliseconds to the seek bar and both
 * displays, then reposts itself after 100 ms; stops once playback stops or seekBar or handler is
 * null.
 */
package com.jalmerex.ruregions.utils;

class ProgressUpdater implements Runnable {

	final AudioPlayer player;

	ProgressUpdater(AudioPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {
		if (player.seekBar != null && player.handler != null && player.mediaPlayer.isPlaying()) {
			player.seekBar.setProgress(player.mediaPlayer.getCurrentPosition());
			int position = player.mediaPlayer.getCurrentPosition();
			player.displayProgress(position);

			player.displayRemainingTime(position);

			player.handler.postDelayed(this, 100); // Pause 100 millis
		}
	}
}

/*
 * When the MediaPlayer finishes, resets the AudioPlayer's seek bar, progress and remaining-time
 * displays to zero and resets its state.
 */
package com.jalmerex.ruregions.utils;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {

	final AudioPlayer player;

	CompletionListener(AudioPlayer player) {
		this.player = player;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {

		// сбрасываем таймер, полосу прогресса и состояние
		player.seekBar.setProgress(0);
		player.displayProgress(0);
		player.displayRemainingTime(0);

		player.resetState();

		// Finish listeners run last, so they see the player already reset.
		player.dispatchFinishListeners(mediaPlayer);
	}
}

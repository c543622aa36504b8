/*
 * Seeks the player only when the user releases the seek bar, not on each progress change; the
 * bar's progress is taken as milliseconds, as ProgressUpdater writes it.
 */
package com.jalmerex.ruregions.utils;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final AudioPlayer player;

	SeekBarListener(AudioPlayer player) {
		this.player = player;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	};

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	};

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// When the user finishes changing the position, perform the seek
		player.mediaPlayer.seekTo(seekBar.getProgress());
		// Updated at once because ProgressUpdater only refreshes the remaining time while playing.
		player.displayRemainingTime(seekBar.getProgress());
	}
}

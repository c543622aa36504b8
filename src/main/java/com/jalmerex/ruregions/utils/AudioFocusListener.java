/*
 * Receives audio focus change callbacks on behalf of an AudioPlayer, looking up the system
 * AudioManager through the context of that player's root view before switching on the change code.
 */
package com.jalmerex.ruregions.utils;

import android.content.Context;
import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

	final AudioPlayer player;

	AudioFocusListener(AudioPlayer player) {
		this.player = player;
	}

	@Override
	public void onAudioFocusChange(int focusChange) {

		AudioManager am = (AudioManager) player.rootView.getContext().getSystemService(Context.AUDIO_SERVICE);

		switch (focusChange) {

		default:
			break;
		}
	}
}

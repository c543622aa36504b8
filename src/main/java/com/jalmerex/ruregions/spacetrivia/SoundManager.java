package com.jalmerex.ruregions.spacetrivia;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.jalmerex.ruregions.R;

public class SoundManager {

	/**
	 * Must be called before any play method while sound is enabled, since soundPool is null until
	 * then.
	 */
	public static void loadSounds(Context context) {
		Log.v("xml", "" + context);
		// Use a hint of 3 simultaneous sounds
		soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		// Loading is asynchronous, so playing an id before its load finishes can be silent.
		clickSoundId = soundPool.load(context, R.raw.button_click, 1);
		successSoundId = soundPool.load(context, R.raw.button_click_success, 1);
		failureSoundId = soundPool.load(context, R.raw.button_click_failure, 1);
	}

	/**
	 * Plays a sound clip. It plays the first sound it loaded in @loadSounds
	 */
	public static void playClick() {
		if (soundEnabled) {
			// Full left and right volume, priority 1, loop 0 (play once), normal rate 1.0.
			soundPool.play(clickSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
		}
	}

	/**
	 * Plays a sound clip. It plays the second sound it loaded in @loadSounds
	 */
	public static void playSuccess() {
		if (soundEnabled) {
			soundPool.play(successSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
		}
	}

	/**
	 * Plays a sound clip. It plays the third sound it loaded in @loadSounds
	 */
	public static void playFailure() {
		if (soundEnabled) {
			soundPool.play(failureSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
		}
	}

	/**
	 * Release resources held by the SoundPool.
	 */
	public final static void release() {
		if (soundPool != null) {
			soundPool.release();
		}
	}

	// Plays sound only if the option is enabled
	public final static void setSoundEnabled(boolean enabled) {
		// Only checked at the next play call; sounds already playing are not stopped.
		SoundManager.soundEnabled = enabled;
	}

	private static boolean soundEnabled = true;
	private static SoundPool soundPool;
	private static int clickSoundId, successSoundId, failureSoundId;
}

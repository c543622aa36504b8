/*
 * One process-wide instance: init must run first, releasing any earlier MediaPlayer and preparing
 * the new file, and only then the set methods, which read the prepared player's duration and bind
 * the views. Clicks go through the play and pause listener lists, each seeded in init with the
 * player's own listener. play requests audio focus, starts playback, swaps the buttons and posts
 * the progress updater on the handler, while pause and resetState remove it.
 */
package com.jalmerex.ruregions.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * One shared player for a local audio file, bound to a play view, a pause view, a seek bar and two
 * time labels. The seek bar's range is the track's duration in milliseconds.
 */
public class AudioPlayer {

	private static final AudioPlayer instance = new AudioPlayer();

	View rootView;
	SeekBar seekBar;
	Handler handler;
	MediaPlayer mediaPlayer;
	final ArrayList<View.OnClickListener> playListeners = new ArrayList<View.OnClickListener>();
	final ArrayList<View.OnClickListener> pauseListeners = new ArrayList<View.OnClickListener>();
	private final ArrayList<MediaPlayer.OnCompletionListener> finishListeners = new ArrayList<MediaPlayer.OnCompletionListener>();
	private final ProgressUpdater progressUpdater = new ProgressUpdater(this);
	private final AudioFocusListener focusListener = new AudioFocusListener(this);
	private View playView;
	private View pauseView;
	private TextView runtimeView;
	private TextView totalTimeView;

	public static AudioPlayer getInstance() {
		return instance;
	}

	/**
	 * Prepares the file and drops the views and listeners of the previous page.
	 */
	public AudioPlayer init(Context context, Uri uri) {
		if (mediaPlayer != null) {
			// Pending updates are removed before release, so the updater never runs against the
			// released player.
			handler.removeCallbacks(progressUpdater);
			mediaPlayer.release();
		}
		// Clearing drops the previous page's listeners; the player's own play and pause listeners
		// are then added first, so listeners from setPlayListener or setPauseListener come after
		// them in each list.
		playListeners.clear();
		pauseListeners.clear();
		finishListeners.clear();
		playListeners.add(new PlayClickListener(this));
		pauseListeners.add(new PauseClickListener(this));
		// A Handler made this way is bound to the calling thread's Looper, so init must run on a
		// thread that has one, such as the main thread.
		handler = new Handler();
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(context, uri);
			mediaPlayer.prepare();
		} catch (IOException e) {
			// A failed prepare is only logged; the new player is still kept and init returns as
			// usual.
			Log.d("AudioPlayer", "Error: " + e);
		}
		mediaPlayer.setOnCompletionListener(new CompletionListener(this));
		return this;
	}

	public AudioPlayer setPlayView(View view) {
		playView = view;
		// play reaches AudioManager through this root view's context, so a play view must be set
		// before play runs.
		rootView = view.getRootView();
		view.setOnClickListener(new PlayListenersDispatcher(this));
		view.setVisibility(View.VISIBLE);
		return this;
	}

	public AudioPlayer setPauseView(View view) {
		pauseView = view;
		view.setOnClickListener(new PauseListenersDispatcher(this));
		view.setVisibility(View.GONE);
		return this;
	}

	public AudioPlayer setSeekBar(SeekBar seekBar) {
		this.seekBar = seekBar;
		// Duration is in milliseconds, so a three-minute track gives a range of 0 to 180000.
		seekBar.setMax(mediaPlayer.getDuration());
		seekBar.setProgress(0);
		seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
		return this;
	}

	public AudioPlayer setRuntimeView(TextView view) {
		runtimeView = view;
		displayProgress(0);
		return this;
	}

	public AudioPlayer setTotalTimeView(TextView view) {
		totalTimeView = view;
		displayRemainingTime(0);
		return this;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
		finishListeners.add(listener);
	}

	public void setPlayListener(View.OnClickListener listener) {
		playListeners.add(listener);
	}

	public void setPauseListener(View.OnClickListener listener) {
		pauseListeners.add(listener);
	}

	void dispatchFinishListeners(MediaPlayer mp) {
		for (MediaPlayer.OnCompletionListener listener : finishListeners) {
			listener.onCompletion(mp);
		}
	}

	/**
	 * Shows the elapsed time, m:ss, in the run-time view.
	 */
	void displayProgress(int position) {
		runtimeView.setText(formatTime(position));
	}

	/**
	 * Shows the time left after position, m:ss, in the total-time view.
	 */
	void displayRemainingTime(int position) {
		// Example: duration 180000 and position 60000 show 2:00.
		totalTimeView.setText(formatTime(mediaPlayer.getDuration() - position));
	}

	/**
	 * Back to the play button, with no progress updates pending.
	 */
	void resetState() {
		handler.removeCallbacks(progressUpdater);
		playView.setVisibility(View.VISIBLE);
		pauseView.setVisibility(View.GONE);
	}

	void play() {
		AudioManager am = (AudioManager) rootView.getContext().getSystemService(Context.AUDIO_SERVICE);
		am.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		mediaPlayer.start();
		playView.setVisibility(View.GONE);
		pauseView.setVisibility(View.VISIBLE);
		handler.post(progressUpdater);
	}

	void pause() {
		mediaPlayer.pause();
		resetState();
	}

	private static String formatTime(int millis) {
		// Seconds are truncated: 125900 ms gives 125 s, shown as "2:05".
		int seconds = millis / 1000;
		return String.format("%d:%02d", seconds / 60, seconds % 60);
	}
}

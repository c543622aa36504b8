package com.jalmerex.ruregions.spacetrivia;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.jalmerex.ruregions.R;
import com.jalmerex.ruregions.spacetrivia.database.PreferencesDao;

public class OptionsActivity extends Activity implements View.OnClickListener {

	/** {@inheritDoc} */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.quiz_options);
		// Turning sound on plays the click, so the sounds must be loaded even when this screen is
		// started on its own.
		SoundManager.loadSounds(this);

		settings = new PreferencesDao(this);

		CheckBox soundEnabledCheckBox = (CheckBox) findViewById(R.id.enableSound);
		// The checkbox starts from the stored preference, not from SoundManager's current flag.
		soundEnabledCheckBox.setChecked(settings.isSoundOn());
		soundEnabledCheckBox.setOnClickListener(this);
		
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	/**
	 * Called when this activity is being destroyed
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		// Close settings
		if (settings != null) {
			settings.close();
		}
	}

	// Handle clicks from the sound check box
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.enableSound) {
			CheckBox checkBox = (CheckBox) this.findViewById(R.id.enableSound);
			if (checkBox != null) {
				boolean soundOn = checkBox.isChecked();
				Log.d("Quiz", "Setting sound enabled: " + soundOn);
				// Saves the choice first, then applies it to the current session.
				settings.setSoundOn(soundOn);
				// Set before playClick, so the click is heard only when sound was just turned on.
				SoundManager.setSoundEnabled(soundOn);
				
				// Press a button, enjoy it if sound is enabled!
				SoundManager.playClick();
			}
		}
	}

	PreferencesDao settings;
}

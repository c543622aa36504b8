/*
 * Starts the frame animation, builds the application's data only if this process has no database
 * yet, and then posts message 0 to LoadingHandler, which handles the move on from this screen.
 */
package com.jalmerex.ruregions;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Launcher screen: shows the indicator while the region database is opened, then LoadingHandler
 * opens MainActivity.
 */
public class LoadingActivity extends Activity {
	AnimationDrawable progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);

		// The progress image's drawable must be an AnimationDrawable, or this cast throws; start()
		// begins cycling its frames.
		progressBar = (AnimationDrawable) ((ImageView) findViewById(R.id.progress)).getDrawable();
		progressBar.start();

		RURegions app = (RURegions) getApplication();
		// The lists are built once per process; a second launch finds them ready.
		if (app.getDatabase() == null) {
			app.initialize();
		}
		new LoadingHandler(this).sendEmptyMessage(0);
	}
}

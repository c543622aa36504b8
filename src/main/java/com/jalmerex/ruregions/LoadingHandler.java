/*
 * Main-thread handler that ends the loading screen when it receives message 0. It then opens the
 * main activity with a fade.
 */
package com.jalmerex.ruregions;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class LoadingHandler extends Handler {
	final LoadingActivity loadingActivity;

	LoadingHandler(LoadingActivity loadingActivity) {
		super();
		this.loadingActivity = loadingActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only code 0 is handled; any other message is ignored.
		switch (msg.what) {
		case 0:
			if (loadingActivity.progressBar != null) {
				loadingActivity.progressBar.stop();
			}
			Intent i = new Intent(loadingActivity, MainActivity.class);
			loadingActivity.startActivity(i);
			loadingActivity.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			// Finishing the loading activity removes it from the back stack, so Back does not
			// return to it.
			loadingActivity.finish();
			break;
		}
	}
}

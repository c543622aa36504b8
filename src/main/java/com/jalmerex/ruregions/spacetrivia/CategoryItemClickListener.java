package com.jalmerex.ruregions.spacetrivia;

import android.view.View;
import android.widget.AdapterView;

// Handle clicks from the category list
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	CategoryItemClickListener(CategoriesActivity act) {
		activity = act;
	}

	/**
	 * id is the row's _id; the int cast wraps ids above Integer.MAX_VALUE.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Press a button, enjoy it if sound is enabled!
		SoundManager.playClick();

		// Start the category with the passed ID
		activity.startCategory((int) id);
	}

	final CategoriesActivity activity;
}

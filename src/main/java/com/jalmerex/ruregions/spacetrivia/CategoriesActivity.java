package com.jalmerex.ruregions.spacetrivia;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.jalmerex.ruregions.R;
import com.jalmerex.ruregions.spacetrivia.database.CategoryDao;

public class CategoriesActivity extends ListActivity {
	/** {@inheritDoc} */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.quiz_categories);
		// A category tap plays the click, so the sounds must be loaded even when this screen is
		// started on its own.
		SoundManager.loadSounds(this);

		categoryDao = new CategoryDao(this);

		Cursor categoryCursor = categoryDao.queryAll();

		// SimpleCursorAdapter needs an "_id" column in the cursor, and that value becomes the item
		// id passed to the click listener.
		String[] fromColumns = new String[] { "name" };
		int[] toTextViews = new int[] { R.id.list_name };

		SimpleCursorAdapter cursorAdapter = new SimpleCursorAdapter(this,
				R.layout.list_quiz_category, categoryCursor, fromColumns,
				toTextViews);

		this.setListAdapter(cursorAdapter);

		this.listView = this.getListView();
		this.listView.setTextFilterEnabled(true);

		this.listView.setOnItemClickListener(new CategoryItemClickListener(this));
		
		// Volume keys adjust the music stream, the one the SoundManager pool plays on.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	/**
	 * Called when this activity is being destroyed
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		// Close database
		if (categoryDao != null) {
			// Null check covers a destroy that happens before onCreate finished assigning the DAO.
			categoryDao.close();
		}
	}

	/**
	 * Starts the category with the specified ID
	 * 
	 * @param categoryId
	 *            Id of the category to start
	 */
	final void startCategory(int categoryId) {
		Log.d("Quiz", "Starting category ID " + categoryId);
		Intent startCategoryIntent = new Intent(this, QuestionActivity.class);
		// The started activity must read this extra under the same "categoryId" key.
		startCategoryIntent.putExtra("categoryId", categoryId);
		startActivity(startCategoryIntent);
	}

	private ListView listView;
	private CategoryDao categoryDao;
}

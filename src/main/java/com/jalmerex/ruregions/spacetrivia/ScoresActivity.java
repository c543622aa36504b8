/*
 * Loads all scores and the category map, closing each DAO right after reading, copies each
 * category's name into its score record, and only then builds ScoreAdapter, whose rows show that
 * name.
 */
package com.jalmerex.ruregions.spacetrivia;

import android.app.ListActivity;
import android.os.Bundle;

import com.jalmerex.ruregions.spacetrivia.adapter.ScoreAdapter;
import com.jalmerex.ruregions.spacetrivia.database.CategoryDao;
import com.jalmerex.ruregions.spacetrivia.database.ScoreDao;
import com.jalmerex.ruregions.spacetrivia.model.CategoryRecord;
import com.jalmerex.ruregions.spacetrivia.model.ScoreRecord;

import java.util.Map;

/**
 * Lists the score of every category played, with the category's name.
 */
public class ScoresActivity extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ScoreDao scoreDao = new ScoreDao(this);
		Map scores = scoreDao.getAllScores();
		scoreDao.close();

		CategoryDao categoryDao = new CategoryDao(this);
		Map categories = categoryDao.getCategoryMap();
		categoryDao.close();

		for (Object value : scores.values()) {
			ScoreRecord score = (ScoreRecord) value;
			// get receives the id boxed as an Integer, so the category map must be keyed by
			// Integer for the lookup to match.
			score.setCategoryName(((CategoryRecord) categories.get(score.getCategoryId())).getName());
		}

		setListAdapter(new ScoreAdapter(this, scores));
	}
}

/*
 * Keeps one scores row per category, holding questions answered and correct answers. getAllScores
 * and getScore read rows through readScore, and saveScore writes a record by updating its
 * category's row or inserting one when none matched. Every method closes the database before
 * returning.
 */
package com.jalmerex.ruregions.spacetrivia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalmerex.ruregions.spacetrivia.model.ScoreRecord;

import java.util.HashMap;
import java.util.Map;

public class ScoreDao extends DatabaseHelper {
	private String[] columns = { "categoryId", "questionsAnswered", "correctAnswers"};
	
	public ScoreDao(Context context) {
		super(context);
	}
	
	public Map getAllScores() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.query("scores", columns, null,
				null, null, null, null);
		Map scores = new HashMap();
		if (c != null) {
			while (c.moveToNext()) {
				ScoreRecord score = readScore(c);
				// Keyed by category id, so a repeated id keeps the last row read.
				scores.put(score.getCategoryId(), score);
			}
			c.close();
		}
		db.close();
		return scores;
	}
	
	public ScoreRecord getScore(int categoryId) {
		ScoreRecord score = null;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.query("scores", columns, "categoryId="+categoryId,
				null, null, null, null);
		if (c != null) {
			while (c.moveToNext()) {
				// If several rows match, the last one read is returned; if none match, the result
				// stays null.
				score = readScore(c);
			}
			c.close();
		}
		db.close();
		return score;
	}
	
	public void saveScore(ScoreRecord score) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		values.put("categoryId", score.getCategoryId());
		values.put("questionsAnswered", score.getQuestionsAnswered());
		values.put("correctAnswers", score.getCorrectAnswers());
		
		// Update the existing row; insert one when nothing matched
		int success = db.update("scores", values, "categoryId='"+score.getCategoryId()+"'", null);
		if (success < 1) {
			// With categoryId 4 and no row yet, the update changes 0 rows, so a new row is
			// inserted; insertOrThrow throws on failure.
			db.insertOrThrow("scores", null, values);
		}
		db.close();
	}
	
	private ScoreRecord readScore(Cursor c) {
		ScoreRecord record = new ScoreRecord();
		record.setCategoryId(c.getInt(0));
		record.setQuestionsAnswered(c.getInt(1));
		record.setCorrectAnswers(c.getInt(2));
		return record;
	}
}

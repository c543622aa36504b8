/*
 * Loads every question of one category from the questions table into a map keyed by question id,
 * closing the cursor and database before it returns.
 */
package com.jalmerex.ruregions.spacetrivia.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalmerex.ruregions.spacetrivia.model.QuestionRecord;

import java.util.HashMap;

public class QuestionDao extends DatabaseHelper {
	/**
	 * readQuestion reads these columns by position, so the order here fixes which setter gets
	 * which column.
	 */
	private String[] columns = { "_id", "categoryId", "difficulty", "text", "description" };
	
	public QuestionDao(Context context) {
		super(context);
	}
	
	public HashMap loadQuestions(long categoryId) {
		SQLiteDatabase db = this.getReadableDatabase();
		
		Cursor c = db.query("questions", columns, "categoryId=" + categoryId,
				null, null, null, null);
		
		HashMap questions = new HashMap();
		
		if (c != null) {
			while (c.moveToNext()) {
				QuestionRecord q = readQuestion(c);
				// An empty category yields an empty map, never null.
				questions.put(q.getId(), q);
			}
			c.close();
		}
		
		db.close();
		
		return questions;
	}
	
	private QuestionRecord readQuestion(Cursor c) {
		QuestionRecord q = new QuestionRecord();
		
		q.setId(c.getInt(0));
		q.setCategoryId(c.getInt(1));
		q.setDifficulty(c.getInt(2));
		q.setText(c.getString(3));
		q.setDescription(c.getString(4));
		
		return q;
	}
}

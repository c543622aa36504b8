/*
 * Loads the answers that belong to one question from the answers table and returns them keyed by
 * answer id, opening and closing the database on each call.
 */
package com.jalmerex.ruregions.spacetrivia.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalmerex.ruregions.spacetrivia.model.AnswerRecord;

import java.util.HashMap;

public class AnswerDao extends DatabaseHelper {
	/**
	 * Order matters: readAnswer reads these columns by index 0 to 3.
	 */
	private String[] columns = { "_id", "questionId", "text", "correct" };
	
	public AnswerDao(Context context) {
		super(context);
	}
	
	public HashMap loadAnswers(int questionId) {
		SQLiteDatabase db = this.getReadableDatabase();
		
		Cursor c = db.query("answers", columns, "questionId=" + questionId, 
				null, null, null, null);
		
		HashMap answers = new HashMap();
		
		if (c != null) {
			while (c.moveToNext()) {
				AnswerRecord a = readAnswer(c);
				answers.put(a.getId(), a);
			}
			c.close();
		}
		db.close();
		
		return answers;
	}
	
	private AnswerRecord readAnswer(Cursor c) {
		AnswerRecord a = new AnswerRecord();
		
		a.setId(c.getInt(0));
		a.setQuestionId(c.getInt(1));
		a.setText(c.getString(2));
		// Only a stored 1 counts as correct; any other value reads as false.
		a.setCorrect(c.getInt(3) == 1);
		
		return a;
	}
}

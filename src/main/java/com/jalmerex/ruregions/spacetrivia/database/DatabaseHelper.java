/*
 * Opens quiz.db at version 1; SQLiteOpenHelper calls onCreate only when the database does not yet
 * exist, so the tables are made and the quiz data loaded once, and later opens reuse the stored
 * rows.
 */
package com.jalmerex.ruregions.spacetrivia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalmerex.ruregions.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The quiz database. It is created with the quiz from res/raw/quiz_data: tab-separated lines
 * "C id name" (a category), "Q id categoryId difficulty text description" (a question) and
 * "A questionId text correct" (an answer; correct is 1 or 0).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private final Context context;

	public DatabaseHelper(Context context) {
		super(context, "quiz.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE categories (_id INTEGER PRIMARY KEY, name TEXT)");
		db.execSQL("CREATE TABLE questions (_id INTEGER PRIMARY KEY, categoryId INTEGER, difficulty INTEGER, text TEXT, description TEXT)");
		// Answers take their ids from AUTOINCREMENT, as their lines carry none.
		db.execSQL("CREATE TABLE answers (_id INTEGER PRIMARY KEY AUTOINCREMENT, questionId INTEGER, text TEXT, correct INTEGER)");
		// categoryId is the key, so the table holds at most one score row per category.
		db.execSQL("CREATE TABLE scores (categoryId INTEGER PRIMARY KEY, questionsAnswered INTEGER, correctAnswers INTEGER)");
		db.execSQL("CREATE TABLE userPrefsData (_id INTEGER PRIMARY KEY, sound INTEGER)");
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getResources().openRawResource(R.raw.quiz_data), StandardCharsets.UTF_8));
			String line;
			while ((line = reader.readLine()) != null) {
				// A blank line or an unknown first field matches no branch and is skipped; a known
				// line with too few fields throws ArrayIndexOutOfBoundsException and aborts the
				// creation.
				String[] fields = line.split("\t");
				ContentValues values = new ContentValues();
				if (fields[0].equals("C")) {
					values.put("_id", fields[1]);
					values.put("name", fields[2]);
					// insertOrThrow throws on a constraint failure such as a repeated category or
					// question id.
					db.insertOrThrow("categories", null, values);
				} else if (fields[0].equals("Q")) {
					values.put("_id", fields[1]);
					values.put("categoryId", fields[2]);
					values.put("difficulty", fields[3]);
					values.put("text", fields[4]);
					values.put("description", fields[5]);
					db.insertOrThrow("questions", null, values);
				} else if (fields[0].equals("A")) {
					values.put("questionId", fields[1]);
					values.put("text", fields[2]);
					// Values go in as strings; SQLite's integer column affinity stores numeric
					// text such as "1" as an integer.
					values.put("correct", fields[3]);
					db.insertOrThrow("answers", null, values);
				}
			}
			reader.close();
		} catch (IOException e) {
			// onCreate cannot throw a checked exception, so a read failure is rethrown unchecked
			// and reaches whoever opened the database.
			throw new IllegalStateException("The quiz could not be read", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

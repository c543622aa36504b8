/*
 * Stores on/off flags as integer columns of a single userPrefsData row with _id 1; isSoundOn and
 * setSoundOn route the sound flag through the generic getFlag and setFlag.
 */
package com.jalmerex.ruregions.spacetrivia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class PreferencesDao extends DatabaseHelper {
	
	public PreferencesDao(Context context) {
		super(context);
	}
	
	public boolean isSoundOn() {
		return getFlag("sound");
	}
	
	public void setSoundOn(boolean isOn) {
		setFlag("sound", isOn);
	}
	
	public boolean getFlag(String columnName) {
		// Starts as true, so a flag reads as on until a row with _id 1 exists.
		boolean boolValue = true;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.query("userPrefsData", 
				new String[]{ "_id", columnName }, "_id=1",
				null, null, null, null);
		if (c != null) {
			while (c.moveToNext()) {
				int intValue = c.getInt(1);
				// Only 1 means on; 0 or any other stored value means off.
				boolValue = (intValue == 1);
			}
			c.close();
		}
		db.close();
		return boolValue;
	}
	
	public void setFlag(String columnName, boolean isOn) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		values.put(columnName, isOn ? 1 : 0);
		
		// Preferences live in a single row with _id 1, created on first write
		int success = db.update("userPrefsData", values, "_id=1", null);
		if (success < 1) {
			values.put("_id", 1);
			// Throws if the insert fails instead of returning -1.
			db.insertOrThrow("userPrefsData", null, values);
		}
		db.close();
	}
}

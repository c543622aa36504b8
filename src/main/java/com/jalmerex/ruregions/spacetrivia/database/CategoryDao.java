/*
 * Reads the categories table three ways: as a raw cursor, as a list of CategoryRecords, or as a
 * map keyed by category id. The list and map methods share readCategory and close the cursor and
 * database before returning.
 */
package com.jalmerex.ruregions.spacetrivia.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalmerex.ruregions.spacetrivia.model.CategoryRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryDao extends DatabaseHelper {
	private String[] columns = { "_id", "name" };
	
	public CategoryDao(Context context) {
		super(context);
	}
	
	/**
	 * Returns the open cursor without closing anything, so the caller must close it.
	 */
	public Cursor queryAll() {
		SQLiteDatabase db = this.getReadableDatabase();
		return db.query("categories", columns, null, null, null, null, null);
	}
	
	/**
	 * Rows keep the order the query returns, because no ordering is requested.
	 */
	public List getCategories() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.query("categories", columns, null, null, null, null, null);
		
		List categories = new ArrayList();
		
		if (c != null) {
			while (c.moveToNext()) {
				CategoryRecord cr = readCategory(c);
				
				categories.add(cr);
			}
			c.close();
		}
		db.close();
		
		return categories;
	}
	
	public Map getCategoryMap() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.query("categories", columns, null, null, null, null, null);
		
		Map categories = new HashMap();
		
		if (c != null) {
			while (c.moveToNext()) {
				CategoryRecord cr = readCategory(c);
				
				// A repeated id replaces the earlier record.
				categories.put(cr.getId(), cr);
			}
			c.close();
		}
		db.close();
		
		return categories;
	}
	
	private CategoryRecord readCategory(Cursor c) {
		CategoryRecord cr = new CategoryRecord();
		
		cr.setId(c.getInt(0));
		cr.setName(c.getString(1));
		
		return cr;
	}
}

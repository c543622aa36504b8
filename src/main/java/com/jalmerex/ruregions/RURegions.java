/*
 * Holds the app's shared data, read from a bundled SQLite database. initialize opens the database,
 * fills a type-grouped region list, an okrug list and an economic-region list, then loads a
 * default region. Screens later call loadRegion, loadOkrugGroup or loadEkrayonGroup to replace the
 * current region or group, and read the results through the getters. Every loader uses the
 * database field, so initialize must run first, and all loaders run synchronously on the caller's
 * thread.
 */
package com.jalmerex.ruregions;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalmerex.ruregions.database.AssetDatabaseHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class RURegions extends Application {
	/**
	 * Null until loadRegion finds a matching row; after that it holds the last row loaded.
	 */
	private RegionInfo region = null;
	/**
	 * Both groups stay null until their loader runs, and each call replaces the previous group.
	 */
	private RegionGroup okrugGroup = null;
	private RegionGroup ekrayonGroup = null;
	/**
	 * These lists are filled by initialize, and the getters return these same instances rather
	 * than copies.
	 */
	private ArrayList<ListItem> regionList = new ArrayList<ListItem>();
	private ArrayList okrugList = new ArrayList();
	private ArrayList economicList = new ArrayList();
	private SQLiteDatabase database;
	@Override
	public void onCreate() {
		super.onCreate();		
	}
	
	
	/**
	 * Order matters: the database must be open before the three list loaders and loadRegion query
	 * it. The default region is fixed by its short name.
	 */
	public void initialize(){
		 database = (new AssetDatabaseHelper(this, "regions.sqlite")).openDatabase();
	   
		 loadRegionTypes();
		 loadOkrugs();
		 loadEconomics();
		 loadRegion("Республика Адыгея");
	}
	
	public SQLiteDatabase getDatabase(){
		return database;
	}
	
	public RegionInfo getRegion(){
		return region;
	}
	
	public RegionGroup getOkrugGroup(){
		return okrugGroup;
	}
	
	public RegionGroup getEkrayonGroup(){
		return ekrayonGroup;
	}
	
	public ArrayList<ListItem> getRegionList(){
		return regionList;
	}
	
	public ArrayList getOkrugList(){
		return okrugList;
	}
	
	public ArrayList getEconomicList(){
		return economicList;
	}
	
	/**
	 * Copies the raw resource into memory one byte at a time and decodes it with the platform
	 * default charset. On an IOException the stack trace is printed and whatever was read so far
	 * is returned.
	 */
	public String readRawResource(int id) {    
	    InputStream inputStream = getResources().openRawResource(id);
	    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
	    int i;
	    try {
	        i = inputStream.read();
	        while (i != -1) {
	            byteArrayOutputStream.write(i);
	            i = inputStream.read();
	        }
	        inputStream.close();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	    return byteArrayOutputStream.toString();
	}
	
	/**
	 * Returns false when there is no active network; a network that is still connecting counts as
	 * available.
	 */
	public boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();	    
	    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
	
	/**
	 * Rebuilds region from the regionData row whose shortname equals value. If several rows match,
	 * they are processed in number order and the last one wins; if none match, region keeps its
	 * previous value. Column indices below follow the projection order, so 5 is okrug, 6 is
	 * ekrayon, 31 is vrp2011 and 32 is vrp2012.
	 */
	public void loadRegion(String value){
		Cursor cursor = database.query("regionData", new String[] {"_id","name","shortname","fullname","cityName","okrug","ekrayon","terdel","square","geodata",
				"climat","cpeople2015","vpeople2015","city","nazsostav","resources","subject","gibdd","okato","iso","timezone", "flag","lat","lon","economic",
		         "tourizm","admcenter","nature","cpeoplen","vpeoplen","language","vrp2011","vrp2012" }, "shortname=?", new String[] { value }, null, null, "number");
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			int dynamics_raw,dynamics_prc;
			String okrugName="";
			String ekonomName="";
			do {
				// Resolves the okrug id to its fullname. If no row matches, okrugName keeps its
				// previous value, which starts empty.
				Cursor cur = database.query("okrugData", new String[] {"_id","fullname"}, "_id=?", new String[] { cursor.getString(5) }, null, null, "_id");		
		    	cur.moveToFirst();
			    if (!cur.isAfterLast()) {
			        do {
			        	okrugName = cur.getString(1);
			        } while (cur.moveToNext());
			    }
			    cur.close();
			    // Same lookup for the economic region name in ekonData.
			    cur = database.query("ekonData", new String[] {"_id","name"}, "_id=?", new String[] { cursor.getString(6) }, null, null, "_id");		
		    	cur.moveToFirst();
			    if (!cur.isAfterLast()) {
			        do {
			        	ekonomName = cur.getString(1);
			        } while (cur.moveToNext());
			    }
			    cur.close();
			    // Computes the change between the two vrp columns, both as a raw difference and as
			    // an integer percent of the earlier value truncated toward zero. For example, 1000
			    // and 1155 give 155 and 15. A zero or negative base gives 0 percent, and a
			    // non-numeric value throws NumberFormatException.
			    dynamics_raw = Integer.parseInt(cursor.getString(32)) - Integer.parseInt(cursor.getString(31));
			    if (Integer.parseInt(cursor.getString(31)) > 0){
			    	dynamics_prc = ((Integer.parseInt(cursor.getString(32)) - Integer.parseInt(cursor.getString(31)))*100)/Integer.parseInt(cursor.getString(31));
			    }else{
			    	dynamics_prc = 0;
			    }
				// Arguments follow RegionInfo's order, not the projection's. lat (22) and lon (23)
				// come before flag (21), and every "img" substring in flag becomes "f", so "img12"
				// turns into "f12".
				region = new RegionInfo(cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),okrugName,ekonomName,cursor.getString(7),
						cursor.getString(8),cursor.getString(9),cursor.getString(10),cursor.getString(11),cursor.getString(12),cursor.getString(13),cursor.getString(14),
						cursor.getString(15),cursor.getString(16),cursor.getString(17),cursor.getString(18),cursor.getString(19),cursor.getString(20),cursor.getString(22),
						cursor.getString(23),cursor.getString(21).replace("img", "f"),
						cursor.getString(24),cursor.getString(25),cursor.getString(26),cursor.getString(27),cursor.getString(28),
				    	cursor.getString(29),cursor.getString(30),cursor.getString(31),cursor.getString(32),
				    	String.valueOf(dynamics_raw),String.valueOf(dynamics_prc));
			} while (cursor.moveToNext());
		}
		cursor.close();
	}
	
	/**
	 * Builds okrugGroup from every region whose okrug column equals okrug, in number order. square
	 * sums column 9 and population sums cpeople2015 plus vpeople2015, so two rows with squares 100
	 * and 250 give a square of 350. A section header is inserted whenever regionType differs from
	 * the previous row's, so a type that reappears later in number order gets a second header.
	 * Values that are not integers throw NumberFormatException.
	 */
	public void loadOkrugGroup(String okrug, String title, String description, String logotype){
		ArrayList items = new ArrayList();
		int population = 0;
		int square = 0;
		Cursor cursor = database.query("regionData", new String[] {"_id","name","shortname","fullname","cityName","flag","okrug","ekrayon","terdel","square","geodata",
				"climat","cpeople2015","vpeople2015","city","nazsostav","resources","number","gibdd","okato","iso","timezone","regionType" }, "okrug=?", new String[] { okrug }, null, null, "number");
		cursor.moveToFirst();
		String lastType = "";
		if (!cursor.isAfterLast()) {
			do{
				square += Integer.parseInt(cursor.getString(9));
				population += Integer.parseInt(cursor.getString(12)) + Integer.parseInt(cursor.getString(13));
				// An empty lastType means no header yet. lastType changes only when the type name
				// lookup finds a row, so a failed lookup is retried on the next row.
				if(lastType.equals("")){
					// Each matching regionType row adds its own header.
					Cursor cur = database.query("regionType", new String[] {"name"}, "type=?", new String[] { cursor.getString(22) }, null, null, "_id");		
			    	cur.moveToFirst();
				    if (!cur.isAfterLast()) {
				        do {
				        	lastType=cursor.getString(22);
				    		items.add(new SectionHeaderItem(cur.getString(0)));
				        } while (cur.moveToNext());
				    }
				    cur.close();
				}else{
					if(!(lastType.equals(cursor.getString(22)))){					
				    	Cursor cur = database.query("regionType", new String[] {"name"}, "type=?", new String[] { cursor.getString(22) }, null, null, "_id");		
				    	cur.moveToFirst();
					    if (!cur.isAfterLast()) {
					        do {
					        	lastType = cursor.getString(22);
					    		items.add(new SectionHeaderItem(cur.getString(0)));
					        } while (cur.moveToNext());
					    }
					    cur.close();
					}
				}
				// Entry fields by projection index: shortname, cityName, flag, empty, _id, name,
				// empty, fullname and iso.
				items.add(new ListEntry(cursor.getString(2),cursor.getString(4),cursor.getString(5),"",cursor.getInt(0),cursor.getString(1),"",cursor.getString(3),cursor.getString(20)));
			} while (cursor.moveToNext());
		}
		cursor.close();
		okrugGroup = new RegionGroup(okrug,title,description,logotype,items,square,population);
	}
	
	/**
	 * Same as loadOkrugGroup, but filtered on the ekrayon column and stored in ekrayonGroup.
	 */
	public void loadEkrayonGroup(String ekrayon, String title, String description, String logotype){
		ArrayList items = new ArrayList();
		int population = 0;
		int square = 0;
		Cursor cursor = database.query("regionData", new String[] {"_id","name","shortname","fullname","cityName","flag","okrug","ekrayon","terdel","square","geodata",
				"climat","cpeople2015","vpeople2015","city","nazsostav","resources","number","gibdd","okato","iso","timezone","regionType" }, "ekrayon=?", new String[] { ekrayon }, null, null, "number");
		cursor.moveToFirst();
		String lastType = "";
		if (!cursor.isAfterLast()) {
			do{
				square += Integer.parseInt(cursor.getString(9));
				population += Integer.parseInt(cursor.getString(12)) + Integer.parseInt(cursor.getString(13));
				if(lastType.equals("")){
					Cursor cur = database.query("regionType", new String[] {"name"}, "type=?", new String[] { cursor.getString(22) }, null, null, "_id");		
			    	cur.moveToFirst();
				    if (!cur.isAfterLast()) {
				        do {
				        	lastType=cursor.getString(22);
				    		items.add(new SectionHeaderItem(cur.getString(0)));
				        } while (cur.moveToNext());
				    }
				    cur.close();
				}else{
					if(!(lastType.equals(cursor.getString(22)))){					
				    	Cursor cur = database.query("regionType", new String[] {"name"}, "type=?", new String[] { cursor.getString(22) }, null, null, "_id");		
				    	cur.moveToFirst();
					    if (!cur.isAfterLast()) {
					        do {
					        	lastType = cursor.getString(22);
					    		items.add(new SectionHeaderItem(cur.getString(0)));
					        } while (cur.moveToNext());
					    }
					    cur.close();
					}
				}
				items.add(new ListEntry(cursor.getString(2),cursor.getString(4),cursor.getString(5),"",cursor.getInt(0),cursor.getString(1),"",cursor.getString(3),cursor.getString(20)));
			} while (cursor.moveToNext());
		}
		cursor.close();
		ekrayonGroup = new RegionGroup(ekrayon,title,description,logotype,items,square,population);
	}
	
	/**
	 * For each regionType row in _id order, appends a header to regionList followed by the
	 * regionData rows of that type, ordered by number. The list is not cleared first.
	 */
	private void loadRegionTypes(){
		Cursor cursor = database.query("regionType", new String[] { "_id","type","name" }, null, null, null, null, "_id");
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			do{
				regionList.add(new SectionHeaderItem(cursor.getString(2)));
				Cursor cur = database.query("regionData", new String[] { "_id","shortname","regionType","cityName","flag","number","gibdd","fullname","name" },
							   "regionType=?", new String[] { cursor.getString(1) }, null, null, "number");				
		        cur.moveToFirst();
		        if (!cur.isAfterLast()) {
			        do {
			        	// The numeric field comes from the outer cursor, so it is the type's _id
			        	// and is shared by every entry under that header. gibdd fills the fourth
			        	// slot.
			        	regionList.add(new ListEntry(cur.getString(1),cur.getString(3),cur.getString(4),cur.getString(6),cursor.getInt(0),cur.getString(8),"",cur.getString(7),""));
			        } while (cur.moveToNext());
			    }
		        cur.close();
			} while (cursor.moveToNext());
		}
		cursor.close();
	}
	
	/**
	 * Adds one entry per okrugData row. The icon name is "o" plus the _id, so id 3 gives "o3", and
	 * fullname fills two slots.
	 */
	private void loadOkrugs(){
		Cursor cursor = database.query("okrugData", new String[] { "_id","name","fullname","city","site" }, null, null, null, null, "_id");
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			do{
				okrugList.add(new ListEntry(cursor.getString(1),cursor.getString(3),"o"+cursor.getString(0),"",cursor.getInt(0),cursor.getString(2),cursor.getString(4),cursor.getString(2),""));
			} while (cursor.moveToNext());
		}
		cursor.close();
	}
	
	/**
	 * Works like loadOkrugs but with an "e" prefix, so id 5 gives "e5"; there is no city or site.
	 */
	private void loadEconomics(){
		Cursor cursor = database.query("ekonData", new String[] { "_id","name","fullname" }, null, null, null, null, "_id");
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			do{
				economicList.add(new ListEntry(cursor.getString(1),"","e"+cursor.getString(0),"",cursor.getInt(0),cursor.getString(2),"",cursor.getString(2),""));
			} while (cursor.moveToNext());
		}
		cursor.close();
	}
}

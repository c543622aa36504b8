/*
 * Positive-button handler for the code dialog. It stores the typed text in fragment.searchText and
 * hides the keyboard. For two or more characters, it queries regionData for rows whose gibdd
 * column contains the text and keeps those where one comma-separated code equals it exactly. It
 * then opens each match: on extra-large screens it loads the region and reports "1"; otherwise it
 * starts RegionActivity with name, flag and full name.
 */
package com.jalmerex.ruregions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class SearchDialogListener implements DialogInterface.OnClickListener {
    final HomeFragment2 fragment;
	private final EditText searchInput;

    SearchDialogListener(HomeFragment2 fragment, EditText searchInput) {
      this.fragment = fragment;
      this.searchInput = searchInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    	fragment.searchText = searchInput.getText().toString();
	   	searchInput.setSelected(false);
	   	
	   	InputMethodManager imm = (InputMethodManager) fragment.mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
	   	imm.hideSoftInputFromWindow(searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			 
		// length() > 1 already implies non-empty, so a single digit does nothing.
		if(fragment.searchText != null && !fragment.searchText.isEmpty() && fragment.searchText.length() > 1){
			fragment.results.clear();
			// LIKE with "%77%" also matches rows holding "177"; the exact comparison below filters
			// these out. Results are ordered by number.
			Cursor cursor = fragment.database.query("regionData", new String[]{"_id", "shortname", "regionType", "cityName", "flag", "number", "gibdd", "fullname"},
	                "gibdd LIKE ?", new String[]{"%" + fragment.searchText + "%"}, null, null, "number");
		    
		    cursor.moveToFirst();
			// On an empty cursor moveToFirst leaves isAfterLast true, so the loop is skipped.
			if (!cursor.isAfterLast()) {
				do {
					// Column 6 is gibdd in the projection order. Pieces are not trimmed, so "77,
					// 177" yields " 177", which does not equal "177".
					String[] gibddArray = cursor.getString(6).split(",");
					for (int i =0; i<gibddArray.length; i++){
						// A row is added once for each equal piece, so a duplicated code in one
						// row adds it twice.
						if(gibddArray[i].equals(fragment.searchText))
							fragment.results.add(new ListEntry(cursor.getString(1), cursor.getString(3),
									cursor.getString(4), cursor.getString(6),
									0, "",
									"", cursor.getString(7),
									""));
					}
					
				} while (cursor.moveToNext());
			}	  
		    
		    cursor.close();
			// Every qualifying result is acted on in turn, so two matches start two activities or
			// load twice.
			for (int i = 0; i < fragment.results.size(); i++) {
				if(!((ListItem)fragment.results.get(i)).isSection()){
					ListEntry ei = (ListEntry)fragment.results.get(i);
					if(ei.gibdd.contains(fragment.searchText)){
						if (HomeFragment2.isLargeScreen(fragment.mainActivity)) {
				        	fragment.app.loadRegion(ei.shortName);
							fragment.callback.onResult(String.valueOf(1));
						} else {
			            	Intent intent = new Intent(fragment.mainActivity, RegionActivity.class);
			            	intent.putExtra("name", ei.shortName);
			            	intent.putExtra("flag", ei.flag);
			            	intent.putExtra("fullname", ei.fullName);
		
			            	fragment.startActivity(intent);
						}
					} 
				}
			}
			
		}
    }
}

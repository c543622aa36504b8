/*
 * Builds list rows from a mixed ListItem list. Section headers use header_section with the light
 * font and their click handling cleared. TextRow entries show their title and summary. Every other
 * non-section item is cast to Region and shows its name plus a space-grouped growthPercent. Each
 * call for a non-null item inflates a new row.
 */
package com.jalmerex.ruregions;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

/**
 * Adapter for section headers and stat rows; the value column shows GRP growth percent, padded to
 * 14 characters.
 */
public class RegionStatAdapter extends ArrayAdapter {
	
	/**
	 * Provides the assets for the typefaces and the inflater service.
	 */
	private final Activity activity;
	private LayoutInflater inflater;
	/**
	 * The same list passed to the superclass; getView reads rows from it by position.
	 */
	private ArrayList items;

	private String packageName;
	
	public RegionStatAdapter(Activity activity, ArrayList items) {
		super(activity, R.layout.list_stat_single, items);
		this.activity = activity;
		this.items = items;
		packageName = activity.getPackageName();
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}	

	
    // ListView: Возвращает объект View для отображения нужного элемента списка
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
		// Both typefaces are loaded from assets on every getView call.
		Typeface regularTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/RobotoCondensed-Regular.ttf");
		Typeface lightTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf");
		
		// Returned unchanged only when the item at this position is null.
		View rowView = convertView;
		ListItem i = (ListItem) items.get(position);
        if (i != null) {
        	if(i.isSection()) {
        	    SectionHeaderItem si = (SectionHeaderItem)i;
        	    rowView = inflater.inflate(R.layout.header_section, null);
        	    // Clears click and long-click handling so header rows do not react.
        	    rowView.setOnClickListener(null);
        	    rowView.setOnLongClickListener(null);
        	    rowView.setLongClickable(false);
        	    
        	    final TextView sectionView = (TextView) rowView.findViewById(R.id.list_item_section_text);
        	    sectionView.setText(si.getTitle());
        	    sectionView.setTypeface(lightTypeface);
        	    
        	} else {

        		// A space as grouping separator makes 1234567 format as "1 234 567".
        		DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        		otherSymbols.setGroupingSeparator(' ');
        		DecimalFormat df = new DecimalFormat("#,###",otherSymbols);
        	    
        	    // Items that are not entries are assumed to be Region; any other type throws
        	    // ClassCastException at the cast.
        	    if(i.isEntry()){
	            	TextRow ei = (TextRow)i;
	            	rowView = inflater.inflate(R.layout.list_stat_single, null);
	            	
	              	TextView txtName = (TextView) rowView.findViewById(R.id.regionName);
	              	TextView txtValue = (TextView) rowView.findViewById(R.id.value);
	   
	              	// Without braces the if covers only setText, so the colour line runs whether
	              	// or not the view was found.
	              	if (txtName != null)
	              		txtName.setText(ei.title);
	              			txtName.setTextColor(Color.BLACK);
	              	
	              	if (txtValue != null)
	              		txtValue.setText(ei.summary);
	              			txtValue.setTextColor(Color.BLACK);
        	    } else{
        	    	// Example: a growthPercent of "1500" formats to "1 500" and is padded with
        	    	// nine leading spaces to 14 characters.
        	    	Region r = (Region)i;
        	    	rowView = inflater.inflate(R.layout.list_stat_single, null);
        	    	
                  	TextView txtName = (TextView) rowView.findViewById(R.id.regionName);
                  	TextView txtValue = (TextView) rowView.findViewById(R.id.value);
       
                  	if (txtName != null)
                  		txtName.setText(r.name);
                  		txtName.setTypeface(regularTypeface);
                  		txtName.setTextColor(Color.BLACK);
                  	
                  	// growthPercent must be a plain int string. Anything else, or above 2147483647, throws
                  	// NumberFormatException. "%14s" right-aligns the result.
                  	if (txtValue != null)
                  		txtValue.setText(String.format("%14s", df.format(Integer.parseInt(r.growthPercent))));
                			txtValue.setTypeface(regularTypeface);
                  			txtValue.setTextColor(Color.BLACK);
        	    }
 
        	}
        }
        // Возвращаем созданный нами объект View
        return rowView;    
    }
		
}

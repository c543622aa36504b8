/*
 * Builds list rows from a mixed ListItem list. Section headers use header_section with the light
 * font and their click handling cleared. TextRow entries show their title and summary. Every other
 * non-section item is cast to Region and shows its name plus a space-grouped grossProduct. Each
 * call for a non-null item inflates a new row instead of reusing convertView.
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
 * Adapter for section headers and stat rows; the value column shows gross product, padded to 14
 * characters.
 */
public class SectionStatAdapter extends ArrayAdapter {
	
	/**
	 * Supplies the assets for the typefaces and the inflater service.
	 */
	private final Activity activity;
	private LayoutInflater inflater;
	/**
	 * The same list given to the superclass; getView reads rows from it by position.
	 */
	private ArrayList items;

	private String packageName;

	public SectionStatAdapter(Activity activity, ArrayList items) {
		super(activity, R.layout.list_stat_single, items);
		this.activity = activity;
		this.items = items;
		packageName = activity.getPackageName();
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}	

	
    // ListView: Возвращает объект View для отображения нужного элемента списка
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
		// Both typefaces are created from assets on every call, including for header rows that use
		// only the light one.
		Typeface regularTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/RobotoCondensed-Regular.ttf");
		Typeface lightTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf");
		
		// Returned unchanged only when the item at this position is null.
		View rowView = convertView;
		ListItem i = (ListItem) items.get(position);
        if (i != null) {
        	if(i.isSection()) {
        	    SectionHeaderItem si = (SectionHeaderItem)i;
        	    rowView = inflater.inflate(R.layout.header_section, null);
        	    // Clearing click and long-click handling keeps header rows inert.
        	    rowView.setOnClickListener(null);
        	    rowView.setOnLongClickListener(null);
        	    rowView.setLongClickable(false);
        	    
        	    final TextView sectionView = (TextView) rowView.findViewById(R.id.list_item_section_text);
        	    sectionView.setText(si.getTitle());
        	    sectionView.setTypeface(lightTypeface);
        	    
        	} else {
        		// The separator is set to a space, so 987654 formats as "987 654".
        		DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        		otherSymbols.setGroupingSeparator(' ');
        		DecimalFormat df = new DecimalFormat("#,###",otherSymbols);
        	    
        	    // Задаём текст в текстовых полях
        	    
        	    if(i.isEntry()){
            	// Non-entry items are assumed to be Region; any other type throws
            	// ClassCastException at the cast.
            	TextRow ei = (TextRow)i;
            	rowView = inflater.inflate(R.layout.list_stat_single, null);
          	    
              	TextView txtName = (TextView) rowView.findViewById(R.id.regionName);
              	TextView txtValue = (TextView) rowView.findViewById(R.id.value);
   
              	// Without braces the if covers only setText; the colour line always runs.
              	if (txtName != null)
              		txtName.setText(ei.title);
              			txtName.setTextColor(Color.BLACK);
              	
              	if (txtValue != null)
              		txtValue.setText(ei.summary);
              			txtValue.setTextColor(Color.BLACK);
        	    } else{
        	    	// Example: a grossProduct of "987654" becomes "987 654", then gets seven
        	    	// leading spaces to reach 14 characters.
        	    	Region r = (Region)i;
        	    	rowView = inflater.inflate(R.layout.list_stat_single, null);
              	    
                  	TextView txtName = (TextView) rowView.findViewById(R.id.regionName);
                  	TextView txtValue = (TextView) rowView.findViewById(R.id.value);
       
                  	if (txtName != null)
                  		txtName.setText(r.name);
                  			txtName.setTypeface(regularTypeface);
                  			txtName.setTextColor(Color.BLACK);
                  	
                  	// Gross product must parse as an int. Non-digits, spaces or values above
                  	// 2147483647 throw NumberFormatException. "%14s" then left-pads it to "     1
                  	// 234 567".
                  	if (txtValue != null)
                  		txtValue.setText(String.format("%14s", df.format(Integer.parseInt(r.grossProduct))));
                  			txtValue.setTypeface(regularTypeface);
                  			txtValue.setTextColor(Color.BLACK);
        	    }
        	}
        }
        // Возвращаем созданный нами объект View
        return rowView;    
    }


		
}

/*
 * Draws the rows of the top-by-population statistics list. Section items get the header layout
 * with their title. isEntry items show a TextRow title and summary. Every other item is treated as
 * a Region showing its name and its population with spaces between thousands. Each getView call
 * inflates a new row view and sets its fonts and black text.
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

public class PopulationListAdapter extends ArrayAdapter {

        private final Activity activity;
        /**
         * Also given to the superclass; getView indexes it directly by position, so every element
         * must be a ListItem.
         */
        private ArrayList items;
    	private String packageName;
    	private LayoutInflater inflater;

        public PopulationListAdapter(Activity activity, ArrayList items) {
                super(activity, R.layout.list_stat_single, items);
                this.activity = activity;
                this.items = items;
                packageName = activity.getPackageName();
                // Obtained once from the activity and reused for every row getView builds.
                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

			// Both typefaces are created from the assets on each getView call: the condensed
			// regular font for region rows and the light font for headers.
			Typeface roboRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/RobotoCondensed-Regular.ttf");
			Typeface roboLight = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf");

			ListItem i = (ListItem) items.get(position);
			// A null item leaves the incoming convertView untouched and returns it as it is.
			if ( i!=null ) {
			  if ( i.isSection() ) {
				SectionHeaderItem si = (SectionHeaderItem)i;
				// The header layout is inflated anew each time, discarding any convertView passed
				// in.
				convertView = inflater.inflate(R.layout.header_section, null);
				convertView.setOnClickListener(null); // onClick disabled for sections
				convertView.setOnLongClickListener(null);
				convertView.setLongClickable(false);
                TextView sectionView = (TextView) convertView.findViewById(R.id.list_item_section_text);
                sectionView.setText(si.getTitle());//set name
                sectionView.setTypeface(roboLight);

			  } else {
                  DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
                  otherSymbols.setGroupingSeparator(' ');
                  // A space is used as the grouping separator, so "#,###" splits digits into
                  // groups of three.
                  DecimalFormat df = new DecimalFormat("#,###", otherSymbols);
                  
                  // The isEntry flag marks TextRow items; any other non-section item is cast to
                  // Region.
                  if ( i.isEntry() ) {
                  		TextRow tr = (TextRow)i;
                  		
						convertView = inflater.inflate(R.layout.list_stat_single, null);
						TextView textView = (TextView)convertView.findViewById(R.id.regionName);
						TextView summaryView = (TextView)convertView.findViewById(R.id.value);
                      
						if ( textView!=null ) textView.setText(tr.title);
                        textView.setTextColor(Color.BLACK);
						if ( summaryView!=null ) summaryView.setText(tr.summary);
                        summaryView.setTextColor(Color.BLACK);
                      
                  } else {
					Region r = (Region)i;
					convertView = inflater.inflate(R.layout.list_stat_single, null);
					TextView textView = (TextView)convertView.findViewById(R.id.regionName);
					TextView summaryView = (TextView)convertView.findViewById(R.id.value);
					if ( textView!=null ) textView.setText(r.name);
                    textView.setTypeface(roboRegular);
                    textView.setTextColor(Color.BLACK);
					// Population text is parsed, grouped and right-aligned in 14 characters:
					// "12655050" gives "12 655 050", 10 characters with 4 leading spaces.
					// Non-numeric text throws NumberFormatException.
					if ( summaryView!=null ) summaryView.setText(String.format("%14s", df.format(Integer.parseInt(r.population))));
                    summaryView.setTypeface(roboRegular);
                    summaryView.setTextColor(Color.BLACK);
                  }
			  }
			}
			return convertView;
        }

}

/*
 * Turns a list of section headers and entries into rows for a pinned-section list. Headers are
 * pinned, and entries show a title, a summary and a drawable looked up by name. getView inflates a
 * new row on every call and picks the layout from isSection. getItemViewType returns type 1 for
 * headers, and isItemViewTypePinned pins only that type.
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
import android.widget.ImageView;
import android.widget.TextView;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;

public class OkrugListAdapter2 extends ArrayAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
	private final Activity activity;
	private ArrayList items;
	private String packageName;
	private Typeface robotoCondensed;
	private Typeface robotoLight;
	private LayoutInflater inflater;

	public OkrugListAdapter2(Activity context, ArrayList items) {
		super(context, R.layout.list_okrug_single, items);

		this.activity = context;
		this.items = items;
		this.packageName = context.getPackageName();
		this.robotoCondensed = Typeface.createFromAsset(activity.getAssets(), "fonts/RobotoCondensed-Regular.ttf");
		this.robotoLight = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf");
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// Items must implement ListItem. Section items must also be SectionHeaderItem and all
		// other items ListEntry, or the casts throw.
		ListItem item = (ListItem) items.get(position);
		if (item != null) {
			if (item.isSection()) {
				SectionHeaderItem si = (SectionHeaderItem)item;
				// The recycled view is ignored, so every row is inflated from its layout again.
				view = inflater.inflate(R.layout.header_section, null);

				// Without listeners or long-click, header rows do not respond to touch.
				view.setOnClickListener(null);
				view.setOnLongClickListener(null);
				view.setLongClickable(false);

				final TextView sectionView = (TextView)view.findViewById(R.id.list_item_section_text);
				sectionView.setText(si.getTitle());
				sectionView.setTypeface(robotoLight);
			} else {
				ListEntry ei = (ListEntry)item;
				view = inflater.inflate(R.layout.list_okrug_single, null);
				final TextView title = (TextView)view.findViewById(R.id.list_item_entry_title);
				final TextView summary = (TextView)view.findViewById(R.id.list_item_entry_summary);
				final ImageView picture = (ImageView)view.findViewById(R.id.list_item_entry_drawable);

				if (title != null) {
					// Entries here show ListEntry.title, not fullName.
					title.setText(ei.title);
				}
				title.setTypeface(robotoCondensed);
				title.setTextColor(Color.BLACK);

				if (summary != null) {
					summary.setText(ei.summary);
				}

		        summary.setTypeface(robotoCondensed);
		        summary.setTextColor(Color.BLACK);
				if (picture != null) {
					// getIdentifier finds the drawable by name and returns 0 when none matches.
					picture.setImageResource(view.getResources().getIdentifier(ei.imageName, "drawable", packageName));
				}
			}
		}

		return view;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Header rows are type 1 and entries type 0, which fits the two types declared above.
		return (((ListItem) items.get(position)).isSection()) ? 1 : 0;
	}

	// форсирует отображение HeaderView
	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// Only type 1, the header rows, is pinned.
		if (viewType == 1) return true;
		return false;
	}

}

/*
 * List adapter for a pinned-section list. Section rows use a light font and are not clickable.
 * TextRow entries show a title and a summary. All other items, cast to ListEntry, show a short
 * name, city and flag image. View type 1 marks section headers so the list can pin them.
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

import java.util.ArrayList;

public class OkrugListAdapter extends ArrayAdapter implements de.halfbit.pinnedsection.PinnedSectionListView.PinnedSectionListAdapter {

	private LayoutInflater inflater;
	private final Activity activity;
	private Typeface condensedTypeface;
	private Typeface lightTypeface;
	private ArrayList items;
	private String packageName;

	public OkrugListAdapter(Activity activity, ArrayList items) {
		// The base adapter is given the same list that getView and getItemViewType index by
		// position.
		super(activity, R.layout.list_okrug_single, items);
		this.activity = activity;
		this.items = items;
		this.packageName = activity.getPackageName();
		// Both typefaces are loaded once here and shared by every row.
		condensedTypeface = Typeface.createFromAsset(this.activity.getAssets(),
				"fonts/RobotoCondensed-Regular.ttf");
		lightTypeface = Typeface.createFromAsset(this.activity.getAssets(),
				"fonts/Roboto-Light.ttf");
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ListItem o = (ListItem) items.get(position);
		TextView title;
		View vi = convertView;

		if (o != null) {
			if (o.isSection()) {
				SectionHeaderItem sh = (SectionHeaderItem) o;
				// A new view is inflated for each row instead of reusing convertView, so a header
				// row never inherits an entry row's layout.
				vi = inflater.inflate(R.layout.header_section, null);
				// Removing the listeners and long-click keeps header rows from reacting to
				// touches.
				vi.setOnClickListener(null);
				vi.setOnLongClickListener(null);
				vi.setLongClickable(false);
				title = (TextView) vi.findViewById(R.id.list_item_section_text);
				title.setText(sh.getTitle());
				title.setTypeface(lightTypeface);
			} else if (o.isEntry()) {
				TextRow ei = (TextRow) o;
				vi = inflater.inflate(R.layout.list_okrug_single, null);
				TextView headline = (TextView) vi
						.findViewById(R.id.list_item_entry_title);
				TextView subtext = (TextView) vi
						.findViewById(R.id.list_item_entry_summary);
				if (headline != null) {
					headline.setText(ei.title);
				}
				headline.setTextColor(Color.BLACK);
				if (subtext != null) {
					subtext.setText(ei.summary);
				}
				subtext.setTextColor(Color.BLACK);
			} else {
				// Anything that is neither a section nor an entry is assumed to be a ListEntry,
				// and the cast throws if it is not.
				ListEntry ei = (ListEntry) o;
				vi = inflater.inflate(R.layout.list_okrug_single, null);
				TextView headline = (TextView) vi
						.findViewById(R.id.list_item_entry_title);
				TextView subtext = (TextView) vi
						.findViewById(R.id.list_item_entry_summary);
				ImageView drawableView = (ImageView) vi
						.findViewById(R.id.list_item_entry_drawable);
				if (headline != null) {
					headline.setText(ei.shortName);
				}
				headline.setTypeface(condensedTypeface);
				headline.setTextColor(Color.BLACK);
				if (subtext != null) {
					subtext.setText(ei.city);

				}
				subtext.setTypeface(condensedTypeface);
				subtext.setTextColor(Color.BLACK);
				if (drawableView != null) {
					// The drawable is looked up by the name in flag inside this package;
					// getIdentifier returns 0 when no drawable has that name.
					drawableView.setImageResource(vi.getResources()
							.getIdentifier(ei.flag, "drawable", packageName));

				}

			}

		}
		return vi;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the two values returned by getItemViewType.
		return 2;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// Only type 1 (section headers, see getItemViewType) is pinned.
		return viewType == 1;
	}

	@Override
	public int getItemViewType(int position) {
		// Every non-section row, TextRow or ListEntry, shares type 0.
		if (((ListItem) items.get(position)).isSection()) {
			return 1;
		} else {
			return 0;
		}
	}

}

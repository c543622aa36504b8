/*
 * Turns a list of section headers and entries into rows for a pinned-section list, with headers
 * pinned to the top while their section scrolls. Each getView call picks a layout from isSection
 * and inflates a new row. Header rows show a title in a light font and ignore taps. Entry rows
 * show a name, a summary, an icon, a card back and a fixed "free" image, each found by drawable
 * name. A row slides in only the first time a position beyond the furthest one already animated is
 * shown.
 */
package com.jalmerex.ruregions;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;

public class ApplicationListAdapter extends ArrayAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
	private final Activity activity;
	private ArrayList items;
	private String packageName;
	private Typeface robotoCondensed;
	private Typeface robotoLight;
	private LayoutInflater inflater;
	/**
	 * Furthest position that has run the slide-in animation. Starting at -1 lets position 0
	 * animate, and since the value only grows, rows scrolled back into view do not animate again.
	 */
	private int lastAnimatedPosition = -1;


	public ApplicationListAdapter(Activity context, ArrayList items) {
		super(context, R.layout.list_application_single, items);

		this.activity = context;
		this.items = items;
		this.packageName = context.getPackageName();
		this.robotoCondensed = Typeface.createFromAsset(activity.getAssets(), "fonts/RobotoCondensed-Regular.ttf");
		this.robotoLight = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf");
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// Each item must implement ListItem. A section item must also be a SectionHeaderItem and
		// any other item a ListEntry, or the casts below throw ClassCastException.
		ListItem item = (ListItem) items.get(position);
		if (item != null) {
			if (item.isSection()) {
				SectionHeaderItem si = (SectionHeaderItem)item;
				// The recycled view passed in is not reused; a new layout is inflated on every
				// call.
				view = inflater.inflate(R.layout.header_section, null);

				// Clearing the listeners and long-click flag keeps header rows from reacting to
				// taps or long presses.
				view.setOnClickListener(null);
				view.setOnLongClickListener(null);
				view.setLongClickable(false);

				final TextView sectionView = (TextView)view.findViewById(R.id.list_item_section_text);
				sectionView.setText(si.getTitle());
				sectionView.setTypeface(robotoLight);
			} else {
				ListEntry ei = (ListEntry)item;
				view = inflater.inflate(R.layout.list_application_single, null);
				final TextView title = (TextView)view.findViewById(R.id.list_item_entry_title);
				final TextView summary = (TextView)view.findViewById(R.id.list_item_entry_summary);
				final ImageView picture = (ImageView)view.findViewById(R.id.list_item_entry_drawable);
				final ImageView card_back = (ImageView)view.findViewById(R.id.card_back);
				final ImageView card_gerb = (ImageView)view.findViewById(R.id.gerb);

				if (title != null) {
					title.setText(ei.fullName);
				}
				title.setTypeface(robotoCondensed);
				title.setTextColor(Color.BLACK);

				if (summary != null) {
					summary.setText(ei.summary);
				}

		        summary.setTypeface(robotoCondensed);
		        summary.setTextColor(Color.BLACK);
				if (picture != null) {
					// getIdentifier looks up the drawable by its name at run time and returns 0
					// when no drawable has that name.
					picture.setImageResource(view.getResources().getIdentifier(ei.imageName, "drawable", packageName));
				}
				String card_replace = null;
				if (card_back != null) {
					// The card back image name is the icon name with every "icon" replaced by
					// "app", so "x_icon" becomes "x_app".
					card_replace = ei.imageName.replace("icon", "app");
				}
				int irid = view.getResources().getIdentifier(card_replace, "drawable", packageName);
				// The image is set only when the derived name resolves, because getIdentifier
				// returns 0 for a missing resource.
				if (irid != 0) {
					card_back.setImageResource(irid);
				}
				if (card_gerb != null) {
					card_gerb.setImageResource(view.getResources().getIdentifier("free", "drawable", packageName));
				}
			}
		}
		// For example, showing positions 0 to 5 animates each one, but scrolling back to position
		// 3 does not, because 3 is not greater than 5.
		if (position > lastAnimatedPosition) {
		    // The row moves up from one of its own heights below its place (y goes from 1 to 0) to
		    // its place, with x fixed, over 600 ms.
		    TranslateAnimation animation = new TranslateAnimation(  Animation.RELATIVE_TO_SELF, 0f,
		                                                            Animation.RELATIVE_TO_SELF, 0f,
		                                                            Animation.RELATIVE_TO_SELF, 1f,
		                                                            Animation.RELATIVE_TO_SELF, 0f );
		    animation.setDuration(600);
		    view.startAnimation(animation);
		    lastAnimatedPosition = position;
		}

		return view;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Section headers are type 1 and entries are type 0. Both values must stay below
		// getViewTypeCount(), which is 2.
		return (((ListItem) items.get(position)).isSection()) ? 1 : 0;
	}

	// форсирует отображение HeaderView
	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// Only header rows (type 1) stay pinned.
		if (viewType == 1) return true;
		return false;
	}

}

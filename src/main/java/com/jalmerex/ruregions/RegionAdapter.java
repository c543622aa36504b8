/*
 * Renders a mixed list of section headers and region entries for a PinnedSectionListView, which
 * pins the headers while scrolling. getItemViewType sorts each item into type 1 (header) or type 0
 * (entry), and getView builds the matching row. Headers are inflated fresh on every call, while
 * entries reuse a recycled row and its ViewHolder tag. Entry images are found by turning the
 * entry's flag name into drawable ids, then loaded with Picasso. A row slides up into place only
 * when its position is past every row animated before.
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

import java.util.ArrayList;

public class RegionAdapter extends ArrayAdapter implements de.halfbit.pinnedsection.PinnedSectionListView.PinnedSectionListAdapter {
    private final Activity activity;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on the first pass.
     */
    private int lastPosition = -1;
    private LayoutInflater inflater;
    /**
     * Same list handed to the superclass; getView and getItemViewType index it directly, so each
     * element must be a ListItem, with section items being SectionHeaderItem and the rest
     * ListEntry.
     */
    private ArrayList items;
    private Typeface lightTypeface;
    private Typeface regularTypeface;
    private String packageName;

    public RegionAdapter(Activity activity, ArrayList items) {
        super(activity, R.layout.list_object_single, items);
        this.activity = activity;
        this.items = items;
        packageName = activity.getPackageName();
        regularTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/RobotoCondensed-Regular.ttf");
        lightTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/Roboto-Light.ttf");
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View rowView = convertView;
        ListItem item = (ListItem) items.get(position);

        if (item != null) {
            if (item.isSection()) {
                SectionHeaderItem si = (SectionHeaderItem) item;

                // Header rows ignore convertView and are inflated anew on every call.
                rowView = inflater.inflate(R.layout.header_section, parent, false);

                // Clearing the listeners and long-click keeps a header inert when tapped.
                rowView.setOnClickListener(null);
                rowView.setOnLongClickListener(null);
                rowView.setLongClickable(false);

                final TextView titleView = (TextView) rowView
                        .findViewById(R.id.list_item_section_text);

                titleView.setText(si.getTitle());
                titleView.setTypeface(lightTypeface);
            } else {

                // The list only offers a convertView of the same view type, so a non-null one here
                // was built by this branch and carries a ViewHolder tag.
                if (convertView == null) {
                    rowView = inflater.inflate(R.layout.list_object_single, parent, false);

                    holder = new ViewHolder();

                    holder.titleView = (TextView) rowView
                            .findViewById(R.id.list_item_entry_title);
                    holder.summaryView = (TextView) rowView
                            .findViewById(R.id.list_item_entry_summary);
                    holder.imageView = (ImageView)rowView
                            .findViewById(R.id.list_item_entry_drawable);
                    holder.backView = (ImageView)rowView
                            .findViewById(R.id.card_back);
                    holder.gerbView = (ImageView)rowView
                            .findViewById(R.id.gerb);

                    holder.position = position;
                    rowView.setTag(holder);

                } else {
                    rowView = convertView;
                    holder = (ViewHolder) convertView.getTag();
                }

                ListEntry entry = (ListEntry) item;


                holder.titleView.setText(entry.shortName);
                holder.titleView.setTypeface(regularTypeface);
                holder.titleView.setTextColor(Color.BLACK);

                holder.summaryView.setText(entry.city);
                holder.summaryView.setTypeface(regularTypeface);
                holder.summaryView.setTextColor(Color.BLACK);


                // getIdentifier looks up a drawable by name in this package and returns 0 when
                // none exists.
                com.squareup.picasso.Picasso.with(activity).load(rowView.getResources().getIdentifier(entry.flag, "drawable", packageName)).into(holder.imageView);

                // The card background and the gerb drawables reuse the flag name with another
                // prefix, e.g. a flag "img12" gives "adv12" here and "f12" further down.
                String flagi = entry.flag.replace("img","adv");

                int id = rowView.getResources().getIdentifier(flagi, "drawable", packageName);
                // Only load a card background when a matching drawable exists; otherwise clear
                // the one a recycled row may still show
                if (id != 0)
                {
                    com.squareup.picasso.Picasso.with(activity).load(id).into(holder.backView);
                } else {
                    com.squareup.picasso.Picasso.with(activity).load((String) null).into(holder.backView);
                }

                flagi = entry.flag.replace("img","f");

                com.squareup.picasso.Picasso.with(activity).load(rowView.getResources().getIdentifier(flagi, "drawable", packageName)).into(holder.gerbView);

                holder.position = position;
            }
        }
        // Moves the row from one of its own heights below its slot up into the slot, over 600 ms.
        final Animation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        slideUp.setDuration(600);

        // Scrolling back up shows rows that were already reached without the slide.
        if (position > lastPosition) {
        rowView.startAnimation(slideUp);
            lastPosition = position;
        }
        return rowView;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover both values getItemViewType returns, 0 and 1, so recycling keeps headers and
        // entries apart.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return (((ListItem) items.get(position)).isSection()) ? 1 : 0;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Type 1 is the header type, so only section headers stick to the top.
        return viewType == 1;
    }

}

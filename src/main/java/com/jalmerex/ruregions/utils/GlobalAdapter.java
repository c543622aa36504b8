/*
 * Fills a country overview list with three row kinds: a map image at position 0, an info card at
 * position 1, and a justified text paragraph at each later position. Each paragraph is the labels
 * entry at that same index. getItemViewType turns positions into types, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder casts the holder back by position, so
 * these switches must stay in step.
 */
package com.jalmerex.ruregions.utils;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.jalmerex.ruregions.R;
import com.jalmerex.ruregions.RURegions;

public class GlobalAdapter extends RecyclerView.Adapter {

    private final Activity activity;
    private Typeface typeface;
    private String[] labels;
    public RURegions regions;

    public GlobalAdapter(final Activity activity, final String[] labels, final RURegions regions) {
        this.activity = activity;
        this.labels = labels;
        this.regions = regions;
        typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/RobotoCondensed-Regular.ttf");
    }

    @Override
    public int getItemViewType(final int position) {
        int type;

        // Positions 0 and 1 get their own types; type 2 covers every position after them.
        switch (position) {
            case 0: type = 0; break;
            case 1: type = 1; break;
            default: type = 2; break;
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;

        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.global_map, parent, false);
                holder = new GlobalMapHolder(view);
                break;

            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.global_russia_info, parent, false);
                holder = new RegionInfoViewHolder(view);
                break;

            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.region_view_geo, parent, false);
                holder = new GlobalGeoHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (position == 0) {
            final GlobalMapHolder mapHolder = (GlobalMapHolder) holder;
            // Looks up the drawable by name at runtime; getIdentifier returns 0 when no such
            // resource exists.
            final int id = activity.getResources().getIdentifier("russia_global", "drawable", activity.getPackageName());
            // Picasso loads and sets the image asynchronously, so the row can appear before the
            // map does.
            Picasso.with(activity).load(id).into(mapHolder.image);
        } else if (position == 1) {
            // Only fonts are applied here; the card's texts come from its inflated layout.
            final RegionInfoViewHolder regionInfoHolder = (RegionInfoViewHolder) holder;

            regionInfoHolder.labelOne.setTypeface(typeface);
            regionInfoHolder.labelTwo.setTypeface(typeface);
            regionInfoHolder.labelThree.setTypeface(typeface);

            regionInfoHolder.textOne.setTypeface(typeface);
            regionInfoHolder.textTwo.setTypeface(typeface);
            regionInfoHolder.textThree.setTypeface(typeface);
        } else {
            final GlobalGeoHolder geoHolder = (GlobalGeoHolder) holder;
            // labels[0] and labels[1] are counted but never shown, because their positions hold
            // the map and info rows.
            geoHolder.geoInfo.setText(labels[position]);
            geoHolder.geoInfo.setTypeface(typeface);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the map and info rows, so a labels array of length 5 gives 3 text
        // rows.
        return labels.length;
    }

}

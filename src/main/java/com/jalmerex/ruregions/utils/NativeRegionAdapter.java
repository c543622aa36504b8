/*
 * Binds an array of strings to a RecyclerView, one row per element: each row is inflated from
 * region_view_nat, wrapped in a GeoInfoViewHolder and given its element's text in the Roboto
 * Condensed typeface.
 */
package com.jalmerex.ruregions.utils;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmerex.ruregions.R;

public class NativeRegionAdapter extends RecyclerView.Adapter {

	private final Activity activity;
	private String[] items;
	private Typeface typeface;

	public NativeRegionAdapter(Activity activity, String[] items) {

		this.activity = activity;
		this.items	 = items;
		// Loaded once here and reused for every row bound, rather than read from the assets on
		// each bind.
		typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/RobotoCondensed-Regular.ttf");
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.region_view_nat, parent, false);
		return new GeoInfoViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		GeoInfoViewHolder geoInfoHolder = (GeoInfoViewHolder) holder;

		// position indexes items directly; it stays within 0 to items.length - 1 because
		// getItemCount reports that length.
		geoInfoHolder.geoInfo.setText(items[position]);
		geoInfoHolder.geoInfo.setTypeface(typeface);
	}

	@Override
	public int getItemCount() {
		// An empty array gives no rows.
		return items.length;
	}

}

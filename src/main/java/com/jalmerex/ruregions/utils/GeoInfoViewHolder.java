/*
 * Holds the JustifiedTextView with id geoInfo from a row's view, so NativeRegionAdapter can set
 * its text without looking it up again.
 */
package com.jalmerex.ruregions.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalmerex.ruregions.JustifiedTextView;
import com.jalmerex.ruregions.R;

public class GeoInfoViewHolder extends RecyclerView.ViewHolder {

	public JustifiedTextView geoInfo;

	public GeoInfoViewHolder(View itemView) {
		super(itemView);

		geoInfo = (JustifiedTextView) itemView.findViewById(R.id.geoInfo);

	}
}

/*
 * Looks up six TextViews from a region info row when the holder is created: three labels (ids
 * label1 to label3) and three text fields (ids text1 to text3), kept as public fields for an
 * adapter to fill.
 */
package com.jalmerex.ruregions.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalmerex.ruregions.R;

public class RegionInfoViewHolder extends RecyclerView.ViewHolder {

	public TextView labelOne;
	public TextView labelTwo;
	public TextView labelThree;
	public TextView textOne;
	public TextView textTwo;
	public TextView textThree;

	public RegionInfoViewHolder(View itemView) {
		super(itemView);
		labelOne = (TextView) itemView.findViewById(R.id.label1);
		labelTwo = (TextView) itemView.findViewById(R.id.label2);
		labelThree = (TextView) itemView.findViewById(R.id.label3);
		textOne = (TextView) itemView.findViewById(R.id.text1);
		textTwo = (TextView) itemView.findViewById(R.id.text2);
		textThree = (TextView) itemView.findViewById(R.id.text3);
	}
}

/*
 * Looks up the info row's eight TextViews once, when the holder is created: value fields for city,
 * area, population and density, plus four labels that OkrugAdapter only restyles with its
 * typeface.
 */
package com.jalmerex.ruregions.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalmerex.ruregions.R;

public class OkrugInfoViewHolder extends RecyclerView.ViewHolder {

	public TextView city;
	public TextView square;
	public TextView people;
	public TextView density;
	public TextView labelOne;
	public TextView labelTwo;
	public TextView labelThree;
	public TextView labelFour;

	public OkrugInfoViewHolder(View itemView) {
		super(itemView);

		city = (TextView) itemView.findViewById(R.id.city);
		square =(TextView) itemView.findViewById(R.id.square);
		people = (TextView) itemView.findViewById(R.id.people);
		// The density field uses the layout id plotn.
		density = (TextView) itemView.findViewById(R.id.plotn);
		labelOne = (TextView) itemView.findViewById(R.id.label1);
		labelTwo = (TextView) itemView.findViewById(R.id.label2);
		labelThree = (TextView) itemView.findViewById(R.id.label3);
		labelFour = (TextView) itemView.findViewById(R.id.label4);
	}
}

/*
 * Caches the three label and three value text views of a region statistics card, so RegionAdapter
 * can fill in names and figures on every bind without repeated lookups.
 */
package com.jalmerex.ruregions.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalmerex.ruregions.R;

public class RegionInfoHolder extends RecyclerView.ViewHolder {

    public TextView text1;
    public TextView text2;
    public TextView text3;
    public TextView label1;
    public TextView label2;
    public TextView label3;

    public RegionInfoHolder(final View view) {
        super(view);

        label1 = (TextView) view.findViewById(R.id.label1);
        label2 = (TextView) view.findViewById(R.id.label2);
        label3 = (TextView) view.findViewById(R.id.label3);
        text1 = (TextView) view.findViewById(R.id.text1);
        text2 = (TextView) view.findViewById(R.id.text2);
        text3 = (TextView) view.findViewById(R.id.text3);
    }
}

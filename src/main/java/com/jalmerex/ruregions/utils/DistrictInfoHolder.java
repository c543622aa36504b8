/*
 * Holds the text views of a district statistics card, found once per holder, so DistrictAdapter
 * can set text and font on each bind without repeated lookups. The density field is bound to the
 * view whose id is plotn.
 */
package com.jalmerex.ruregions.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalmerex.ruregions.R;

public class DistrictInfoHolder extends RecyclerView.ViewHolder {

    public TextView square;
    public TextView people;
    public TextView density;
    public TextView city;
    public TextView label1;
    public TextView label2;
    public TextView label3;
    public TextView label4;

    public DistrictInfoHolder(final View view) {
        super(view);

        city = (TextView) view.findViewById(R.id.city);
        square = (TextView) view.findViewById(R.id.square);
        people = (TextView) view.findViewById(R.id.people);
        density = (TextView) view.findViewById(R.id.plotn);
        label1 = (TextView) view.findViewById(R.id.label1);
        label2 = (TextView) view.findViewById(R.id.label2);
        label3 = (TextView) view.findViewById(R.id.label3);
        label4 = (TextView) view.findViewById(R.id.label4);
    }
}

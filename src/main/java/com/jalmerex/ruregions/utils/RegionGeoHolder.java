/*
 * Holds the justified text view, id geoInfo, into which RegionAdapter writes one labels entry per
 * row from position 2 on.
 */
package com.jalmerex.ruregions.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalmerex.ruregions.JustifiedTextView;
import com.jalmerex.ruregions.R;

public class RegionGeoHolder extends RecyclerView.ViewHolder {

    public JustifiedTextView geoInfo;

    public RegionGeoHolder(final View view) {
        super(view);
        geoInfo = (JustifiedTextView) view.findViewById(R.id.geoInfo);
    }
}

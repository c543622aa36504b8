/*
 * Keeps the ImageView with id global, into which GlobalAdapter has Picasso load the country map
 * drawable.
 */
package com.jalmerex.ruregions.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalmerex.ruregions.R;

public class GlobalMapHolder extends RecyclerView.ViewHolder {

    public ImageView image;

    public GlobalMapHolder(final View view) {
        super(view);

        image = (ImageView) view.findViewById(R.id.global);
    }
}

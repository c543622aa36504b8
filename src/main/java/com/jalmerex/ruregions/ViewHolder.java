/*
 * Caches one entry row's child views in its tag, so rebinding skips repeated findViewById lookups.
 */
package com.jalmerex.ruregions;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    public TextView titleView;
    public TextView summaryView;
    public ImageView imageView;
    public ImageView gerbView;
    public ImageView backView;
    int position;
}

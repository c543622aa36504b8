/*
 * Array adapter that draws string rows in white with the activity's typeface. It reuses recycled
 * rows and inflates the given layout only when none is available.
 */
package com.jalmerex.ruregions;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class StyledArrayAdapter extends ArrayAdapter {
    final MainActivity activity;

    /**
     * The context is used for inflation, while the activity supplies the typeface.
     */
    private Context context;
    private int layoutResourceId;
    private String[] items;

    public StyledArrayAdapter(MainActivity activity, Context context, int layoutResourceId, String[] items) {
        super(context, layoutResourceId, items);
        this.activity = activity;
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.items = items;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A layout is inflated only when there is no recycled row.
        if (row == null) {
            LayoutInflater inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            row = inflater.inflate(layoutResourceId, null);
        }
        // The layout must contain a TextView with the id android.R.id.text1.
        TextView item = (TextView) row.findViewById(android.R.id.text1);
        // A null item leaves a recycled row showing its previous text and style.
        if (items[position] != null) {
            item.setTextColor(Color.WHITE);
            item.setText(items[position]);
            item.setTypeface(activity.typeface);
        }

        return row;
    }
}

package com.jalmerex.ruregions;

import android.widget.TextView;

/**
 * Gives the justifier a text view and the largest horizontal stretch allowed for its whitespace.
 */
interface JustifiableTextView {
    float getMaxProportion();
    TextView getTextView();
}

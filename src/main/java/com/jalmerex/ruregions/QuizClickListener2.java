/*
 * Sends "4" to the fragment's navigator when the home screen's quiz button is tapped, following
 * the menu buttons' "1" to "3" codes.
 */
package com.jalmerex.ruregions;

import android.view.View;

class QuizClickListener2 implements View.OnClickListener {
    final RegionFragment outer;

    QuizClickListener2(RegionFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onClick(View v) {
        outer.navigator.onResult(String.valueOf(4));
    }
}

/*
 * Quiz button handler: it sends "4" through the fragment's callback, which onCreateView sets
 * before the button can be tapped.
 */
package com.jalmerex.ruregions;

import android.view.View;

class QuizClickListener implements View.OnClickListener {
    final HomeFragment2 fragment;

    QuizClickListener(HomeFragment2 fragment) {
      this. fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.callback.onResult(String.valueOf(4));
    }

}

/*
 * Forces the soft keyboard to show on the given dialog's window whenever the watched view gains
 * focus; losing focus changes nothing, so the mode stays as set.
 */
package com.jalmerex.ruregions;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

class DialogFocusListener implements View.OnFocusChangeListener {
    final HomeFragment2 fragment;
	private final AlertDialog alert;

    DialogFocusListener(HomeFragment2 fragment, AlertDialog alert) {
      this.fragment = fragment;
      this.alert = alert;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
        	alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}

/*
 * Negative-button handler for the code dialog; it only cancels the dialog and does nothing to the
 * fragment.
 */
package com.jalmerex.ruregions;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final HomeFragment2 fragment;

    CancelDialogListener(HomeFragment2 fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    	dialog.cancel();
    }

}

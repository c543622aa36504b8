/*
 * Dialog button handler that cancels the dialog it belongs to and leaves the activity open.
 */
package com.jalmerex.ruregions;

import android.content.DialogInterface;

class CancelClickListener2 implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CancelClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() also runs any cancel listener set on the dialog.
        dialog.cancel();
    }
}

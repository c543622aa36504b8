/*
 * Handles the anthem screen's load button. With a network connection it hides the player container
 * and the load button, shows the loading indicator and starts LoadRegionsTask; offline it only
 * shows a short toast.
 */
package com.jalmerex.ruregions;

import android.view.View;
import android.widget.Toast;

class LoadButtonClickListener implements View.OnClickListener {
    final RegionFragment outer;

    LoadButtonClickListener(RegionFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onClick(View v) {
        boolean networkConnected = outer.app.isNetworkAvailable();

        if (networkConnected) {
            outer.container.setVisibility(View.INVISIBLE);
            outer.loadButton.setVisibility(View.INVISIBLE);
            outer.loadingButton.setVisibility(View.VISIBLE);
            new LoadRegionsTask(outer).execute();
        } else
            Toast.makeText(outer.activity, "Нет соединения с интернет", Toast.LENGTH_SHORT).show();
    }
}

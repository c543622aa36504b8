package com.jalmerex.ruregions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's page in the store.
 */
class RateClickListener implements View.OnClickListener {
    final InfoFragment fragment;

    RateClickListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + fragment.getActivity().getPackageName()));
        // If no installed app handles market URIs, startActivity throws ActivityNotFoundException.
        fragment.startActivity(intent);
    }
}

/*
 * Keeps the WebView of the district map row, found by id webview, for DistrictAdapter and its page
 * client to load and script.
 */
package com.jalmerex.ruregions.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.jalmerex.ruregions.R;

public class DistrictMapHolder extends RecyclerView.ViewHolder {

    public WebView webView;

    public DistrictMapHolder(final View view) {
        super(view);
        webView = (WebView) view.findViewById(R.id.webview);

    }
}

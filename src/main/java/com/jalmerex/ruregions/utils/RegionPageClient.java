/*
 * WebView client for the region map; once the page has loaded, it has the adapter run a single
 * fillRegion script on the holder's WebView.
 */
package com.jalmerex.ruregions.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class RegionPageClient extends WebViewClient {
    private final RegionMapHolder holder;
    final RegionAdapter adapter;

    RegionPageClient(final RegionAdapter adapter, final RegionMapHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    // Once the map page has loaded, highlight the current region.
    @Override
    public void onPageFinished(final WebView view, final String url) {
        // The region's iso code is the id passed to the page's fillRegion function, together with
        // a fixed fill colour.
        final String script = "fillRegion('" + adapter.regions.getRegion().iso + "','#FFA500');";
        adapter.runScript(script, holder.webView);
    }
}

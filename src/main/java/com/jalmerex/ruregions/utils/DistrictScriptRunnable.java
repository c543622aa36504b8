/*
 * Carries one script to a WebView; when run from the post queue, it evaluates the script in the
 * loaded page by loading a javascript: URL.
 */
package com.jalmerex.ruregions.utils;

import android.webkit.WebView;

class DistrictScriptRunnable implements Runnable {
    private final WebView webView;
    final DistrictAdapter adapter;
    private final String script;

    DistrictScriptRunnable(final DistrictAdapter adapter, final WebView webView, final String script) {
        super();
        this.adapter = adapter;
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void run() {
        webView.loadUrl("javascript:" + script);
    }
}

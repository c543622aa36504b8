/*
 * Carries one script to a WebView; when run from the post queue, it evaluates the script in the
 * loaded page by loading a javascript: URL.
 */
package com.jalmerex.ruregions.utils;

import android.webkit.WebView;

class RegionScriptRunnable implements Runnable {
    private final WebView webView;
    final RegionAdapter adapter;
    private final String script;

    RegionScriptRunnable(final RegionAdapter adapter, final WebView webView, final String script) {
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

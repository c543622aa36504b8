/*
 * Runs a script in the fragment's WebView page by loading it as a javascript: URL;
 * RegionFragment.runScript posts it to the view.
 */
package com.jalmerex.ruregions;

class JavascriptRunnable implements Runnable {
    final RegionFragment outer;

    private final String script;

    JavascriptRunnable(RegionFragment fragment, String script) {
        outer = fragment;
        this.script = script;
    }

    @Override
    public void run() {
        outer.webView.loadUrl("javascript:" + script);
    }
}

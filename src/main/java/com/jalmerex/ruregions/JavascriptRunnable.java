package com.jalmerex.ruregions;

class JavascriptRunnable implements Runnable {
    final RegionFragment outer;

    private final String script;

    JavascriptRunnable(RegionFragment withRegionFragment, String forScript) {
        outer = withRegionFragment;
        script = forScript;
    }

    /**
     * The "javascript:" prefix runs the script in the current page; no result is returned.
     */
    @Override
    public void run() {
        outer.webView.loadUrl("javascript:" + script);
    }
}

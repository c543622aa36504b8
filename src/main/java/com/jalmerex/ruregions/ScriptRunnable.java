/*
 * Runs a JavaScript snippet in a WebView's current page by loading it as a javascript: URL.
 * StatPageFragment posts this to the WebView rather than calling it directly.
 */
package com.jalmerex.ruregions;

import android.webkit.WebView;

class ScriptRunnable implements Runnable {

      final StatPageFragment owner;

      private final WebView webView;
      private final String script;

      ScriptRunnable(StatPageFragment owner, WebView webView, String script) {
            this.owner = owner;
            this.webView = webView;
            this.script = script;
        }


      @Override
      public void run() {
           webView.loadUrl("javascript:" + script);
        }

  }

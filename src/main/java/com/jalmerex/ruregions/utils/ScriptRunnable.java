/*
 * Runs a JavaScript snippet in a WebView by loading it as a javascript: URL; OkrugAdapter posts
 * this task to the WebView.
 */
package com.jalmerex.ruregions.utils;

import android.webkit.WebView;

class ScriptRunnable implements Runnable {

	final OkrugAdapter adapter;
	private final WebView webView;
	private final String script;

	ScriptRunnable(OkrugAdapter adapter, WebView webView, String script) {

		this.adapter = adapter;
		this.webView = webView;
		this.script = script;
	}

	@Override
	public void run() {
		webView.loadUrl("javascript:" + script);
	}
}

package com.jalmerex.ruregions.utils;

import android.webkit.WebView;

/**
 * Runs a script in the WebView's current page through a javascript: URL.
 */
class ScriptRunnable implements Runnable {

	final OkrugAdapter adapter;
	private final WebView mView;
	private final String script;

	ScriptRunnable(OkrugAdapter adapter, WebView mView, String script) {

		this.adapter = adapter;
		this.mView = mView;
		this.script = script;
	}

	@Override
	public void run() {
		mView.loadUrl("javascript:" + script);
	}
}

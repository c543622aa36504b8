/*
 * After the map page finishes loading, collects the key of every non-section entry in the okrug
 * group and runs one fillRegion script per key with a fixed colour.
 */
package com.jalmerex.ruregions.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalmerex.ruregions.ListEntry;
import com.jalmerex.ruregions.ListItem;

import java.util.ArrayList;

class OkrugMapClient extends WebViewClient {

	final OkrugAdapter adapter;
	private final OkrugMapViewHolder holder;

	OkrugMapClient(OkrugAdapter adapter, OkrugMapViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onPageFinished(WebView view, String url) {

		// сюда разместим регионы-заполнители (используем ключи)
		ArrayList<String> regionKeys = new ArrayList<>();

		for (int i = 0; i < adapter.regions.getOkrugGroup().entries.size(); i++) {

			ListItem item = adapter.regions.getOkrugGroup().entries.get(i);

			// Section items are skipped; only non-sections are cast to ListEntry to read their
			// key.
			if (!item.isSection()) {
				regionKeys.add(((ListEntry) item).key);
			}
		}

		for (int j = 0; j < regionKeys.size(); j++) {
			// e.g. key K gives fillRegion('K','#CD0A0A');
			String script = "fillRegion('" + regionKeys.get(j) + "','#CD0A0A');";
			adapter.runJavascript(script, holder.webView);
		}
	}
}

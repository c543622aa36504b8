/*
 * Holds the WebView with id webview from the map row, which OkrugAdapter loads and OkrugMapClient
 * sends scripts to.
 */
package com.jalmerex.ruregions.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.jalmerex.ruregions.R;

public class OkrugMapViewHolder extends RecyclerView.ViewHolder {

	public WebView webView;

	public OkrugMapViewHolder(View itemView) {
		super(itemView);

		webView = (WebView) itemView.findViewById(R.id.webview);

	}
}

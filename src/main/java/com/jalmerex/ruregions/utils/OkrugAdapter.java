/*
 * Backs a RecyclerView with one map row followed by info rows for the okrug group held in
 * RURegions. Position 0 becomes a WebView that renders the html string; every other position shows
 * the group's city, area, population and density. Once the page loads, OkrugMapClient colours the
 * group's regions through runJavascript, which posts each script to the WebView. The row count
 * comes from the length of the items array.
 */
package com.jalmerex.ruregions.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalmerex.ruregions.R;
import com.jalmerex.ruregions.RURegions;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class OkrugAdapter extends RecyclerView.Adapter {

	private final Activity activity;
	private String[] items;
	public String html;
	private Typeface typeface;
	public RURegions regions;

	public OkrugAdapter(Activity activity, String[] items, String html, RURegions regions) {

		this.activity = activity;
		this.items	 = items;
		this.html = html;
		this.regions = regions;

		typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/RobotoCondensed-Regular.ttf");
	}

	@Override
	public int getItemViewType(int position) {

		// какому холдеру соответствует позиция
		switch (position) {
		case 0:
			return 0;
		default:
			return 1;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// создаем два разных вьюхолдера. В каждом - своя вьюшка

		switch (viewType) {
		// в зависимости от значения viewType создаем вьюхолдеры разных типов
		case 0:
			View v0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.okrug_view_map, parent, false);
			return new OkrugMapViewHolder(v0);
		case 1:
			View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.okrug_view_info, parent, false);
			return new OkrugInfoViewHolder(v1);
		default:
			// Never reached for the two types that getItemViewType returns.
			return null;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		// Branches on position, which matches getItemViewType, so each cast below gets the holder
		// type created for that position.
		if (position == 0) {

			// РЕАЛИЗАЦИЯ ЗАГРУЗКИ

			OkrugMapViewHolder mapHolder = (OkrugMapViewHolder) holder;
			mapHolder.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", "about:blank");

			// Включаем JavaScript
			mapHolder.webView.getSettings().setJavaScriptEnabled(true);

			// Zoom out to fit the page width and honour a wide viewport, so the whole map fits in
			// the row.
			mapHolder.webView.getSettings().setLoadWithOverviewMode(true);
			mapHolder.webView.getSettings().setUseWideViewPort(true);

			// делаем WebView прозрачным (без белого фона)
			mapHolder.webView.setBackgroundColor(Color.TRANSPARENT);
			mapHolder.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

			// The client needs the adapter for the region data and script posting, and this holder
			// for the WebView to script.
			mapHolder.webView.setWebViewClient(new OkrugMapClient(this, mapHolder));

			WebSettings webSettings = mapHolder.webView.getSettings();

			webSettings.setDefaultTextEncodingName("utf-8");
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

			// MapTouchBlocker returns true for every touch, consuming it, so the map can't be
			// scrolled or zoomed.
			mapHolder.webView.setOnTouchListener(new MapTouchBlocker(this));

		} else {

			OkrugInfoViewHolder infoHolder = (OkrugInfoViewHolder) holder;

			DecimalFormatSymbols symbols = new DecimalFormatSymbols();
			symbols.setGroupingSeparator(' ');

			// Groups digits in threes with a space and prints no fraction digits, e.g. 1234567
			// formats as "1 234 567".
			DecimalFormat formatter = new DecimalFormat("#,###", symbols);

			infoHolder.city.setText(regions.getOkrugGroup().city);
			infoHolder.city.setTypeface(typeface);

			String area = formatter.format(regions.getOkrugGroup().area);
			// %14s right-aligns the number in 14 characters so the units line up, e.g. "1 234 567"
			// (9 chars) gets 5 leading spaces; longer strings aren't cut.
			infoHolder.square.setText(String.format("%14s", area) + " км2");
			infoHolder.square.setTypeface(typeface);

			String population = formatter.format(regions.getOkrugGroup().population);
			infoHolder.people.setText(String.format("%14s", population) + " чел");

			infoHolder.people.setTypeface(typeface);

			String density = formatter.format(regions.getOkrugGroup().density);

			infoHolder.density.setText(String.format("%14s", density) + " чел/км2");
			infoHolder.density.setTypeface(typeface);

			infoHolder.labelOne.setTypeface(typeface);
			infoHolder.labelTwo.setTypeface(typeface);
			infoHolder.labelThree.setTypeface(typeface);
			infoHolder.labelFour.setTypeface(typeface);
		}
	}


	@Override
	public int getItemCount() {
		return items.length;
	}

	// запуск JavaScript
	public void runJavascript(String script, WebView webView) {
		// View.post queues the script to run later on the UI thread instead of running it inside
		// the caller.
		webView.post(new ScriptRunnable(this, webView, script));
	}
}

/*
 * Builds one region's detail list: a WebView map at position 0, a statistics card at position 1,
 * and justified text rows after that. Each text row shows the labels entry at its own index. The
 * map row loads its page from a raw resource and attaches a page client that highlights the region
 * once loaded, plus a touch-swallowing listener. Scripts reach the page through runScript, and
 * both the region data and the raw page come from the shared regions object.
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

public class RegionAdapter extends RecyclerView.Adapter {

    private final Activity activity;
    private Typeface typeface;
    private String[] labels;
    public RURegions regions;
    /**
     * Built once in the constructor and reused on every bind of the statistics card.
     */
    public DecimalFormat numberFormat;

    public RegionAdapter(final Activity activity, final String[] labels, final RURegions regions) {
        this.activity = activity;
        this.labels = labels;
        this.regions = regions;
        typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/RobotoCondensed-Regular.ttf");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        // "#,###" groups thousands with no fraction digits, so 1234567 formats as "1 234 567" with
        // the space separator.
        numberFormat = new DecimalFormat("#,###", symbols);
    }

    @Override
    public int getItemViewType(final int position) {
        int type;

        // These three values must match the cases in onCreateViewHolder and the position tests in
        // onBindViewHolder.
        switch (position) {
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
            default:
                type = 2;
                break;
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;

        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.region_view_map, parent, false);
                holder = new RegionMapHolder(view);
                break;

            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.global_russia_info, parent, false);
                holder = new RegionInfoHolder(view);
                break;

            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.region_view_geo, parent, false);
                holder = new RegionGeoHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (position == 0) {
            final RegionMapHolder regionMapHolder = (RegionMapHolder) holder;
            // The map markup is read from the raw resource again on every bind of this row.
            regionMapHolder.webView.loadDataWithBaseURL(null, regions.readRawResource(R.raw.plotn_map), "text/html", "utf-8", "about:blank");
            // JavaScript must be enabled for the fillRegion call that runs when the page finishes.
            regionMapHolder.webView.getSettings().setJavaScriptEnabled(true);
            regionMapHolder.webView.getSettings().setLoadWithOverviewMode(true);
            regionMapHolder.webView.getSettings().setUseWideViewPort(true);
            regionMapHolder.webView.setBackgroundColor(Color.TRANSPARENT);
            regionMapHolder.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            // The client reads the current region's iso code and posts the highlight script to
            // this holder's WebView.
            regionMapHolder.webView.setWebViewClient(new RegionPageClient(this, regionMapHolder));

            WebSettings settings = regionMapHolder.webView.getSettings();
            settings.setDefaultTextEncodingName("utf-8");
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            regionMapHolder.webView.setOnTouchListener(new RegionTouchBlocker(this));
        } else if (position == 1) {

            final RegionInfoHolder regionInfoHolder = (RegionInfoHolder) holder;

            regionInfoHolder.label1.setTypeface(typeface);
            regionInfoHolder.label1.setText("Адм.центр");
            regionInfoHolder.label2.setTypeface(typeface);
            regionInfoHolder.label2.setText("Численность, чел.");
            regionInfoHolder.label3.setTypeface(typeface);
            // label3 shows the admin centre after a fixed prefix, while text3 below holds that
            // centre's population.
            String s = "в т.ч. " + regions.getRegion().adminCenter;
            regionInfoHolder.label3.setText(s);
            regionInfoHolder.text1.setTypeface(typeface);
            regionInfoHolder.text1.setText(regions.getRegion().adminCenter);
            regionInfoHolder.text2.setTypeface(typeface);
            // The urban and rural counts are strings and must parse as ints. For example,
            // "1000000" and "234567" sum to 1234567, which formats as "1 234 567" and is
            // left-padded to 14 characters.
            s = String.format("%14s", numberFormat.format(Integer.parseInt(regions.getRegion().urbanPopulation2015) + Integer.parseInt(regions.getRegion().ruralPopulation2015)));
            regionInfoHolder.text2.setText(s);
            regionInfoHolder.text3.setTypeface(typeface);
            s = String.format("%14s", numberFormat.format(Integer.parseInt(regions.getRegion().adminCenterPopulation)));
            regionInfoHolder.text3.setText(s);
        } else {
            final RegionGeoHolder regionGeoHolder = (RegionGeoHolder) holder;
            // Rows from position 2 on show their own labels entry; entries 0 and 1 only count
            // toward getItemCount.
            regionGeoHolder.geoInfo.setText(labels[position]);
            regionGeoHolder.geoInfo.setTypeface(typeface);
        }
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    /**
     * Queues the script on the WebView's thread, wrapped in a runnable that loads it as a
     * javascript: URL.
     */
    public void runScript(String script, WebView webView) {
        webView.post(new RegionScriptRunnable(this, webView, script));
    }
}

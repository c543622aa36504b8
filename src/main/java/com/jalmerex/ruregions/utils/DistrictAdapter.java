/*
 * Shows a district as a list of two row kinds: position 0 is a WebView map and every later
 * position is a statistics card. The row count comes from the labels array, while the figures come
 * from the shared regions object's district group. Binding the map row loads the given HTML and
 * attaches two helpers: a page client that highlights the district's regions after loading, and a
 * listener that swallows touches. The client calls runScript, which posts each script to the
 * WebView as its own runnable.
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

public class DistrictAdapter extends RecyclerView.Adapter {

    private final Activity activity;
    private Typeface typeface;
    private String[] labels;
    /**
     * Public so the page client can read the district group's entries when the map finishes
     * loading.
     */
    public RURegions regions;
    /**
     * HTML map page loaded into the WebView each time position 0 is bound.
     */
    public String html;

    public DistrictAdapter(final Activity activity, final String[] labels, final String html, final RURegions regions) {
        this.activity = activity;
        this.labels = labels;
        this.html = html;
        this.regions = regions;
        typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/RobotoCondensed-Regular.ttf");
    }

    @Override
    public int getItemViewType(final int position) {
        // Position 0 maps to type 0 (map) and every other position to type 1 (info card);
        // onCreateViewHolder and onBindViewHolder rely on exactly this split.
        int type = 1;

        switch (position) {
            case 0: type = 0; break;
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Stays null for any view type other than 0 or 1, but getItemViewType only produces those
        // two.
        RecyclerView.ViewHolder holder = null;
        View view = null;

        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.okrug_view_map, parent, false);
                holder = new DistrictMapHolder(view);
                break;

            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.okrug_view_info, parent, false);
                holder = new DistrictInfoHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (position == 0) {

            final DistrictMapHolder districtMapHolder = (DistrictMapHolder) holder;
            // With a null base URL the markup is loaded as inline data, and about:blank is
            // recorded as its history entry.
            districtMapHolder.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", "about:blank");
            // JavaScript must be on for the fillRegion calls that the page client issues.
            districtMapHolder.webView.getSettings().setJavaScriptEnabled(true);
            districtMapHolder.webView.getSettings().setLoadWithOverviewMode(true);
            districtMapHolder.webView.getSettings().setUseWideViewPort(true);
            // A transparent background lets the row's own background show through the page.
            districtMapHolder.webView.setBackgroundColor(Color.TRANSPARENT);
            districtMapHolder.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            // The client keeps this adapter and holder so it can read the regions and post scripts
            // to this holder's WebView.
            districtMapHolder.webView.setWebViewClient(new DistrictPageClient(this, districtMapHolder));

            WebSettings settings = districtMapHolder.webView.getSettings();
            settings.setDefaultTextEncodingName("utf-8");
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            districtMapHolder.webView.setOnTouchListener(new DistrictTouchBlocker(this));
        } else {

            final DistrictInfoHolder districtInfoHolder = (DistrictInfoHolder) holder;

            // The grouping separator is a space, so 1234567 with "#,###" becomes "1 234 567". The
            // %14s below then left-pads that 9-character string with 5 spaces, which lines the
            // values up on the right.
            final DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setGroupingSeparator(' ');
            final DecimalFormat formatter = new DecimalFormat("#,###", symbols);

            // city and label1 are cleared on every bind; label2 to label4 only get the font and
            // keep their layout text.
            districtInfoHolder.city.setText("");
            districtInfoHolder.city.setTypeface(typeface);

            // Area, population and density all come from the district group and use the same
            // pattern, so any fraction is rounded off before the unit suffix is appended.
            String s = String.format("%14s", formatter.format(regions.getEkrayonGroup().area)) + " км2";
            districtInfoHolder.square.setText(s);
            districtInfoHolder.square.setTypeface(typeface);

            s = String.format("%14s", formatter.format(regions.getEkrayonGroup().population)) + " чел";
            districtInfoHolder.people.setText(s);
            districtInfoHolder.people.setTypeface(typeface);

            s = String.format("%14s", formatter.format(regions.getEkrayonGroup().density)) + " чел/км2";
            districtInfoHolder.density.setText(s);
            districtInfoHolder.density.setTypeface(typeface);

            districtInfoHolder.label1.setTypeface(typeface);
            districtInfoHolder.label1.setText("");

            districtInfoHolder.label2.setTypeface(typeface);

            districtInfoHolder.label3.setTypeface(typeface);

            districtInfoHolder.label4.setTypeface(typeface);
        }
    }

    @Override
    public int getItemCount() {
        // One row per label; the label text itself is never shown here, only the array length is
        // used.
        return labels.length;
    }

    /**
     * Posting queues the script on the WebView's thread instead of running it inline; each script
     * gets its own runnable.
     */
    public void runScript(String script, WebView webView) {
        webView.post(new DistrictScriptRunnable(this, webView, script));
    }
}

/*
 * Colours each member region once the district map page has finished loading. It walks the
 * district group's entries and collects the map id of every non-section entry. It then asks the
 * adapter to run one fillRegion script per id on this holder's WebView.
 */
package com.jalmerex.ruregions.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalmerex.ruregions.ListEntry;
import com.jalmerex.ruregions.ListItem;

import java.util.ArrayList;

class DistrictPageClient extends WebViewClient {
    private final DistrictMapHolder holder;
    final DistrictAdapter adapter;

    DistrictPageClient(final DistrictAdapter adapter, final DistrictMapHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    // Once the map page has loaded, highlight every region of the district.
    @Override
    public void onPageFinished(final WebView view, final String url) {
        final ArrayList<String> regionIds = new ArrayList<>();

        final int size = adapter.regions.getEkrayonGroup().entries.size();
        for (int i = 0; i < size; i++) {
            final ListItem item = adapter.regions.getEkrayonGroup().entries.get(i);
            // Section items are skipped, and every other item is cast to ListEntry to read its
            // mapId.
            if (!item.isSection()) {
                final ListEntry entry = (ListEntry) item;
                regionIds.add(entry.mapId);
            }
        }
        // Each id becomes its own posted script in list order, so three entries give three
        // separate fillRegion calls.
        for (int i = 0; i < regionIds.size(); i++) {
            final String script = "fillRegion('" + regionIds.get(i) + "','#c41414');";
            adapter.runScript(script, holder.webView);
        }
    }

}

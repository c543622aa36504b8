/*
 * Colors the density map once its page has loaded. For each region from the activity it picks one
 * of five fill colors by population density and runs fillRegion with the region's map id through
 * runScript.
 */
package com.jalmerex.ruregions;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

class RegionMapWebViewClient extends WebViewClient {
    final RegionFragment outer;

    RegionMapWebViewClient(RegionFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ArrayList<ListItem> regions = new ArrayList<ListItem>();

        for (int i = 0; i < outer.activity.getRegions().size(); i++) {
            regions.add(outer.activity.getRegions().get(i));

        }

        int size = regions.size();

        for (int i = 0; i < size; i++) {
            // Every item from getRegions must be a Region, or this cast throws.
            final Region reg = (Region) regions.get(i);

            String function = "";

            // The bands are below 1, 1 to 9, 10 to 29, 30 to 49, and 50 or more; for example,
            // density "25" gives the third color. density must parse as an int, or parseInt
            // throws.
            if (Integer.parseInt(reg.density) < 1) {
                function = "fillRegion('" + reg.mapId + "','#a1e7a1');";
            } else if (Integer.parseInt(reg.density) >= 1 && Integer.parseInt(reg.density) < 10) {
                function = "fillRegion('" + reg.mapId + "','#14c414');";

            } else if (Integer.parseInt(reg.density) >= 10 && Integer.parseInt(reg.density) < 30) {
                function = "fillRegion('" + reg.mapId + "','#e7f230');";

            } else if (Integer.parseInt(reg.density) >= 30 && Integer.parseInt(reg.density) < 50) {
                function = "fillRegion('" + reg.mapId + "','#f9a912');";

            } else {
                function = "fillRegion('" + reg.mapId + "','#c41414');";
            }

            outer.runScript(function);
        }
    }
}

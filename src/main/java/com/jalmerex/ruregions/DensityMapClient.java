/*
 * Colors the density map once its page has loaded. After loading, the WebView gets a transparent
 * background. Then each region gets a fill color chosen from its density, and the page's
 * fillRegion function is run through StatPageFragment.evaluateScript. The color bands have upper
 * bounds of 1, 10, 30 and 50, with one more band for everything at or above 50.
 */
package com.jalmerex.ruregions;

import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

class DensityMapClient extends WebViewClient {

    final StatPageFragment owner;

    DensityMapClient(StatPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.setBackgroundColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            Log.v("xml", "hard");
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        // The regions are copied into a local list here, and the coloring loop walks this copy.
        ArrayList regionList = new ArrayList();
        for(int position = 0; position < owner.activity.getRegions().size(); position++){
            regionList.add(owner.activity.getRegions().get(position));
        }
        for (int i = 0; i < regionList.size(); i++) {
            Region rg = (Region) regionList.get(i);

            String js;
            // Bands are tested from the lowest up, and each match continues to the next region.
            // Density "25" fails the < 1 and < 10 tests and takes the < 30 color, and 50 or more
            // falls through to the last color. The density must parse as an integer.
            if (Integer.parseInt(rg.density) < 1) {
                js = "fillRegion('" + rg.mapId + "','#a1e7a1');";
                owner.evaluateScript(js, view);
                continue;
            }
            if (Integer.parseInt(rg.density) < 10) {
                js = "fillRegion('" + rg.mapId + "','#14c414');";
                owner.evaluateScript(js, view);
                continue;
            }
            if (Integer.parseInt(rg.density) < 30) {
                js = "fillRegion('" + rg.mapId + "','#e7f230');";
                owner.evaluateScript(js, view);
                continue;
            }
            if (Integer.parseInt(rg.density) < 50) {
                js = "fillRegion('" + rg.mapId + "','#f9a912');";
                owner.evaluateScript(js, view);
                continue;
            }

            js = "fillRegion('" + rg.mapId + "','#c41414');";
            owner.evaluateScript(js, view);

        }

    }
}

/*
 * Opens the url of a tapped row from fragment.items through an ACTION_VIEW intent; null items and
 * section headers do nothing.
 */
package com.jalmerex.ruregions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

//Клик по ListEntry
class ItemClickListener implements AdapterView.OnItemClickListener {
    final InfoFragment fragment;

    ItemClickListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    //Переход при клике
    public void onItemClick(AdapterView parent, View v, int position,
            long id) {
    	ListItem i = fragment.items.get(position);
        if (i != null) {
        	if(!i.isSection()) {
        		// The position indexes fragment.items directly, so the adapter's rows must stay in
        		// the same order as that list.
        		ListEntry ei = fragment.items.get(position);
     	    	Intent intent = new Intent(Intent.ACTION_VIEW);

                intent.setData(Uri.parse(ei.url));
                fragment.startActivity(intent);
        	 }
        }
    }
}

/*
 * Handles the search dialog's Найти button: reads the typed code, hides the keyboard, and scans
 * the application's region list for an entry whose comma-separated codes contain it. A match is
 * stored in selectedRegion for SearchDialogDismissListener to act on once the dialog closes.
 */
package com.jalmerex.ruregions;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class RegionSearchClickListener implements DialogInterface.OnClickListener {
    final RegionFragment outer;
    private final EditText searchField;

    RegionSearchClickListener(RegionFragment fragment, EditText searchField) {
        outer = fragment;
        this.searchField = searchField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.searchText = searchField.getText().toString(); // вводимый код ГИБДД
        searchField.setSelected(false);

        InputMethodManager imm = (InputMethodManager) outer.activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);

        if (outer.searchText == null || outer.searchText.isEmpty())
            return;

        // A one-character input is never searched and leaves selectedRegion null; with the
        // three-character filter, only two- or three-digit codes can match.
        if (outer.searchText.length() > 1) {
            for (int i = 0; i < outer.app.getRegionList().size(); i++) {
                if (!outer.app.getRegionList().get(i).isSection()) {
                    ListEntry entry = (ListEntry) outer.app.getRegionList().get(i);
                    String[] codes = entry.codes.split("[,]");

                    // Each comma-separated piece is compared exactly and the first matching entry
                    // wins: codes "77,97" match "97" but not "077".
                    for (String s : codes) {
                        if (s.equals(outer.searchText)) {
                            outer.selectedRegion = entry;

                            return;

                        }
                    }
                }
            }
        }
    }
}

/*
 * Acts on the region picked in the traffic-code search dialog once that dialog closes by any
 * route. On extra-large screens it loads the region into the application and sends "1" to the
 * navigator; otherwise it opens RegionActivity with the region's name, flag and full name and a
 * slide transition.
 */
package com.jalmerex.ruregions;

import android.content.DialogInterface;
import android.content.Intent;

class SearchDialogDismissListener implements DialogInterface.OnDismissListener {
    final RegionFragment outer;

    SearchDialogDismissListener(RegionFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Null after Отмена or an unmatched code, because onClick clears it before showing the
        // dialog.
        if (outer.selectedRegion != null) {
            if (RegionFragment.isXLargeScreen(outer.activity)) {
                outer.app.loadRegion(outer.selectedRegion.name);
                outer.navigator.onResult(String.valueOf(1));
            } else {
            Intent i = new Intent(outer.activity, RegionActivity.class); // создаём намерение
                i.putExtra("name", outer.selectedRegion.name); // Передаём в активити код
                i.putExtra("flag", outer.selectedRegion.flag); // Передаём в активити флаг
                i.putExtra("fullname", outer.selectedRegion.fullName); // Передаём в активити название субъекта
            outer.startActivity(i); // Запускаем активити

                outer.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }
}

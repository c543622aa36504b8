package com.jalmerex.ruregions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }
    void run() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(loading).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 7; i++) {
            main.showSection(i); shadowOf(Looper.getMainLooper()).idle();
            StringBuilder sb = new StringBuilder(); texts(main.getWindow().getDecorView(), sb);
            System.out.println("SECTION " + i + ": " + sb);
        }
        Intent ri = new Intent(main, RegionActivity.class).putExtra("name", "Москва");
        RegionActivity ra = Robolectric.buildActivity(RegionActivity.class, ri).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder sb = new StringBuilder(); texts(ra.getWindow().getDecorView(), sb);
        System.out.println("REGION: " + sb);
        Intent oi = new Intent(main, OkrugActivity.class).putExtra("id", "1").putExtra("city", "Москва").putExtra("shortname", "Центральный ФО").putExtra("site", "");
        OkrugActivity oa = Robolectric.buildActivity(OkrugActivity.class, oi).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        sb = new StringBuilder(); texts(oa.getWindow().getDecorView(), sb);
        System.out.println("OKRUG: " + sb);
        EkrayonActivity ea = Robolectric.buildActivity(EkrayonActivity.class, new Intent(oi).setClass(main, EkrayonActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        sb = new StringBuilder(); texts(ea.getWindow().getDecorView(), sb);
        System.out.println("EKR: " + sb);
    }
    @Test public void phone() { run(); }
    @Test @Config(qualifiers = "xlarge-land") public void tablet() { run(); }
}

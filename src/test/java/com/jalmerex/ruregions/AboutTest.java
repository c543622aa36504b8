/*
 * Opens the about section from the drawer and checks both of its tabs. On the sources page, the
 * sources text must show and the rate button must start a view intent for the app's market page.
 * On the other-apps page, tapping a row must start a view intent for that app's store page. Last,
 * the apps page is dropped and created again through the pager adapter, and its fresh view must
 * show the full list again.
 */
package com.jalmerex.ruregions;

import static com.jalmerex.ruregions.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutRatesThisAppAndOpensTheOtherApps() {
        MainActivity main = launch();
        // Drawer row 6 is the section whose pager has the two about tabs. openSection waits out
        // the drawer animation so the fragment is in place before it is read.
        openSection(main, 6);
        ViewPager pager = pager(content(main).getView());
        assertEquals(Arrays.asList("Источники", "Другие приложения"), tabTitles(pager));

        View sources = page(pager, 0);
        assertNotNull(findText(sources, main.getString(R.string.sources_text)));
        sources.findViewById(R.id.rate).performClick();
        Intent rate = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.jalmerex.ruregions", rate.getDataString());

        ListView apps = (ListView) page(pager, 1).findViewById(R.id.list);
        // The list holds four rows, and row 1 is the loan calculator, so tapping that row must
        // open the store page of that app's package.
        assertEquals(4, apps.getCount());
        assertEquals(Arrays.asList("Кредитный калькулятор", "В помощь заемщику"), texts(apps.getChildAt(1)));
        apps.performItemClick(apps.getChildAt(1), 1, 1);
        Intent app = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.loancalculator", app.getDataString());

        // A page the pager drops is detached, and attached again with a new view.
        PagerAdapter adapter = pager.getAdapter();
        // finishUpdate commits the adapter's pending detach and attach, so each step is applied
        // before the next one and before the view is read.
        Fragment appsPage = (Fragment) adapter.instantiateItem(pager, 1);
        adapter.destroyItem(pager, 1, appsPage);
        adapter.finishUpdate(pager);
        adapter.instantiateItem(pager, 1);
        adapter.finishUpdate(pager);
        // appsPage is the fragment object held before the drop, so a full count here shows that
        // the list was filled again on its re-created view.
        assertEquals(4, ((ListView) appsPage.getView().findViewById(R.id.list)).getCount());
    }
}

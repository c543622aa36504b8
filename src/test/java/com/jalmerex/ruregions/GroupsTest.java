/*
 * Checks the federal-district and economic-region sections: their lists, the detail screen a row
 * opens on a phone, and the two-pane tablet layout. checkInfoAndMembers checks the Info tab
 * against the app's own database. It builds the expected map fill scripts from the iso codes of
 * the group's regions, compares them with the scripts the map page runs, and then reads the
 * figures card. A member tap either starts a region activity or, on a tablet, switches
 * MainActivity to the regions section with that region chosen.
 */
package com.jalmerex.ruregions;

import static com.jalmerex.ruregions.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString().trim();
    }

    /** Taps a row of a section's list and returns the intent it started, if any. */
    private static Intent tapRow(MainActivity main, int section, int position) {
        openSection(main, section);
        // The list is read after tapRow has opened the section, so it belongs to the fragment now
        // in the content frame.
        ListView list = (ListView) content(main).getView().findViewById(R.id.list);
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
        return nextStarted(main);
    }

    private static List<String> isoCodes(MainActivity main, String column, String id) {
        // column is always one of the test's fixed names and is joined into the SQL, while id is
        // bound as an argument. Ordering by number gives the order in which the map is expected to
        // fill the regions.
        Cursor cursor = main.regions.getDatabase().rawQuery("SELECT iso FROM regionData WHERE " + column + "=? ORDER BY number", new String[] {id});
        List<String> codes = new ArrayList<String>();
        while (cursor.moveToNext()) {
            codes.add(cursor.getString(0));
        }
        cursor.close();
        return codes;
    }

    /** The map's fills for a group's regions, in list order. */
    private static List<String> fills(List<String> codes, String colour) {
        List<String> scripts = new ArrayList<String>();
        for (String code : codes) {
            // For a code X and the colour #CD0A0A, this gives
            // javascript:fillRegion('X','#CD0A0A');.
            scripts.add("javascript:fillRegion('" + code + "','" + colour + "');");
        }
        return scripts;
    }

    private static void checkInfoAndMembers(MainActivity main, View root, String column, String id, String colour,
            String centre, String area, String people, String density) {
        ViewPager pager = pager(root);
        assertEquals(Arrays.asList("Инфо", "Состав"), tabTitles(pager));
        RecyclerView info = (RecyclerView) page(pager, 0).findViewById(R.id.my_recycler_view);
        // Child 0 of the info list holds the map web view and child 1 the figures card. Both must
        // be laid out for getChildAt to return them.
        assertEquals(fills(isoCodes(main, column, id), colour), mapScripts((WebView) info.getChildAt(0).findViewById(R.id.webview)));
        View card = info.getChildAt(1);
        assertEquals(centre, text(card, R.id.city));
        // The app appends the units. The figures are passed in already grouped with spaces, for
        // example "304 707" becomes "304 707 км2".
        assertEquals(area + " км2", text(card, R.id.square));
        assertEquals(people + " чел", text(card, R.id.people));
        assertEquals(density + " чел/км2", text(card, R.id.plotn));
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    public void okrugOpensWithItsFiguresAndItsRegionsOpenToo() {
        MainActivity main = launch();
        openSection(main, 2);
        ListView list = (ListView) content(main).getView().findViewById(R.id.list);
        assertEquals(8, list.getCount());
        assertEquals("Приволжский ФО", text(list.getChildAt(4), R.id.list_item_entry_title));
        assertEquals("Приволжский федеральный округ", text(list.getChildAt(4), R.id.list_item_entry_summary));

        // tapRow opens the section again before it taps. The intent carries district id 5 and its
        // centre, which the detail screen must then show.
        Intent intent = tapRow(main, 2, 4);
        assertEquals(OkrugActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5", intent.getStringExtra("id"));
        assertEquals("Нижний Новгород", intent.getStringExtra("city"));
        OkrugActivity okrug = start(OkrugActivity.class, intent);
        View root = okrug.findViewById(R.id.region_detail_layout);
        assertEquals("Приволжский ФО", text(root, R.id.title));
        checkInfoAndMembers(main, root, "okrug", "5", "#CD0A0A", "Нижний Новгород", "304 707", "9 762 100", "32");

        ListView members = (ListView) page(pager(root), 1).findViewById(R.id.list);
        // The members list is grouped. A header row for each kind is followed by member rows, each
        // showing a name and a capital. So child 3 is the Пермский край row, not the Края header.
        assertEquals(Arrays.asList("Республики", "Республика Татарстан", "Казань", "Края", "Пермский край", "Пермь",
                "Области", "Нижегородская область", "Нижний Новгород"), texts(members));
        members.performItemClick(members.getChildAt(3), 3, 3);
        assertEquals("Пермский край", nextStarted(okrug).getStringExtra("name"));
    }

    @Test
    public void economicRegionOpensWithItsFiguresAndItsRegionsOpenToo() {
        MainActivity main = launch();
        Intent intent = tapRow(main, 3, 6);
        assertEquals(EkrayonActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Северо-Кавказский эк.район", intent.getStringExtra("shortname"));
        EkrayonActivity ekrayon = start(EkrayonActivity.class, intent);
        View root = ekrayon.findViewById(R.id.region_detail_layout);
        assertEquals("Северо-Кавказский эк.район", text(root, R.id.title));
        // This region's centre is blank, so the city field must read as an empty string once
        // trimmed.
        checkInfoAndMembers(main, root, "ekrayon", "7", "#c41414", "", "149 437", "8 700 900", "58");

        ListView members = (ListView) page(pager(root), 1).findViewById(R.id.list);
        // Tapping a member row starts a region screen named by the name extra.
        members.performItemClick(members.getChildAt(1), 1, 1);
        assertEquals("Республика Адыгея", nextStarted(ekrayon).getStringExtra("name"));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletPanesShowTheGroupAndItsRegionsOpenTheRegionsSection() {
        MainActivity main = launch();
        openSection(main, 2);
        // On a tablet the first district is chosen from the start. Tapping row 6 changes the
        // shared group in RURegions and shows it in the pane instead of starting an activity, so
        // tapRow returns null.
        assertEquals("Центральный ФО", main.regions.getOkrugGroup().title);
        assertNull(tapRow(main, 2, 6));
        assertEquals("Сибирский ФО", main.regions.getOkrugGroup().title);
        View pane = main.findViewById(R.id.region_detail);
        ListView members = (ListView) page(pager(pane), 1).findViewById(R.id.list);
        members.performItemClick(members.getChildAt(1), 1, 1);
        idle();
        // A member tap in the pane switches the main screen to section 1 and makes that member the
        // shared current region.
        assertEquals(1, main.currentPosition);
        assertEquals("Красноярский край", main.regions.getRegion().shortName);

        openSection(main, 3);
        assertEquals("Центральный эк.район", main.regions.getEkrayonGroup().title);
        assertNull(tapRow(main, 3, 5));
        // The action bar title follows the chosen economic region.
        assertEquals("Поволжский эк.район", ((TextView) main.findViewById(R.id.abTitle)).getText().toString());
        members = (ListView) page(pager(main.findViewById(R.id.region_detail)), 1).findViewById(R.id.list);
        members.performItemClick(members.getChildAt(1), 1, 1);
        idle();
        assertEquals(1, main.currentPosition);
        assertEquals("Республика Татарстан", main.regions.getRegion().shortName);
    }
}

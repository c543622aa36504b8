/*
 * Robolectric tests of the statistics section, checked against the regionData table. topTen() asks
 * SQL for the ten largest values of a figure, and shown() reads a ranking page in the same shape:
 * the leading region's name, then every value. The density map's fill scripts are checked against
 * band(), first for the real regions and then for made-up regions on the band edges. The last test
 * sorts a copy of the regions with the growth comparators.
 */
package com.jalmerex.ruregions;

import static com.jalmerex.ruregions.AppTestSupport.*;
import static org.junit.Assert.*;

import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    private static String grouped(int number) {
        // Groups thousands with plain spaces whatever the default locale's separator is: 1234567
        // gives "1 234 567".
        return String.format("%,d", number).replace(',', ' ').replace('\u00a0', ' ');
    }

    /** The ten largest values of a figure and the region with the largest, from the database. */
    private static List<String> topTen(MainActivity main, String figure) {
        // The figure is spliced into the query as an SQL expression named f. The result is the top
        // region's shortname and then ten grouped values, for example ["Москва", "12 000 000", …].
        Cursor cursor = main.regions.getDatabase().rawQuery(
                "SELECT shortname, " + figure + " AS f FROM regionData ORDER BY f DESC LIMIT 10", null);
        List<String> out = new ArrayList<String>();
        while (cursor.moveToNext()) {
            if (out.isEmpty()) {
                out.add(cursor.getString(0));
            }
            out.add(grouped(cursor.getInt(1)));
        }
        cursor.close();
        return out;
    }

    /** The first row's region, then every row's value, as the page's list shows them. */
    private static List<String> shown(View page) {
        ListView list = (ListView) page.findViewById(R.id.list);
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built straight from the adapter with no convertView, so all rows are
            // read, not only those laid out on screen.
            View row = list.getAdapter().getView(i, null, list);
            if (i == 0) {
                out.add(((TextView) row.findViewById(R.id.regionName)).getText().toString());
            }
            out.add(((TextView) row.findViewById(R.id.value)).getText().toString().trim());
        }
        return out;
    }

    private static ViewPager statistics(MainActivity main) {
        // Drawer item 5 is the statistics section.
        openSection(main, 5);
        return pager(content(main).getView());
    }

    @Test
    public void rankingsListTheTenLargestOfTheirFigure() {
        MainActivity main = launch();
        ViewPager pager = statistics(main);
        assertEquals(Arrays.asList("Численность", "Площадь", "Плотность населения", "Валовый продукт, млн.руб.",
                "Рост ВРП, млн.руб.", "Рост ВРП, %"), tabTitles(pager));
        assertEquals(topTen(main, "cpeople2015 + vpeople2015"), shown(page(pager, 0)));
        assertEquals(topTen(main, "square"), shown(page(pager, 1)));
        assertEquals(topTen(main, "vrp2012"), shown(page(pager, 3)));
        assertEquals(topTen(main, "vrp2012 - vrp2011"), shown(page(pager, 4)));
        // Page 2 is the density map, checked in its own test. The percent page ranks (vrp2012 -
        // vrp2011) * 100 / vrp2011.
        assertEquals(topTen(main, "(vrp2012 - vrp2011) * 100 / vrp2011"), shown(page(pager, 5)));
    }

    private static String band(int density) {
        // Five bands split at 1, 10, 30 and 50, each edge going to the upper band: 29 gives
        // "#e7f230", 30 gives "#f9a912".
        return density < 1 ? "#a1e7a1" : density < 10 ? "#14c414" : density < 30 ? "#e7f230" : density < 50 ? "#f9a912" : "#c41414";
    }

    @Test
    public void densityMapFillsEveryRegionByItsBand() {
        MainActivity main = launch();
        WebView map = (WebView) page(statistics(main), 2).findViewById(R.id.webview);
        String html = main.regions.readRawResource(R.raw.plotn_map);
        List<String> expected = new ArrayList<String>();
        Cursor cursor = main.regions.getDatabase().rawQuery(
                "SELECT iso, (cpeople2015 + vpeople2015) / square FROM regionData ORDER BY number", null);
        while (cursor.moveToNext()) {
            // Each ISO code must be an element id in the map's HTML, so its fill script has a
            // shape to colour.
            assertTrue(cursor.getString(0), html.contains("id=\"" + cursor.getString(0) + "\""));
            expected.add("javascript:fillRegion('" + cursor.getString(0) + "','" + band(cursor.getInt(1)) + "');");
        }
        cursor.close();
        // The pages sort the shared list, so the regions come in no fixed order.
        List<String> scripts = mapScripts(map);
        Collections.sort(expected);
        Collections.sort(scripts);
        assertEquals(expected, scripts);

        // The band edges, on regions made for them.
        int[] densities = {0, 1, 9, 10, 29, 30, 49, 50};
        // The map reads the shared list from getRegions(), so replacing its contents changes the
        // scripts. These come out in the order the regions were added, and are compared unsorted.
        main.getRegions().clear();
        expected.clear();
        for (int density : densities) {
            main.getRegions().add(new Region("", "", "", "1", "", String.valueOf(density), "", "", "", "R" + density));
            expected.add("javascript:fillRegion('R" + density + "','" + band(density) + "');");
        }
        assertEquals(expected, mapScripts(map));
    }

    @Test
    public void comparatorsPutTheLargestFirstAndFallsLast() {
        // A copy, so sorting here leaves the app's shared list in its order.
        ArrayList<ListItem> regions = new ArrayList<ListItem>(launch().getRegions());
        Collections.sort(regions, new GrowthComparator(null));
        assertEquals("Москва", ((Region) regions.get(0)).name);
        assertEquals("Чукотский автономный округ", ((Region) regions.get(regions.size() - 1)).name);
        // The last region's growth is negative, so a fall sorts after every rise.
        assertTrue(Integer.parseInt(((Region) regions.get(regions.size() - 1)).growth) < 0);
        Collections.sort(regions, new GrowthPercentComparator(null));
        assertEquals("Краснодарский край", ((Region) regions.get(0)).name);
        assertEquals("Чукотский автономный округ", ((Region) regions.get(regions.size() - 1)).name);
    }
}

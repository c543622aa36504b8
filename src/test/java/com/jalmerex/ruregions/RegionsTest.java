/*
 * Robolectric tests of the regions list, the region screen, the name search and the figures the
 * app derives. Each test checks against the app's own regionData table. row() copies a region's
 * columns out of the database, and the tests compare shown texts, formatted by grouped(), with
 * those columns rather than with fixed figures. Screen tests reach a region in one of three ways:
 * by tapping the list, by openRegion() with the same "name" extra the tap sends, or by search(),
 * which drives the MaterialSearchView. The xlarge-land tests take the tablet path, where a tap or
 * a search fills the region_detail pane and starts no activity.
 */
package com.jalmerex.ruregions;

import static com.jalmerex.ruregions.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegionsTest {

    /** One region's columns, by name, straight from the app's database. */
    private static ContentValues row(RURegions app, String shortName) {
        // Every column is stored as its string form, so callers read numbers back with
        // getAsInteger, which parses that string.
        Cursor cursor = app.getDatabase().rawQuery("SELECT * FROM regionData WHERE shortname=?", new String[] {shortName});
        cursor.moveToFirst();
        ContentValues values = new ContentValues();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            values.put(cursor.getColumnName(i), cursor.getString(i));
        }
        cursor.close();
        return values;
    }

    private static String grouped(int number) {
        // Groups thousands with plain spaces, whichever separator the default locale uses: a comma
        // or a no-break space both become ' ', so 1234567 gives "1 234 567".
        return String.format("%,d", number).replace(',', ' ').replace('\u00a0', ' ');
    }

    private static RegionActivity openRegion(MainActivity main, String name) {
        // Sends the same "name" extra that a tap on the list puts in its intent, so the screen
        // opens as it would from the list.
        return start(RegionActivity.class, new Intent(main, RegionActivity.class).putExtra("name", name));
    }

    private static String text(View page, int id) {
        // Trimmed, so spaces around the shown text do not count in the comparisons.
        return ((TextView) page.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void regionListHasTypeHeadersAndATapOpensTheRegion() throws Exception {
        MainActivity main = launch();
        openSection(main, 1);
        ListView list = (ListView) content(main).getView().findViewById(R.id.list);
        assertEquals("Республики", text(list.getChildAt(0), R.id.list_item_section_text));
        View adygea = list.getChildAt(1);
        assertEquals("Республика Адыгея", text(adygea, R.id.list_item_entry_title));
        assertEquals("Майкоп", text(adygea, R.id.list_item_entry_summary));
        ImageView gerb = (ImageView) adygea.findViewById(R.id.gerb);
        // The coat of arms is waited for: up to 100 rounds, each of 20 ms real sleep plus
        // advance(100), until its drawable is a BitmapDrawable. The flag below is read at once,
        // with no wait.
        for (int i = 0; i < 100 && !(gerb.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            advance(100);
        }
        // The shadow of the bitmap records the resource it was decoded from, which identifies the
        // image.
        assertEquals(R.drawable.f01, shadowOf(((BitmapDrawable) gerb.getDrawable()).getBitmap()).getCreatedFromResId());
        ImageView flag = (ImageView) adygea.findViewById(R.id.list_item_entry_drawable);
        assertEquals(R.drawable.img01, shadowOf(((BitmapDrawable) flag.getDrawable()).getBitmap()).getCreatedFromResId());

        // Position 1, because position 0 is the "Республики" header row.
        list.performItemClick(adygea, 1, 1);
        Intent intent = nextStarted(main);
        assertEquals(RegionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Республика Адыгея", intent.getStringExtra("name"));
    }

    /** The colour drawn at a row's bottom-left corner, where no image of the row lies. */
    private static int drawnCorner(View row) {
        // Draws the whole row into a bitmap and reads the bottom-left pixel, so the test checks
        // the colour actually painted, not a property of a drawable.
        Bitmap bitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(bitmap));
        return bitmap.getPixel(0, row.getHeight() - 1);
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabletTapShowsTheRegionInThePaneAndMarksTheRow() {
        MainActivity main = launch();
        openSection(main, 1);
        ListView list = (ListView) content(main).getView().findViewById(R.id.list);
        // Row 3 is never tapped in this test, so its corner gives the colour of an unmarked row.
        int plain = drawnCorner(list.getChildAt(3));
        // Position 0 is the header and 1 is Adygea, so 2 is the second republic.
        int tatarstan = 2;
        View row = list.getChildAt(tatarstan);
        list.performItemClick(row, tatarstan, tatarstan);
        idle();
        // On an xlarge-land screen the tap starts no activity. The region loads into the
        // region_detail pane, and the action bar title follows it.
        assertNull(nextStarted(main));
        assertEquals(0xffcccccc, drawnCorner(row));
        assertEquals("Республика Татарстан", main.regions.getRegion().shortName);
        assertEquals("Республика Татарстан", ((TextView) main.findViewById(R.id.abTitle)).getText().toString());
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.region_detail));

        // A second tap moves the mark: Adygea becomes 0xffcccccc and Tatarstan returns to the
        // unmarked 0xfff2f2f2.
        View adygea = list.getChildAt(1);
        list.performItemClick(adygea, 1, 1);
        idle();
        assertEquals(0xffcccccc, drawnCorner(adygea));
        assertEquals(plain, drawnCorner(row));
        assertEquals(0xfff2f2f2, plain);
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void regionScreenShowsSevenTabsOfItsOwnFigures() {
        MainActivity main = launch();
        ContentValues moscow = row(main.regions, "Москва");
        RegionActivity activity = openRegion(main, "Москва");
        View root = activity.findViewById(R.id.region_detail_layout);
        assertEquals("Москва", text(root, R.id.title));
        ViewPager pager = pager(root);
        assertEquals(Arrays.asList("География", "Природа", "Ресурсы", "Экономика", "Туризм", "Население", "Коды"), tabTitles(pager));

        RecyclerView geography = (RecyclerView) page(pager, 0).findViewById(R.id.my_recycler_view);
        WebView map = (WebView) geography.getChildAt(0).findViewById(R.id.webview);
        // No page really loads here, so onPageFinished is called by hand. The map then runs its
        // fill script with Moscow's ISO code and orange.
        shadowOf(map).getWebViewClient().onPageFinished(map, "about:blank");
        idle();
        assertEquals("javascript:fillRegion('RU-MOW','#FFA500');", shadowOf(map).getLastLoadedUrl());
        View card = geography.getChildAt(1);
        // The population is the urban plus the rural 2015 figure, the same sum the card and the
        // population page show.
        int people = moscow.getAsInteger("cpeople2015") + moscow.getAsInteger("vpeople2015");
        assertEquals("Москва", valueAfter(card, "Адм.центр"));
        assertEquals(grouped(people), valueAfter(card, "Численность, чел."));
        assertEquals(grouped(moscow.getAsInteger("city")), valueAfter(card, "в т.ч. Москва"));
        List<String> rows = new ArrayList<String>();
        // Child 0 is the map and child 1 the summary card, so the text rows start at 2.
        for (int i = 2; i < geography.getChildCount(); i++) {
            rows.add(text(geography.getChildAt(i), R.id.geoInfo));
        }
        List<String> expected = new ArrayList<String>();
        // The area row is fixed text with its own spacing; the same 2561 is the divisor for the
        // density at the population check below.
        expected.add("Площадь региона          2 561 кв.км.");
        expected.addAll(Arrays.asList(moscow.getAsString("geodata").split("\n")));
        expected.add(moscow.getAsString("climat"));
        assertEquals(expected, rows);

        RecyclerView nature = (RecyclerView) page(pager, 1).findViewById(R.id.my_recycler_view);
        assertEquals(moscow.getAsString("nature").split("\n")[1], text(nature.getChildAt(1), R.id.geoInfo));
        assertEquals(moscow.getAsString("resources"), text(page(pager, 2), R.id.geoInfo));

        View economy = page(pager, 3);
        assertEquals(grouped(moscow.getAsInteger("vrp2011")), text(economy, R.id.prev));
        assertEquals(grouped(moscow.getAsInteger("vrp2012")), text(economy, R.id.curr));
        // The third economy figure is the growth: vrp2012 minus vrp2011, grouped like the others.
        assertEquals(grouped(moscow.getAsInteger("vrp2012") - moscow.getAsInteger("vrp2011")), text(economy, R.id.diff));
        assertEquals(moscow.getAsString("economic"), text(economy, R.id.geoInfo));
        assertEquals("Центральный эк.район", text(economy, R.id.ekrayon));
        assertEquals(moscow.getAsString("tourizm"), text(page(pager, 4), R.id.geoInfo));

        View population = page(pager, 5);
        assertEquals(grouped(moscow.getAsInteger("cpeoplen")), text(population, R.id.cityOld));
        assertEquals(grouped(moscow.getAsInteger("cpeople2015")), text(population, R.id.cityNew));
        assertEquals(grouped(moscow.getAsInteger("vpeople2015")), text(population, R.id.vilNew));
        assertEquals(grouped(people), text(population, R.id.allNew));
        assertEquals(Color.GREEN, ((TextView) population.findViewById(R.id.cityNew)).getCurrentTextColor());
        // The density is an integer division: for example, 12 000 000 people / 2561 gives 4685.
        assertEquals(grouped(people / 2561), text(population, R.id.plotn));
        assertEquals(moscow.getAsString("language"), text(population, R.id.language));
        assertEquals(moscow.getAsString("nazsostav"), text(population, R.id.nazsostav));

        View codes = page(pager, 6);
        // The subject code and the ISO code are fixed values; the oktmo view shows the okato
        // column.
        assertEquals("77", text(codes, R.id.subject));
        assertEquals(moscow.getAsString("gibdd"), text(codes, R.id.gibdd));
        assertEquals(moscow.getAsString("okato"), text(codes, R.id.oktmo));
        assertEquals("RU-MOW", text(codes, R.id.iso));
        assertEquals(moscow.getAsString("timezone"), text(codes, R.id.time));
    }

    @Test
    public void populationFallingShowsRedAndSparseRegionsShowLessThanOne() {
        MainActivity main = launch();
        // On the population page, a fall shows in red for all three 2015 figures. A density under
        // 1 shows as "< 1" rather than 0.
        View karelia = page(pager(openRegion(main, "Республика Карелия").findViewById(R.id.region_detail_layout)), 5);
        for (int id : new int[] {R.id.cityNew, R.id.vilNew, R.id.allNew}) {
            assertEquals(Color.RED, ((TextView) karelia.findViewById(id)).getCurrentTextColor());
        }
        View yakutia = page(pager(openRegion(main, "Республика Саха (Якутия)").findViewById(R.id.region_detail_layout)), 5);
        assertEquals("< 1", text(yakutia, R.id.plotn));
    }

    /** Shows the search view from the action bar, types the query and submits it. */
    private static void search(MainActivity main, String query) {
        // The menu click shows the view. The text field is its first child, and the IME search
        // action submits the text.
        shadowOf(main).clickMenuItem(R.id.action_search);
        MaterialSearchView searchView = (MaterialSearchView) main.findViewById(R.id.search_view);
        assertEquals(View.VISIBLE, searchView.getVisibility());
        EditText field = (EditText) searchView.getChildAt(0);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // Gone after the submit, since MaterialSearchView closes whenever the listener's
        // onQueryTextSubmit does not return true.
        assertEquals(View.GONE, searchView.getVisibility());
    }

    @Test
    public void nameSearchOpensTheRegionOfThatFullName() {
        MainActivity main = launch();
        // The full name is needed. "Город Москва" and a full name with its district prefix open
        // their regions, but the short name "Москва" alone starts nothing.
        search(main, "Город Москва");
        assertEquals("Москва", nextStarted(main).getStringExtra("name"));
        search(main, "Поволжье, Республика Татарстан (Татарстан)");
        assertEquals("Республика Татарстан", nextStarted(main).getStringExtra("name"));
        search(main, "Москва");
        assertNull(nextStarted(main));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletNameSearchShowsTheRegionsSection() {
        MainActivity main = launch();
        // On a tablet a search switches to section 1 and loads the region into the pane, with the
        // action bar title, instead of starting an activity.
        search(main, "Краснодарский край");
        assertEquals(1, main.currentPosition);
        assertEquals("Краснодарский край", main.regions.getRegion().shortName);
        search(main, "Город Санкт-Петербург");
        assertEquals("Санкт-Петербург", main.regions.getRegion().shortName);
        assertEquals("Санкт-Петербург", ((TextView) main.findViewById(R.id.abTitle)).getText().toString());
        assertNull(nextStarted(main));
    }

    @Test
    public void listsHaveAHeaderPerTypeAndGroupsSumTheirRegions() {
        RURegions app = launch().regions;
        List<String> headers = new ArrayList<String>();
        int regions = 0;
        for (ListItem item : app.getRegionList()) {
            // getRegionList mixes SectionHeaderItem rows with region rows: 5 type headers in a
            // fixed order and 17 regions.
            if (item.isSection()) {
                headers.add(((SectionHeaderItem) item).getTitle());
            } else {
                regions++;
            }
        }
        assertEquals(Arrays.asList("Республики", "Края", "Области", "Города федерального значения", "Автономные округа"), headers);
        assertEquals(17, regions);

        app.loadOkrugGroup("2", "Санкт-Петербург", "Северо-Западный ФО", "");
        // The group's area and population must equal the SQL sums over okrug 2, with population
        // summed as urban plus rural.
        Cursor sums = app.getDatabase().rawQuery("SELECT SUM(square), SUM(cpeople2015 + vpeople2015) FROM regionData WHERE okrug=2", null);
        sums.moveToFirst();
        RegionGroup group = app.getOkrugGroup();
        assertEquals(sums.getInt(0), group.area);
        assertEquals(sums.getInt(1), group.population);
        sums.close();
        List<String> rows = new ArrayList<String>();
        for (ListItem item : group.items) {
            // Headers appear only for the types present in the group, each above its regions.
            rows.add(item.isSection() ? ((SectionHeaderItem) item).getTitle() : ((ListEntry) item).shortName);
        }
        assertEquals(Arrays.asList("Республики", "Республика Карелия", "Области", "Ленинградская область",
                "Города федерального значения", "Санкт-Петербург"), rows);
    }

    @Test
    public void growthIsTheDifferenceAndItsPercentIsZeroForAZeroBase() {
        RURegions app = launch().regions;
        app.loadRegion("Москва");
        assertEquals("1163000", app.getRegion().growth);
        assertEquals("11", app.getRegion().growthPercent);

        ContentValues values = row(app, "Москва");
        // _id is dropped so the insert gets a new row instead of clashing with Moscow's. The new
        // shortname lets loadRegion pick the copy.
        values.remove("_id");
        values.put("shortname", "Проба");
        // With a zero base, growth is vrp2012 - 0 = vrp2012, and the percent is "0" instead of a
        // division by zero.
        values.put("vrp2011", 0);
        app.getDatabase().insert("regionData", null, values);
        app.loadRegion("Проба");
        assertEquals(values.getAsString("vrp2012"), app.getRegion().growth);
        assertEquals("0", app.getRegion().growthPercent);
    }
}

/*
 * Checks the home screen on phone and tablet: the tabs each layout shows, the buttons that jump to
 * other drawer sections, the numeric code-search dialog and the About Russia page. On a phone a
 * found code starts a region activity. On a tablet it changes the shared current region and
 * switches MainActivity to the regions section. checkButtons and searchCode first return to
 * section 0, so every action starts from a fresh home screen.
 */
package com.jalmerex.ruregions;

import static com.jalmerex.ruregions.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.astuetz.PagerSlidingTabStrip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void phoneHomeHasThreeTabs() {
        MainActivity main = launch();
        View home = content(main).getView();
        assertEquals(Arrays.asList("Главная", "О России", "Гимн"), tabTitles(pager(home)));
        // The phone layout has no top_screen pane, so its buttons live inside the first tab.
        assertEquals(0xff4c93db, ((PagerSlidingTabStrip) home.findViewById(R.id.tabs)).getIndicatorColor());
        assertNull(home.findViewById(R.id.top_screen));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletHomeShowsTheButtonsBesideTwoTabs() {
        MainActivity main = launch();
        View home = content(main).getView();
        assertEquals(Arrays.asList("О России", "Гимн"), tabTitles(pager(home)));
        // On a tablet the buttons move out of the pager into a HomeFragment2 in top_screen, which
        // leaves the pager two tabs.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.top_screen) instanceof HomeFragment2);
        assertNotNull(findText(home.findViewById(R.id.top_screen), "Поиск по коду ГИБДД"));
    }

    /** Each home button, tapped on a fresh home screen, opens its section. */
    private static void checkButtons(MainActivity main) {
        // Buttons are listed in section order: buttons[i] must open section i + 1. So the quiz
        // button, at i = 3, lands on section 4, and the loop ends with a QuizFragment showing.
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.quiz};
        for (int i = 0; i < buttons.length; i++) {
            // Each button leaves the home screen, so home is shown again before the next button is
            // found.
            main.showSection(0);
            idle();
            main.findViewById(buttons[i]).performClick();
            idle();
            assertEquals(i + 1, main.currentPosition);
        }
        assertTrue(content(main) instanceof QuizFragment);
    }

    @Test
    public void phoneHomeButtonsOpenSections() {
        checkButtons(launch());
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletHomeButtonsOpenSections() {
        checkButtons(launch());
    }

    /** Opens the code dialog, types the code and taps Найти; returns the dialog. */
    private static AlertDialog searchCode(MainActivity main, String code) {
        main.showSection(0);
        idle();
        main.findViewById(R.id.button4).performClick();
        idle();
        // The newest dialog shown is the one this click opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = findEdit(dialog.getWindow().getDecorView());
        field.setText(code);
        // The positive button runs the search with the typed code.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    /**
     * Searches the dialog's view tree depth-first for its input field, and returns null when there
     * is none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void phoneCodeSearchOpensTheRegionWithThatWholeCode() {
        MainActivity main = launch();
        main.findViewById(R.id.button4).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Введите код ГИБДД", shadowOf(dialog).getTitle());
        EditText field = findEdit(dialog.getWindow().getDecorView());
        assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType());
        field.setText("1234");
        // The field keeps at most three digits, so typing 1234 leaves 123.
        assertEquals("123", field.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Cancelling closes the dialog and starts nothing.
        assertNull(nextStarted(main));

        searchCode(main, "77");
        Intent intent = nextStarted(main);
        assertEquals(RegionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Москва", intent.getStringExtra("name"));

        // "17" stands only inside Moscow's "177"; one digit or nothing starts no search.
        for (String code : new String[] {"17", "1", ""}) {
            // searchCode returns to home each time, so a null here shows that this code alone
            // started nothing.
            searchCode(main, code);
            assertNull(code, nextStarted(main));
        }
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletCodeSearchShowsTheRegionInTheRegionsSection() {
        MainActivity main = launch();
        RURegions app = main.regions;
        searchCode(main, "17");
        // "17" matches no whole code, so the screen stays on section 0 and the current region is
        // still Республика Адыгея.
        assertEquals(0, main.currentPosition);
        assertEquals("Республика Адыгея", app.getRegion().shortName);

        searchCode(main, "116");
        // "116" is one of Татарстан's whole codes, so section 1 opens with it chosen, and no
        // activity starts.
        assertEquals(1, main.currentPosition);
        assertEquals("Республика Татарстан", app.getRegion().shortName);
        assertNull(nextStarted(main));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aboutRussiaShowsMapSummaryAndOneParagraphPerLine() throws Exception {
        MainActivity main = launch();
        View page = page(pager(content(main).getView()), 1);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.my_recycler_view);
        String[] lines = main.getString(R.string.russia_text).split("\n");
        // The list holds the map item, then the summary card, then one item per line of
        // russia_text. For example, 3 lines give 5 items.
        assertEquals(2 + lines.length, list.getAdapter().getItemCount());

        ImageView map = (ImageView) list.getChildAt(0).findViewById(R.id.global);
        // The map image loads off the main thread. Each round sleeps 20 ms of real time for that
        // load and advances the looper for its delivery, for at most 100 rounds, about 2 s of real
        // time.
        for (int i = 0; i < 100 && !(map.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            advance(100);
        }
        assertEquals(R.drawable.russia_global, shadowOf(((BitmapDrawable) map.getDrawable()).getBitmap()).getCreatedFromResId());
        // The summary card shows Москва right after the Столица caption.
        assertEquals("Москва", valueAfter(list.getChildAt(1), "Столица"));
        for (int i = 0; i < lines.length; i++) {
            JustifiedTextView paragraph = (JustifiedTextView) list.getChildAt(2 + i).findViewById(R.id.geoInfo);
            assertEquals(lines[i], paragraph.getText().toString());
        }
    }
}

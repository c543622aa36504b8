/*
 * Robolectric tests of the launch path and the main screen's navigation. LoadingActivity fills the
 * RURegions data during its setup, then finishes and starts MainActivity, which opens on
 * HomeFragment. The drawer's seven items each swap in their fragment only after a delay. The back
 * key asks for confirmation before the activity finishes.
 */
package com.jalmerex.ruregions;

import static com.jalmerex.ruregions.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheDatabaseThenTheMainScreen() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        RURegions app = (RURegions) loading.getApplication();
        // setup() alone has loaded the data: the default region, a non-empty list and 8 okrugs,
        // before any idle.
        assertEquals("Республика Адыгея", app.getRegion().shortName);
        assertFalse(app.getRegionList().isEmpty());
        assertEquals(8, app.getOkrugList().size());

        // idle() lets the loading end, so the progress bar has stopped and the next screen has
        // been started.
        idle();
        assertFalse(loading.progressBar.isRunning());
        assertTrue(loading.isFinishing());
        Intent next = nextStarted(loading);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = start(MainActivity.class, next);
        assertTrue(content(main) instanceof HomeFragment);
    }

    @Test
    public void drawerShowsEachSectionAfterClosing() {
        MainActivity main = launch();
        ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
        assertEquals(7, drawer.getCount());
        assertEquals("Статистика", drawer.getItemAtPosition(5));

        Class<?>[] sections = {HomeFragment.class, RegionListFragment.class, OkrugsFragment.class,
                RegionListFragment2.class, QuizFragment.class, StatTabsFragment.class, AboutFragment.class};
        DrawerLayout drawerLayout = main.drawerLayout;
        // Walking down from the last section means every click names a section other than the one
        // showing, starting from the home screen, so the assertNotSame can hold.
        for (int i = sections.length - 1; i >= 0; i--) {
            drawerLayout.openDrawer(Gravity.START);
            idle();
            // A null view with position i is enough for the drawer to choose section i.
            drawer.performItemClick(null, i, i);
            assertFalse(drawerLayout.isDrawerOpen(Gravity.START));
            // The section changes only after the drawer's 250 ms.
            assertNotSame(sections[i], content(main).getClass());
            advance(300);
            assertSame(sections[i], content(main).getClass());
            assertEquals(i, main.currentPosition);
        }
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = launch();
        // The negative button only dismisses the dialog and keeps the activity; the positive one
        // finishes it.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }
}

/*
 * Helpers shared by the tests: they launch the app through its loading screen, step the main
 * looper, pick drawer sections, switch pager pages, read text out of view trees and collect the
 * scripts a map page runs. A test first calls launch, then navigates with openSection or page, and
 * then inspects the screen with texts, findText, valueAfter or tabTitles. Each helper steps the
 * main looper itself after acting, so any work posted to the looper has run before the caller
 * reads the screen.
 */
package com.jalmerex.ruregions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its launcher does and reads what its screens show.
 */
final class AppTestSupport {

    private AppTestSupport() {
    }

    static void idle() {
        // Runs every main-looper task that is already due, without moving the looper's clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void advance(long millis) {
        // Moves the looper clock forward by millis and runs each task that falls due on the way,
        // so delayed callbacks such as animations and timers fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Launches LoadingActivity and follows it to the MainActivity it opens. */
    static MainActivity launch() {
        // setup takes the activity through create, start and resume. idle then runs its posted
        // work, so that its start of MainActivity has been recorded.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        idle();
        // Robolectric only records the intents an activity starts, so the recorded intent is built
        // into a new MainActivity here.
        MainActivity main = start(MainActivity.class, shadowOf(loading).getNextStartedActivity());
        return main;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static Intent nextStarted(Activity activity) {
        // Removes and returns the oldest recorded intent, so repeated calls walk through them in
        // order. It returns null once none are left, which the tests use to assert that nothing
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Picks a drawer section as a user does: a tap on its row, then the drawer's 250 ms. */
    static void openSection(MainActivity main, int position) {
        android.widget.ListView drawer = (android.widget.ListView) main.findViewById(R.id.left_drawer);
        // getChildAt only reaches rows that are laid out, so position must be a visible row. The
        // same number is passed as the row id.
        drawer.performItemClick(drawer.getChildAt(position), position, position);
        // 300 ms leaves a margin over the drawer's 250 ms, so the drawer has closed and the new
        // section's fragment is attached.
        advance(300);
    }

    static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The texts of the visible text views under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE hides its whole
     * subtree, so texts on hidden pages are left out.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first visible text view under a view whose text is the given one, trimmed. */
    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The first match in depth-first order wins. Texts are trimmed before they are compared,
        // so the given text must be trimmed as well.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The value shown right after a caption in the same row. */
    static String valueAfter(View root, String caption) {
        TextView label = findText(root, caption);
        // The caption and its value must be siblings, with the value directly after the caption.
        // If the caption is not found, label is null and this line throws.
        ViewGroup row = (ViewGroup) label.getParent();
        return ((TextView) row.getChildAt(row.indexOfChild(label) + 1)).getText().toString().trim();
    }

    /** Shows a pager's page and returns that page's view. */
    static View page(ViewPager pager, int position) {
        // false skips the scroll animation, and idle lets the pager create and attach the page.
        pager.setCurrentItem(position, false);
        idle();
        // The view is taken from the page's fragment through the adapter. It is null if that
        // fragment has not built its view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    static ViewPager pager(View root) {
        return (ViewPager) root.findViewById(R.id.pager);
    }

    /** Finishes loading a map page as the browser would and returns every script then run on it. */
    static List<String> mapScripts(WebView map) {
        // Drains posted work first. The page-finished hook is then called by hand, because no real
        // page loads in the test.
        idle();
        shadowOf(map).getWebViewClient().onPageFinished(map, "about:blank");
        List<String> scripts = new ArrayList<String>();
        // Runs one task at a time, so each javascript: URL can be read before the next load
        // replaces it. A URL equal to the one just recorded counts once, so two identical fills in
        // a row give a single entry.
        while (!shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            String url = shadowOf(map).getLastLoadedUrl();
            if (url.startsWith("javascript:") && (scripts.isEmpty() || !scripts.get(scripts.size() - 1).equals(url))) {
                scripts.add(url);
            }
        }
        return scripts;
    }

    static List<String> tabTitles(ViewPager pager) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Every page must have a title, or toString throws.
            out.add(pager.getAdapter().getPageTitle(i).toString());
        }
        return out;
    }
}

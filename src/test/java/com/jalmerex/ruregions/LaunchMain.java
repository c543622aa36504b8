/*
 * A runnable entry point that runs its single Robolectric test through JUnitCore on a phone-sized
 * screen. Native graphics mode makes the views really draw. The test launches the app as the other
 * tests do, gives background loads time to finish, prints the texts on screen and saves the drawn
 * decor view as a PNG.
 */
package com.jalmerex.ruregions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric, as a phone starts it: LoadingActivity from the
 * launcher, on to MainActivity. Prints the texts the screen shows and writes a screenshot to
 * target/main-screen.png. Run it with: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchMain {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(LaunchMain.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric's and Picasso's threads are not daemons.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        MainActivity main = AppTestSupport.launch();
        // Twenty rounds, each sleeping 20 ms of real time and advancing the looper by 100 ms. That
        // gives background loaders about 0.4 s of real time and the looper 2 s.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            AppTestSupport.advance(100);
        }
        View screen = main.getWindow().getDecorView();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        printShown(screen);

        // The bitmap takes the decor view's laid-out size, and draw renders the whole screen into
        // it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /** Prints every text that is on the screen, skipping pages and views off it. */
    private static void printShown(View view) {
        // getGlobalVisibleRect returns false when no part of the view is on screen, such as a
        // pager page scrolled off, so that subtree is skipped.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printShown(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

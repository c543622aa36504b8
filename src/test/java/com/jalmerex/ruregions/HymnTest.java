/*
 * Checks the hymn page's download and its player. serving starts a local HTTP server, points
 * MainActivity.audioUrl at it, and registers a 65 second duration for the local file's path with
 * the media-player shadow, so playback runs without decoding real audio. load taps the button and
 * polls until the progress view hides. The tests then check the file on disk, which controls show
 * and the time labels. The server is stopped after each test.
 */
package com.jalmerex.ruregions;

import static com.jalmerex.ruregions.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class HymnTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 stops the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    private static View hymnPage(MainActivity main) {
        return page(pager(content(main).getView()), 2);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The app, its audio URL pointed at a server on this machine that answers with handler. */
    private MainActivity serving(HttpHandler handler) throws IOException {
        // Port 0 lets the system pick a free port, which getAddress reads back when the URL is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gimn.mp3", handler);
        server.start();
        MainActivity main = launch();
        // Set after launch and before load is tapped, so the download goes to the local server.
        main.audioUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/gimn.mp3";
        File file = main.getLocalFile(main, main.audioFileName);
        // Registers 65000 ms of duration and 0 ms of preparation delay under the path the download
        // writes to. That is why the seek bar's maximum is 65000 and the total shows 1:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(65000, 0));
        return main;
    }

    /** Taps load and waits until the download task is done. */
    private static void load(View page) throws InterruptedException {
        page.findViewById(R.id.load).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.loading).getVisibility());
        // Up to 250 rounds of 20 ms real sleep, about 5 s. The download runs off the main thread,
        // and its result reaches the views only through the looper, hence idle in each round.
        for (int i = 0; i < 250 && page.findViewById(R.id.loading).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void withoutTheFileOnlyTheLoadButtonShowsAndOfflineItStays() {
        MainActivity main = launch();
        View page = hymnPage(main);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.container).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.load).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.loading).getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the load tap only shows a toast and leaves the load button in
        // place.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        page.findViewById(R.id.load).performClick();
        idle();
        assertEquals("Нет соединения с интернет", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.findViewById(R.id.load).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.loading).getVisibility());
        assertFalse(main.getLocalFile(main, main.audioFileName).exists());
    }

    @Test
    public void aDroppedDownloadLeavesNoFileAndOffersTheLoadAgain() throws Exception {
        MainActivity main = serving(exchange -> {
            // A length of 0 means a chunked body. 6000 bytes are sent, and then the exception
            // breaks the exchange, so the app sees the stream end early and must keep no partial
            // file.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[6000]);
            exchange.getResponseBody().flush();
            throw new IOException("connection dropped");
        });
        File file = main.getLocalFile(main, main.audioFileName);
        View page = hymnPage(main);
        load(page);
        assertFalse(file.exists());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.container).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.load).getVisibility());
    }

    @Test
    public void loadDownloadsTheHymnThenThePlayerPlaysPausesSeeksAndEnds() throws Exception {
        // A short tone, served by this machine at the address the app's setting is pointed to.
        final byte[] tone = new byte[8000];
        for (int i = 0; i < tone.length; i++) {
            // 8000 one-byte samples of a sine wave that runs 440 cycles over the array, with
            // amplitude 100 so each value fits in a byte.
            tone[i] = (byte) (100 * Math.sin(i * 2 * Math.PI * 440 / 8000));
        }
        MainActivity main = serving(exchange -> {
            // The content length is exact, so a complete download leaves a file of exactly 8000
            // bytes.
            exchange.sendResponseHeaders(200, tone.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(tone);
            }
        });
        File file = main.getLocalFile(main, main.audioFileName);

        View page = hymnPage(main);
        load(page);
        assertEquals(tone.length, file.length());
        assertEquals(View.VISIBLE, page.findViewById(R.id.container).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.loading).getVisibility());
        SeekBar seekBar = (SeekBar) page.findViewById(R.id.media_seekbar);
        assertEquals(65000, seekBar.getMax());
        assertEquals("0:00", text(page, R.id.run_time));
        assertEquals("1:05", text(page, R.id.total_time));

        page.findViewById(R.id.play).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.pause).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.play).getVisibility());
        // After 2500 ms the elapsed label shows 0:02. total_time counts what is left: 65000 − 2500
        // = 62500 ms, shown as 1:02.
        advance(2500);
        assertEquals("0:02", text(page, R.id.run_time));
        assertEquals("1:02", text(page, R.id.total_time));

        page.findViewById(R.id.pause).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.play).getVisibility());
        // While paused the clock moves on, but the elapsed time must stay at 0:02.
        advance(2000);
        assertEquals("0:02", text(page, R.id.run_time));

        seekBar.setProgress(60000);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called by hand.
        // Seeking to 60000 leaves 5000 ms, shown as 0:05.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals("0:05", text(page, R.id.total_time));

        page.findViewById(R.id.play).performClick();
        // 6000 ms covers the 5 s that are left, so playback completes and the page resets: play
        // shows again, and the progress and elapsed time return to 0.
        advance(6000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.play).getVisibility());
        assertEquals(0, seekBar.getProgress());
        assertEquals("0:00", text(page, R.id.run_time));
    }
}

/*
 * Base for Robolectric tests: before each test it passes the content.dir folder and the app's own
 * server url to ContentServer.start and stops the returned HttpServer afterwards. Helpers launch
 * activities through their lifecycle, follow what one screen started, run the main looper until
 * asynchronous answers land, and inspect downloads, feeds and view trees.
 */
package com.gartatia.education.gkbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** Runs each test under Robolectric with the content server stand-in serving. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    /**
     * Fails when the class loads if the content.dir system property is unset, since new File(null)
     * throws.
     */
    static final File CONTENT = new File(System.getProperty("content.dir"));
    HttpServer server;

    @Before
    public void startServer() throws Exception {
        // The url comes from the app's strings, so tests and app always agree on the server
        // address.
        server = ContentServer.start(CONTENT, server());
    }

    @After
    public void stopServer() {
        // A zero delay stops the server at once, before the next test starts its own.
        server.stop(0);
    }

    static String server() {
        return RuntimeEnvironment.getApplication().getString(R.string.content_server);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives create, start, post-create, resume and visible, so data loaded in onResume
        // is already present.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity that from started, checked to be of type, and started in turn. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes the intent off the shadow's queue, so each started activity can be followed only
        // once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** Runs the main looper until done holds, as the app's Volley answers arrive on it. */
    static void await(Callable<Boolean> done) throws Exception {
        // At most 250 rounds of 20 ms, about five seconds, before the final assert fails.
        for (int i = 0; i < 250 && !done.call(); i++) {
            // Idling runs the tasks posted to the main looper, which is where Volley hands over
            // its answers.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(true, done.call());
    }

    /** An item with the eight fields that the list adapters pass on, its url ending in kind. */
    static Intent item(String kind) {
        // The url is server + files/t-1 + kind, so .pdf gives the server url followed by
        // files/t-1.pdf.
        return new Intent()
                .putExtra("id", "t-1").putExtra("title", "Title " + kind).putExtra("subtitle", "Sub")
                .putExtra("timestamp", "<p>Body</p>").putExtra("decription", "Desc")
                .putExtra("url", server() + "files/t-1" + kind).putExtra("image", server() + "img/placeholder.png")
                .putExtra("time", "16 Dec");
    }

    /** Checks that screen's one download request fetches url into the public Downloads folder as name. */
    static void assertDownloads(Activity screen, String url, String name) {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(url, shadowOf(request).getUri().toString());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name),
                new File(shadowOf(request).getDestination().getPath()));
    }

    static JSONArray feed(String name) throws Exception {
        // Reads the very file the server serves, so expected items come straight from the feed.
        return new JSONArray(new String(Files.readAllBytes(new File(CONTENT, name).toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Depth-first and preorder: returns the first match, the root included, or null when none
     * exists.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

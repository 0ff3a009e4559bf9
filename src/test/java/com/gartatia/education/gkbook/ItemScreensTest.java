/*
 * Drives single-item screens through Robolectric with intents from item(), which the assertions
 * expect to carry the title "Title " plus the url suffix and the timestamp "<p>Body</p>".
 * StudyMaterial is checked as a router that picks the next screen from the url's ending.
 * Downloading, Details and QuizActivity are checked for what they show or start, and favourites
 * are read straight from the favorit table through rows().
 */
package com.gartatia.education.gkbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.design.widget.FloatingActionButton;
import android.text.Html;
import android.webkit.WebView;
import android.widget.TextView;

import com.gartatia.education.gkbook.database.Database;

import org.junit.Test;

public class ItemScreensTest extends AppCase {

    @Test
    public void studyMaterialRoutesByUrl() {
        // Each pair is a url suffix and the screen StudyMaterial must start for it; .html is left
        // out because it stays on StudyMaterial and is checked after the loop.
        Object[][] routes = {{".pdf", Downloading.class}, {".zip", Downloading.class},
                {".imp", Details.class}, {".mp3", Newsplayer.class}};
        for (Object[] route : routes) {
            StudyMaterial screen = start(StudyMaterial.class, item((String) route[0]));
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(((Class<?>) route[1]).getName(), next.getComponent().getClassName());
            assertEquals("Title " + route[0], next.getStringExtra("title"));
            assertEquals("<p>Body</p>", next.getStringExtra("timestamp"));
            // Only the .imp route drops the url: Details must get none, while the other screens
            // get the item's url unchanged.
            assertEquals(route[0].equals(".imp") ? null : item((String) route[0]).getStringExtra("url"),
                    next.getStringExtra("url"));
            assertTrue(screen.isFinishing());
        }
        String page = server() + "page.html";
        // A url ending in .html starts no activity; the page goes into the screen's own WebView,
        // which the shadow's last loaded url shows.
        StudyMaterial screen = start(StudyMaterial.class, item(".html").putExtra("url", page));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(page, shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void downloadingFetchesTheUrlIntoDownloads() {
        Downloading screen = start(Downloading.class, item(".pdf"));
        assertEquals("Title .pdf", ((TextView) screen.findViewById(R.id.textBody)).getText().toString());
        assertDownloads(screen, server() + "files/t-1.pdf", "t-1.pdf");
    }

    @Test
    public void detailsShowsTheItemAndTheHeartSavesAndRemovesIt() {
        Details screen = start(Details.class, item(".imp"));
        assertEquals("Title .imp", ((TextView) screen.findViewById(R.id.titledet)).getText().toString());
        assertEquals("16 Dec", ((TextView) screen.findViewById(R.id.times)).getText().toString());
        assertEquals(Html.fromHtml("<p>Body</p>").toString(),
                ((TextView) screen.findViewById(R.id.detailtext)).getText().toString());
        FloatingActionButton heart = (FloatingActionButton) screen.findViewById(R.id.fab);
        // The first click inserts a favorit row and shows the filled heart, and the second deletes
        // it and shows the empty heart, so each click toggles the state.
        heart.performClick();
        assertEquals(1, rows(screen, "Title .imp"));
        assertEquals(R.drawable.heart, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        assertEquals(0, rows(screen, "Title .imp"));
        assertEquals(R.drawable.heart_empty, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    /**
     * Opens a fresh Database helper on the context and counts the favorit rows with this exact
     * title, closing the cursor before returning.
     */
    static int rows(Context context, String title) {
        Cursor c = new Database(context).getReadableDatabase()
                .rawQuery("SELECT id FROM favorit WHERE title = ?", new String[]{title});
        int count = c.getCount();
        c.close();
        return count;
    }

    @Test
    public void quizActivityOpensQuizMainWhichRoutesLikeStudyMaterial() {
        QuizActivity quiz = start(QuizActivity.class, item(".zip"));
        // QuizActivity starts QuizMain, which must route a .zip item to Downloading just as
        // StudyMaterial does.
        QuizMain main = follow(quiz, QuizMain.class);
        assertEquals("Title .zip", follow(main, Downloading.class).getIntent().getStringExtra("title"));
    }
}

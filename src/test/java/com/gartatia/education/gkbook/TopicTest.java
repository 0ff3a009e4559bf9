/*
 * Checks the topic list screens against the JSON feeds in CONTENT. The titles of each feed must
 * appear on some home-grid cell, and no cell may show anything else. A tapped row must pass every
 * field of its feed item on as extras, and a stopped server must lead to the feed_failed toast and
 * an empty list. titles(Activity) waits for a screen's list to fill, and NotebookTest uses it too.
 */
package com.gartatia.education.gkbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.gartatia.education.gkbook.pageradapterhindi.AncientAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.NewsOnAirAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public class TopicTest extends AppCase {

    /**
     * The extras every tapped row must hand on, each equal to the feed item's string under the
     * same key; PlayersTest reuses this list for the forwarding check.
     */
    static final String[] FIELDS = {"id", "title", "subtitle", "timestamp", "decription", "url", "image", "time"};

    /** The titles that a topic screen lists once its feed has arrived. */
    static List<String> titles(final Activity topic) throws Exception {
        final RecyclerView list = (RecyclerView) topic.findViewById(R.id.recyclerView);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both counts are needed because the adapter can hold items before layout has made
                // any child views to read.
                return list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
            }
        });
        List<String> titles = new ArrayList<String>();
        // Only laid-out children are read, so a feed is matched in full only when all of its rows
        // fit on the screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title1)).getText().toString());
        }
        return titles;
    }

    static List<String> titles(JSONArray feed) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < feed.length(); i++) {
            // optString gives an empty string for an item without a title instead of throwing.
            titles.add(feed.optJSONObject(i).optString("title"));
        }
        return titles;
    }

    @Test
    public void eachTopicCellListsItsOwnFeed() throws Exception {
        // A set of title lists, so two feeds with the same titles count once; 25 distinct feeds
        // are expected among the .json files.
        Set<List<String>> feeds = new HashSet<List<String>>();
        for (File file : CONTENT.listFiles()) {
            if (file.getName().endsWith(".json")) {
                feeds.add(titles(feed(file.getName())));
            }
        }
        assertEquals(25, feeds.size());
        Hindi home = start(Hindi.class, new Intent());
        Set<List<String>> shown = new HashSet<List<String>>();
        for (int id : HomeTest.GRIDS) {
            for (int position = 0; position < 2; position++) {
                if (id == R.id.gridView12 && position == 0) {
                    continue; // the notebook: NotebookTest
                }
                ((GridView) home.findViewById(id)).performItemClick(null, position, position);
                // Robolectric records the intent from the cell click without starting it, so the
                // test starts the named class itself with that intent.
                Intent open = shadowOf(home).getNextStartedActivity();
                shown.add(titles(start(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open)));
            }
        }
        // Equal sets mean every feed is shown by some cell and no cell shows a list that is not a
        // feed.
        assertEquals(feeds, shown);
    }

    /** Taps row of the list on screen, once feed has arrived, and checks what it opens. */
    static void assertRowOpens(Activity screen, String feed, int row, Class<?> next) throws Exception {
        // The screen must list the whole feed in feed order before a row is tapped.
        assertEquals(titles(feed(feed)), titles(screen));
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(row).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), open.getComponent().getClassName());
        // row indexes both the feed and the list, so the two must be in the same order for the
        // extras to match.
        JSONObject item = feed(feed).getJSONObject(row);
        for (String field : FIELDS) {
            assertEquals(field, item.getString(field), open.getStringExtra(field));
        }
    }

    @Test
    public void topicRowOpensStudyMaterialWithItsFields() throws Exception {
        assertRowOpens(start(AncientAdapterHindi.class, new Intent()), "ancient.json", 1, StudyMaterial.class);
    }

    @Test
    public void tipsRowOpensThePlayerWithItsFields() throws Exception {
        assertRowOpens(start(NewsOnAirAdapter.class, new Intent()), "tips.json", 0, CurrentPlayerActivity.class);
    }

    @Test
    public void unreachableFeedSaysSo() throws Exception {
        // The server is stopped before the screen starts, so its feed request cannot connect.
        server.stop(0);
        final AncientAdapterHindi topic = start(AncientAdapterHindi.class, new Intent());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return topic.getString(R.string.feed_failed).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // After the failure the list must stay empty.
        assertEquals(0, ((RecyclerView) topic.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}

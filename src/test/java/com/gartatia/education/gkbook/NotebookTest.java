/*
 * Checks the favourites screen FavouriteAdapterHindi, whose favList holds items saved from Details
 * and whose newsList holds audio saved from Newsplayer. Items are saved by tapping a screen's
 * heart, and then the notebook is started and its rows are read and tapped. The last test checks
 * that a rebound row keeps the picture of its new item. It counts Volley requests on the
 * CustomVolleyRequest queue and idles the main looper until none is pending.
 */
package com.gartatia.education.gkbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.gartatia.education.gkbook.model.QuizTopics;
import com.gartatia.education.gkbook.pageradapterhindi.AncientAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.FavouriteAdapterHindi;
import com.gartatia.education.gkbook.util.CustomVolleyRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public class NotebookTest extends AppCase {

    static RecyclerView list(FavouriteAdapterHindi notebook, int id) {
        return (RecyclerView) notebook.findViewById(id);
    }

    /**
     * Reads the first laid-out child, so the list must already have at least one row on screen;
     * otherwise getChildAt(0) is null.
     */
    static String firstTitle(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.title1)).getText().toString();
    }

    @Test
    public void savedItemsAreListedAndOpenTheirScreensAgain() {
        start(Details.class, item(".imp")).findViewById(R.id.fab).performClick();
        start(Newsplayer.class, item(".mp3")).findViewById(R.id.fab).performClick();
        FavouriteAdapterHindi notebook = start(FavouriteAdapterHindi.class, new Intent());

        RecyclerView texts = list(notebook, R.id.favList);
        // Only the Details item may appear here, because the Newsplayer item belongs in newsList.
        assertEquals(1, texts.getAdapter().getItemCount());
        assertEquals("Title .imp", firstTitle(texts));
        texts.getChildAt(0).performClick();
        // A tapped text row starts DetailsFav, and DetailsFav in turn must start Details for the
        // same item.
        Details details = follow(follow(notebook, DetailsFav.class), Details.class);
        assertEquals("Title .imp", ((TextView) details.findViewById(R.id.titledet)).getText().toString());

        RecyclerView audio = list(notebook, R.id.newsList);
        assertEquals(1, audio.getAdapter().getItemCount());
        assertEquals("Title .mp3", firstTitle(audio));
        audio.getChildAt(0).performClick();
        // The shadow media player must know this url before the player screen sets it as its data
        // source, so it is registered before the hops below; MediaInfo(1000, 0) means a 1000 ms
        // track that prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item(".mp3").getStringExtra("url")),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // An audio row goes through CurrentPlayerActivity, which must forward to CurrentPlayer
        // with the same url.
        CurrentPlayer player = follow(follow(notebook, CurrentPlayerActivity.class), CurrentPlayer.class);
        assertEquals(item(".mp3").getStringExtra("url"), player.getIntent().getStringExtra("url"));
    }

    @Test
    public void itemRemovedOnItsScreenIsGoneWhenTheNotebookComesBack() {
        start(Details.class, item(".imp")).findViewById(R.id.fab).performClick();
        // A controller is used instead of start() so the same instance can be paused, stopped and
        // brought back.
        ActivityController<FavouriteAdapterHindi> notebook =
                Robolectric.buildActivity(FavouriteAdapterHindi.class).setup();
        assertEquals(1, list(notebook.get(), R.id.favList).getAdapter().getItemCount());
        // The item is removed while the notebook is stopped. After the restart the list must be
        // empty, so the notebook must reload on coming back and not only when it is created.
        notebook.pause().stop();
        start(Details.class, item(".imp")).findViewById(R.id.fab).performClick();
        notebook.restart().start().resume();
        assertEquals(0, list(notebook.get(), R.id.favList).getAdapter().getItemCount());
    }

    @Test
    public void aRecycledRowShowsOnlyThePictureOfItsNewItem() throws Exception {
        // Counts requests that are queued but not finished: QUEUED adds 1, FINISHED takes 1 away,
        // and other events add 0, so two queued requests and one finished one leave 1.
        final AtomicInteger pending = new AtomicInteger();
        RequestQueue.RequestEventListener counter = new RequestQueue.RequestEventListener() {
            @Override
            public void onRequestEvent(Request<?> request, int event) {
                pending.addAndGet(event == RequestQueue.RequestEvent.REQUEST_QUEUED ? 1
                        : event == RequestQueue.RequestEvent.REQUEST_FINISHED ? -1 : 0);
            }
        };
        RequestQueue queue = CustomVolleyRequest.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue();
        queue.addRequestEventListener(counter);
        start(Details.class, item(".imp")).findViewById(R.id.fab).performClick();
        start(Newsplayer.class, item(".mp3")).findViewById(R.id.fab).performClick();
        FavouriteAdapterHindi notebook = start(FavouriteAdapterHindi.class, new Intent());
        AncientAdapterHindi topic = start(AncientAdapterHindi.class, new Intent());
        // Each poll lets 200 ms of main-looper time pass and is true only once no counted request
        // is pending.
        Callable<Boolean> settled = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return pending.get() == 0;
            }
        };
        // Waits first for the topic feed to fill its list and then for image requests to settle,
        // so all three lists have a bound first row before it is rebound.
        TopicTest.titles(topic);
        await(settled);
        String picture = item(".imp").getStringExtra("image");
        // The two image urls differ only by "?old". Each row is bound to "old" and at once rebound
        // to "new", so a late response for the old url must not replace the new picture.
        List<QuizTopics> items = Arrays.asList(
                new QuizTopics("old", "Old", "", "", "", "", picture + "?old", ""),
                new QuizTopics("new", "New", "", "", "", "", picture, ""));
        for (RecyclerView list : new RecyclerView[]{list(notebook, R.id.favList), list(notebook, R.id.newsList),
                (RecyclerView) topic.findViewById(R.id.recyclerView)}) {
            RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(0));
            // Builds a fresh adapter of each list's own class by reflection, so every adapter
            // class must have a (List, Context) constructor and all three are held to the same
            // items.
            RecyclerView.Adapter adapter = list.getAdapter().getClass()
                    .getConstructor(List.class, Context.class).newInstance(items, list.getContext());
            adapter.onBindViewHolder(row, 0);
            adapter.onBindViewHolder(row, 1);
            ImageView image = (ImageView) row.itemView.findViewById(R.id.img);
            // This is the drawable right after the rebind; once all requests settle, the very same
            // object must still be shown.
            Drawable shown = image.getDrawable();
            await(settled);
            // The adapter's simple name is the failure message, so it says which list broke the
            // rule.
            assertSame(list.getAdapter().getClass().getSimpleName(), shown, image.getDrawable());
        }
        queue.removeRequestEventListener(counter);
    }
}

package com.gartatia.education.gkbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.gartatia.education.gkbook.pageradapterhindi.FavouriteAdapterHindi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class NotebookTest extends AppCase {

    static RecyclerView list(FavouriteAdapterHindi notebook, int id) {
        return (RecyclerView) notebook.findViewById(id);
    }

    static String firstTitle(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.title1)).getText().toString();
    }

    @Test
    public void savedItemsAreListedAndOpenTheirScreensAgain() {
        start(Details.class, item(".imp")).findViewById(R.id.fab).performClick();
        start(Newsplayer.class, item(".mp3")).findViewById(R.id.fab).performClick();
        FavouriteAdapterHindi notebook = start(FavouriteAdapterHindi.class, new Intent());

        RecyclerView texts = list(notebook, R.id.favList);
        assertEquals(1, texts.getAdapter().getItemCount());
        assertEquals("Title .imp", firstTitle(texts));
        texts.getChildAt(0).performClick();
        Details details = follow(follow(notebook, DetailsFav.class), Details.class);
        assertEquals("Title .imp", ((TextView) details.findViewById(R.id.titledet)).getText().toString());

        RecyclerView audio = list(notebook, R.id.newsList);
        assertEquals(1, audio.getAdapter().getItemCount());
        assertEquals("Title .mp3", firstTitle(audio));
        audio.getChildAt(0).performClick();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item(".mp3").getStringExtra("url")),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        CurrentPlayer player = follow(follow(notebook, CurrentPlayerActivity.class), CurrentPlayer.class);
        assertEquals(item(".mp3").getStringExtra("url"), player.getIntent().getStringExtra("url"));
    }

    @Test
    public void itemRemovedOnItsScreenIsGoneWhenTheNotebookComesBack() {
        start(Details.class, item(".imp")).findViewById(R.id.fab).performClick();
        ActivityController<FavouriteAdapterHindi> notebook =
                Robolectric.buildActivity(FavouriteAdapterHindi.class).setup();
        assertEquals(1, list(notebook.get(), R.id.favList).getAdapter().getItemCount());
        notebook.pause().stop();
        start(Details.class, item(".imp")).findViewById(R.id.fab).performClick();
        notebook.restart().start().resume();
        assertEquals(0, list(notebook.get(), R.id.favList).getAdapter().getItemCount());
    }
}

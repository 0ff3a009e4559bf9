/*
 * Runs the same steps on both audio screens, Newsplayer and CurrentPlayer: play, pause, repeat,
 * sources that cannot load, download, and saving to favoritnews. Robolectric's shadow media player
 * is told each url's duration and preparation delay in advance. Each tap then idles the main
 * looper for that delay, so a stream that prepares asynchronously has started before the checks.
 * player() takes the screen's private mp field by reflection.
 */
package com.gartatia.education.gkbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.gartatia.education.gkbook.database.DatabaseNews;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

public class PlayersTest extends AppCase {

    /**
     * Built once from item(".mp3"); its url is the one registered in knowTheAudio, and its id is
     * expected to be t-1.
     */
    static final Intent AUDIO = item(".mp3");
    /**
     * Preparation delay in ms given to the shadow player. tap() idles exactly this long, so each
     * tap is followed by a finished prepare.
     */
    static final int BUFFERING = 800;

    /**
     * Runs before each test because a screen may set the url as soon as it starts, and the shadow
     * needs media info for that source by then.
     */
    @Before
    public void knowTheAudio() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO.getStringExtra("url")),
                new ShadowMediaPlayer.MediaInfo(60000, BUFFERING));
    }

    /** The screen's player, which reports a call in a wrong state as a device does. */
    static MediaPlayer player(Activity screen) throws Exception {
        // getDeclaredField looks only at the screen's own class, so the field must be named mp and
        // be declared there, not in a superclass.
        java.lang.reflect.Field mp = screen.getClass().getDeclaredField("mp");
        mp.setAccessible(true);
        MediaPlayer player = (MediaPlayer) mp.get(screen);
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        return player;
    }

    /** Taps button on screen, then lets the stream buffer. */
    static void tap(Activity screen, int button) {
        long tapped = SystemClock.uptimeMillis();
        screen.findViewById(button).performClick();
        // Robolectric's clock moves only when it is told to, so a click that blocked while the
        // stream prepared would advance uptime. Equal readings mean the screen starts loading
        // without waiting.
        assertEquals("the tap waited for the stream", tapped, SystemClock.uptimeMillis());
        // 800 ms of looper time covers the registered preparation delay, so the prepared callback
        // has run before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BUFFERING));
    }

    static int icon(Activity screen, int button) {
        // Gives the resource id that the button's current image was built from, e.g.
        // R.drawable.btn_pause while playing.
        return shadowOf(((ImageButton) screen.findViewById(button)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playPausesAndRepeatRestartsTheItemsAudio() throws Exception {
        for (Activity screen : new Activity[]{start(Newsplayer.class, AUDIO), start(CurrentPlayer.class, AUDIO)}) {
            MediaPlayer mp = player(screen);
            // The first tap starts the stream, the second pauses it and the third resumes it.
            // Repeat must then restart from position 0, keep playing and show its focused icon.
            tap(screen, R.id.btnPlay);
            assertEquals(DataSource.toDataSource(AUDIO.getStringExtra("url")), shadowOf(mp).getDataSource());
            assertTrue(mp.isPlaying());
            assertEquals(R.drawable.btn_pause, icon(screen, R.id.btnPlay));
            tap(screen, R.id.btnPlay);
            assertFalse(mp.isPlaying());
            assertEquals(R.drawable.btn_play, icon(screen, R.id.btnPlay));
            tap(screen, R.id.btnPlay);
            assertTrue(mp.isPlaying());
            tap(screen, R.id.btnRepeat);
            assertTrue(mp.isPlaying());
            assertEquals(0, mp.getCurrentPosition());
            assertEquals(R.drawable.btn_repeat_focused, icon(screen, R.id.btnRepeat));
        }
    }

    @Test
    public void audioThatCannotBeHadIsNotShownAsPlaying() throws Exception {
        // Copies of the audio intent with other urls. The missing url throws when it is set, and
        // the broken url never finishes preparing.
        Intent missing = new Intent(AUDIO).putExtra("url", server() + "files/missing.mp3");
        Intent broken = new Intent(AUDIO).putExtra("url", server() + "files/broken.mp3");
        // addException makes setting this data source throw the IOException, so the screen never
        // gets a playable stream.
        ShadowMediaPlayer.addException(DataSource.toDataSource(missing.getStringExtra("url")), new IOException("missing"));
        for (Class<? extends Activity> type : new Class[]{Newsplayer.class, CurrentPlayer.class}) {
            Activity screen = start(type, missing);
            MediaPlayer mp = player(screen);
            tap(screen, R.id.btnPlay);
            assertFalse(mp.isPlaying());
            assertEquals(R.drawable.btn_play, icon(screen, R.id.btnPlay));

            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(broken.getStringExtra("url")),
                    new ShadowMediaPlayer.MediaInfo(60000, -1));
            screen = start(type, broken);
            mp = player(screen);
            tap(screen, R.id.btnPlay);
            shadowOf(mp).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            assertEquals(R.drawable.btn_play, icon(screen, R.id.btnPlay));
            // Registered again with the normal delay, so the next tap must load the url again and
            // reach playing after the earlier error.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(broken.getStringExtra("url")),
                    new ShadowMediaPlayer.MediaInfo(60000, BUFFERING));
            tap(screen, R.id.btnPlay);
            assertTrue(mp.isPlaying());
        }
    }

    @Test
    public void downloadItemFetchesTheAudioIntoDownloads() {
        for (Activity screen : new Activity[]{start(Newsplayer.class, AUDIO), start(CurrentPlayer.class, AUDIO)}) {
            // Cleared for each screen so the first screen's download request does not count for
            // the second.
            ShadowDownloadManager.reset();
            ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.download, 0);
            // The expected file name is the item id t-1 plus the url's extension.
            assertDownloads(screen, AUDIO.getStringExtra("url"), "t-1.mp3");
        }
    }

    @Test
    public void heartSavesAndRemovesTheAudioItem() {
        for (Activity screen : new Activity[]{start(Newsplayer.class, AUDIO), start(CurrentPlayer.class, AUDIO)}) {
            FloatingActionButton heart = (FloatingActionButton) screen.findViewById(R.id.fab);
            heart.performClick();
            // The row is looked up by id t-1, so saving must store the url under the item's id.
            assertEquals(AUDIO.getStringExtra("url"), savedUrl(screen));
            assertEquals(R.drawable.heart, shadowOf(heart.getDrawable()).getCreatedFromResId());
            heart.performClick();
            assertEquals(null, savedUrl(screen));
            assertEquals(R.drawable.heart_empty, shadowOf(heart.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Returns the url saved under id t-1, or null when no row matches; only the first row is read.
     */
    static String savedUrl(Context context) {
        Cursor c = new DatabaseNews(context).getReadableDatabase()
                .rawQuery("SELECT url FROM favoritnews WHERE id = ?", new String[]{"t-1"});
        String url = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return url;
    }

    @Test
    public void currentPlayerActivityHandsItsExtrasToCurrentPlayer() {
        CurrentPlayerActivity forward = start(CurrentPlayerActivity.class, AUDIO);
        CurrentPlayer player = follow(forward, CurrentPlayer.class);
        // Every extra in TopicTest.FIELDS must reach CurrentPlayer unchanged, and each comparison
        // uses the field's name as its message.
        for (String field : TopicTest.FIELDS) {
            assertEquals(field, AUDIO.getStringExtra(field), player.getIntent().getStringExtra(field));
        }
        // The forwarding screen must finish once it has started CurrentPlayer.
        assertTrue(forward.isFinishing());
    }
}

/*
 * Shows one news item passed in through intent extras, plays its audio from the url extra, and
 * lets the user save the item as a favourite, download the audio or share the app. onCreate wires
 * everything together: it fills the text and image views, creates one MediaPlayer and opens a
 * writable database, then installs listeners for the toolbar menu, the favourite button and the
 * play and repeat buttons. These listeners share the player and the database, which are released
 * only in onDestroy. The prepared flag links the asynchronous prepare callback to the play button,
 * so a later tap resumes playback instead of reloading the source.
 */
package com.gartatia.education.gkbook;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.gartatia.education.gkbook.database.DatabaseNews;
import com.gartatia.education.gkbook.util.CustomVolleyRequest;
import com.gartatia.education.gkbook.util.MsgUtils;

import java.io.IOException;

public class Newsplayer extends AppCompatActivity {
    private static final String TAG = Newsplayer.class.getSimpleName();
    private ImageButton btnPlay;
    private MediaPlayer mp;
    // True once the source is prepared, until the player is reset or reports an error.
    private boolean prepared;
    /**
     * Copied from the intent extras in onCreate, and any missing extra stays null. The url extra
     * is used three ways: as the audio source, as the download address and as the value stored
     * with a favourite.
     */
    String id, title, subtitle, desc, timestamp, img, urlweb, tim;
    /**
     * Opened in onCreate and closed in onDestroy. Both cekFavorit and the favourite button read
     * and change the favoritnews table through it.
     */
    SQLiteDatabase db;
    /**
     * Each cekFavorit call replaces this cursor and closes it.
     */
    Cursor cursor;
    ImageLoader imageLoader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.newsonair_main);

       AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Intent intent = getIntent();

        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        subtitle = intent.getStringExtra("subtitle");
        // The key is spelled "decription". That spelling matches the favoritnews column written
        // below and the key QuizActivity forwards, so renaming one means renaming the others.
        desc = intent.getStringExtra("decription");
        timestamp = intent.getStringExtra("timestamp");
        img = intent.getStringExtra("image");

        urlweb = intent.getStringExtra("url");
        tim = intent.getStringExtra("time");

        TextView subtitletxt = findViewById(R.id.subtitle1);
        subtitletxt.setText(subtitle);

        TextView sub = findViewById(R.id.titledet);
        sub.setText(title);

        TextView time = findViewById(R.id.detailtext);
        time.setText(timestamp);

        NetworkImageView imgv = findViewById(R.id.imageView2);
        imageLoader = CustomVolleyRequest.getInstance(this.getApplicationContext()).getImageLoader();
        // Both requests go through the shared loader from CustomVolleyRequest. The noimage
        // drawable shows while the image loads and when the request fails.
        imageLoader.get(img, ImageLoader.getImageListener(imgv, R.drawable.noimage, R.drawable.noimage));
        imgv.setImageUrl(img, imageLoader);
        imgv.setDefaultImageResId(R.drawable.noimage);


        btnPlay = findViewById(R.id.btnPlay);
        final ImageButton btnRepeat = findViewById(R.id.btnRepeat);


        // One player serves the whole screen. It stays idle until the play or repeat button gives
        // it a source.
        mp = new MediaPlayer();
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                // The flag is set before start so that a play tap after a pause resumes playback
                // instead of preparing again.
                prepared = true;
                player.start();
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                // Clearing the flag makes the next play tap reset and prepare the source again.
                // Returning true marks the error as handled, so the player does not go on to call
                // a completion listener.
                prepared = false;
                btnPlay.setImageResource(R.drawable.btn_play);
                return true;
            }
        });
        SQLiteOpenHelper dbhelper = new DatabaseNews(this);
        // The database is opened writable because the favourite button inserts and deletes rows.
        db = dbhelper.getWritableDatabase();


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.inflateMenu(R.menu.menu_player);
        // Dispatches on the menu item id. Every branch ends by returning true, so each click is
        // reported as handled.
        toolbar.setOnMenuItemClickListener(

                new Toolbar.OnMenuItemClickListener() {
                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int menuItemId = item.getItemId();

                        if (menuItemId == R.id.share) {
                            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                            whatsappIntent.setType("text/plain");
                            // Restricting the package sends the text only to that one app. If the
                            // app is missing, startActivity throws ActivityNotFoundException,
                            // which is swallowed, so the tap does nothing.
                            whatsappIntent.setPackage("com.whatsapp");
                             whatsappIntent.putExtra(Intent.EXTRA_TEXT, "सामान्य ज्ञान, करेंट अफेयर्स एवं क्विज  For UPSC, STATE PSC, RRB, SSC, Bank और अन्य परीक्षाओं के लिए डाउनलोड करे  GK Book https://play.google.com/store/apps/details?id=com.gartatia.education.gkbook");

                            try {
                                startActivity(whatsappIntent);
                            } catch (android.content.ActivityNotFoundException ex) {
                                // WhatsApp is not installed; nothing to share with
                            }
                        } else if (menuItemId == R.id.action_settings) {
                            Intent intent = new Intent(getApplicationContext(), Hindi.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        } else if (menuItemId == R.id.download) {
                            // The cookie the app's web views hold for this address is passed to
                            // the download as a request header.
                            String cookie = CookieManager.getInstance().getCookie(urlweb);

                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urlweb));
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                            assert urlweb != null;
                            // The file name is the url from its last slash onward, with the slash
                            // included. For example, a url ending in .../news/a.mp3 is saved as
                            // /a.mp3 in the public Downloads folder.
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, urlweb.substring(urlweb.lastIndexOf("/", urlweb.length())));
                            request.addRequestHeader("Cookie", cookie);

                            DownloadManager manger = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                            // enqueue returns at once. The system service runs the download and
                            // shows a notification when it completes.
                            manger.enqueue(request);

                            MsgUtils.showToast(getApplicationContext(), 1, " Audio फाइल डाउनलोड हो रही है ", MsgUtils.ToastLength.LONG);


                        } else if (menuItemId == R.id.action_exit) {
                            finish();
                            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        }
                        return true;
                    }
                }
        );


        final FloatingActionButton fab = findViewById(R.id.fab);
        // The heart is drawn filled only when cekFavorit finds a saved row with the same title.
        if (!cekFavorit()) {
            fab.setImageResource(R.drawable.heart_empty);
        } else if (cekFavorit()) {
            fab.setImageResource(R.drawable.heart);
        }

        initToolbar();

        //Tombol favorit
        fab.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View v) {
                // Toggles the saved state. An unsaved item is inserted under the same column names
                // used elsewhere, and a saved one is deleted. Presence is detected by title, while
                // removal targets the id column.
                if (!cekFavorit()) {
                    fab.setImageResource(R.drawable.heart);
                    ContentValues values = new ContentValues();
                    values.put("id", id);
                    values.put("title", title);
                    values.put("subtitle", subtitle);
                    values.put("decription", desc);
                    values.put("timestamp", timestamp);
                    values.put("url", urlweb);
                    values.put("image", img);
                    MsgUtils.showToast(Newsplayer.this, 1, "\"My नोटबुक\" में सहेज लिया गया है ", MsgUtils.ToastLength.LONG);
                    // Passing _id as the null-column hack lets SQLite insert a row even if every
                    // value is null. The icon and toast change before the insert, whatever its
                    // result.
                    db.insert("favoritnews", "_id", values);
                } else if (cekFavorit()) {
                    fab.setImageResource(R.drawable.heart_empty);
                    // The bound argument matches every row with this id, so duplicates are removed
                    // together.
                    db.execSQL("DELETE FROM favoritnews WHERE id= ?", new Object[]{id});
                    MsgUtils.showToast(Newsplayer.this, 1, "\"My नोटबुक\" से हटा लिया गया है ", MsgUtils.ToastLength.LONG);
                }
            }
        });

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping while playing pauses. A prepared player resumes; otherwise the source is
                // set and prepared off the UI thread, and the prepared listener starts it.
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                if (mp.isPlaying()) {
                    if (mp != null) {
                        mp.pause();
                        btnPlay.setImageResource(R.drawable.btn_play);
                    }
                } else {
                    if (mp != null) {
                        if (prepared) {
                            mp.start();
                        } else {
                            try {
                                // reset returns the player to the idle state from any state, which
                                // setDataSource requires. prepareAsync returns at once, and the
                                // prepared listener starts playback.
                                mp.reset();
                                mp.setDataSource(urlweb);
                                mp.prepareAsync();
                            } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
                                e.printStackTrace();
                                // Returning early keeps the play icon, since nothing is being
                                // prepared.
                                return;
                            }
                        }
                        // The pause icon is set as soon as preparation begins, before any sound
                        // plays.
                        btnPlay.setImageResource(R.drawable.btn_pause);
                    }
                }
            }
        });

        btnRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Drops the current source and position, then loads the source again. Clearing
                // prepared means a play tap during loading prepares the source again instead of
                // calling start on an unprepared player.
                mp.reset();
                prepared = false;
                try {
                    mp.setDataSource(urlweb);
                    btnRepeat.setImageResource(R.drawable.img_btn_repeat);
                    // The prepared listener starts it from the beginning.
                    mp.prepareAsync();
                } catch (IOException e) {
                    // On an IOException, prepareAsync is skipped and the player stays idle until
                    // play is tapped, which sets the source itself.
                    e.printStackTrace();
                }
                btnPlay.setImageResource(R.drawable.btn_play);
                btnRepeat.setImageResource(R.drawable.btn_repeat_focused);

            }
        });

    }

    /**
     * Enables the up arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
     */
    private void initToolbar() {
        ActionBar actionbar = getSupportActionBar();
        if (null != actionbar) {
            actionbar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Scans every favourite row and counts those whose title equals this item's title. Any
     * exception, such as a row with a null title, is printed, and the count found so far decides
     * the result. Any match count of one or more returns true, so duplicate rows still read as
     * saved.
     */
    private boolean cekFavorit() {
        int mark = 0;
        try {
            cursor = db.rawQuery("SELECT * FROM favoritnews ORDER BY _id DESC", null);
            while (cursor.moveToNext()) {
                String judul = cursor.getString(cursor.getColumnIndex("title"));
                if (judul.equals(title)) {
                    mark++;
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return mark != 0;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same slide animation as the exit menu item and the up arrow, so every way back
        // leaves the screen alike.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_player, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int menuItemId = item.getItemId();

        // handle menu item click events
        if (menuItemId == android.R.id.home) {
            result = true;
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's native resources. The database is closed here rather than
        // earlier because the listeners use it for the screen's whole life.
        mp.release();
        db.close();
    }
}

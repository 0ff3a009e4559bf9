/*
 * Full-screen activity that shows one audio item passed in intent extras and streams its url with
 * a MediaPlayer. It also lets the user save the item to or remove it from the favoritnews table,
 * share a fixed message, open the Hindi screen, or queue the file for download. onCreate reads
 * every extra into fields first, because the image loader, player buttons, toolbar actions and
 * favourite button all read those fields later. The prepared flag is shared by the play, repeat,
 * prepared and error handlers, and it decides whether a play press resumes or prepares again. The
 * player and the database opened in onCreate live until onDestroy releases them.
 */
package com.gartatia.education.gkbook;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.BaseColumns;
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
import com.google.android.gms.ads.NativeExpressAdView;
import com.gartatia.education.gkbook.database.DatabaseNews;
import com.gartatia.education.gkbook.util.CustomVolleyRequest;
import com.gartatia.education.gkbook.util.MsgUtils;

import java.io.IOException;

public class CurrentPlayer extends AppCompatActivity {
	private static final String TAG = CurrentPlayer.class.getSimpleName();

	/**
	 * Copies of the launching intent's extras. The favourite button writes them into a row, and
	 * cekFavorit compares against title.
	 */
	String id, title, subtitle, desc, timestamp, img, tim,  urlweb;

	private ImageButton btnPlay;
	/**
	 * One player for the whole activity: created in onCreate, reused by every button press,
	 * released in onDestroy.
	 */
	private MediaPlayer mp;
	// True once the source is prepared, until the player is reset or reports an error.
	private boolean prepared;
	ImageLoader imageLoader;
	SQLiteDatabase db;
	/**
	 * Reassigned on each cekFavorit call and closed there after the scan.
	 */
	Cursor cursor;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, so these window calls
		// come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.currentonair_main);

		AdView mAdView = findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		NativeExpressAdView adView = findViewById(R.id.adView7);
		// Unlike the banner request above, this native ad request is built with a test device id.
		AdRequest request = new AdRequest.Builder().addTestDevice("03BFD17F49204F533279DDF0F478F957").build();
		adView.loadAd(request);
		
		Intent i= getIntent();

		id = i.getStringExtra("id");
		title = i.getStringExtra("title");
		subtitle = i.getStringExtra("subtitle");
		// The key "decription" is spelled this way both by the sender, CurrentPlayerActivity, and
		// in the column the favourite button writes.
		desc = i.getStringExtra("decription");
		timestamp = i.getStringExtra("timestamp");
		img = i.getStringExtra("image");
		urlweb = i.getStringExtra("url");
		tim = i.getStringExtra("time");


		TextView timx = findViewById(R.id.times);
		timx.setText(tim);

		TextView sub = findViewById(R.id.titledet);
		sub.setText(title);

		NetworkImageView imgv = findViewById(R.id.imageView2);
		imageLoader = CustomVolleyRequest.getInstance(getApplicationContext()).getImageLoader();

		// The get call fills the view through the listener, using noimage while loading and on
		// error. setImageUrl then binds the view to the same loader.
		imageLoader.get(img, ImageLoader.getImageListener(imgv,
				R.drawable.noimage, R.drawable.noimage));
		imgv.setImageUrl(img, imageLoader);
		imgv.setDefaultImageResId(R.drawable.noimage);




		btnPlay = findViewById(R.id.btnPlay);
		final ImageButton btnRepeat = findViewById(R.id.btnRepeat);


		mp = new MediaPlayer();
		// Playback begins only after asynchronous preparation finishes. Setting the flag here lets
		// a later play press resume without preparing again.
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer player) {
				prepared = true;
				player.start();
			}
		});
		// Returning true marks the error as handled, so the player does not go on to report
		// completion. Clearing the flag makes the next play press reset and prepare the source
		// again.
		mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer player, int what, int extra) {
				prepared = false;
				btnPlay.setImageResource(R.drawable.btn_play);
				return true;
			}
		});

		// The writable database stays open until onDestroy. Each cekFavorit query, insert and
		// delete goes through it.
		db = new DatabaseNews(this).getWritableDatabase();
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		toolbar.inflateMenu(R.menu.menu_player);
		// Returns true for every item, including ids that none of the branches match.
		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public boolean onMenuItemClick(MenuItem item) {

				int id = item.getItemId();
				if (id == R.id.share) {
					// ACTION_SEND is limited to one package. If that app is missing, the
					// ActivityNotFoundException is caught and the click does nothing.
					Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
					whatsappIntent.setType("text/plain");
					whatsappIntent.setPackage("com.whatsapp");
					whatsappIntent.putExtra(Intent.EXTRA_TEXT, "सामान्य ज्ञान, करेंट अफेयर्स एवं क्विज  For UPSC, STATE PSC, RRB, SSC, Bank और अन्य परीक्षाओं के लिए डाउनलोड करे  " +
							"GK Book https://play.google.com/store/apps/details?id=com.gartatia.education.gkbook");
					try {
						startActivity(whatsappIntent);
					} catch (ActivityNotFoundException ex) {
					}
				} else if (id == R.id.action_settings) {
					Intent a = new Intent(getApplicationContext(), Hindi.class);
					startActivity(a);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				} else if (id == R.id.download) {
					// The WebView cookie for this url is forwarded as a request header, so a
					// server that needs the session cookie still serves the file.
					String cookie = CookieManager.getInstance().getCookie(urlweb);
					DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urlweb));
					request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
					assert urlweb != null;
					// The file name is the part of the url from the last slash, with the slash
					// kept. For example, "a/b/clip.mp3" gives "/clip.mp3", which is saved under
					// the public Downloads directory.
					request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, urlweb.substring(urlweb.lastIndexOf("/", urlweb.length())));
					request.addRequestHeader("Cookie", cookie);
					DownloadManager manger = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
					// enqueue returns at once. The system download service does the transfer and
					// shows a notification when it completes.
					manger.enqueue(request);
					MsgUtils.showToast(CurrentPlayer.this, 1, " Audio फाइल डाउनलोड हो रही है ", MsgUtils.ToastLength.LONG);


				} else if (id == R.id.action_exit) {
					finish();
					overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
				}
				return true;
			}
		});




		final FloatingActionButton fab = findViewById(R.id.fab);
		// Sets the heart icon from the table's state before any click.
		if (!cekFavorit()) {
			fab.setImageResource(R.drawable.heart_empty);
		} else if (cekFavorit()) {
			fab.setImageResource(R.drawable.heart);
		}
		initToolbar();
		fab.setOnClickListener(new View.OnClickListener() {

			@Override
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void onClick(View v) {
				// Each click queries the table again instead of keeping a flag. A missing title
				// adds a row with all the item's fields, and a present title removes the row.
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
					MsgUtils.showToast(CurrentPlayer.this, 1, " \"My नोटबुक\" में सहेज लिया गया है ", MsgUtils.ToastLength.LONG);
					db.insert("favoritnews", BaseColumns._ID, values);
				} else if (cekFavorit()) {
					fab.setImageResource(R.drawable.heart_empty);
					// Removal matches on the id column, while cekFavorit matches on title.
					db.delete("favoritnews", "id= ?", new String[]{String.valueOf(id)});
					MsgUtils.showToast(CurrentPlayer.this, 1, " \"My नोटबुक\" से हटा लिया गया है", MsgUtils.ToastLength.LONG);
				}
			}
		});



		btnPlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// The stream type is set on every press, before setDataSource and prepareAsync in
				// the branch that is not prepared.
				mp.setAudioStreamType(AudioManager.STREAM_MUSIC);



				// Acts as a play/pause toggle. A prepared player resumes from the paused position;
				// otherwise the source is set again and prepared off the UI thread, and the
				// prepared listener starts it.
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
								// reset returns the player to the idle state, which setDataSource
								// requires after any earlier source or error.
								mp.reset();
								mp.setDataSource(urlweb);
								mp.prepareAsync();
							} catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
								e.printStackTrace();
								// Returning here skips the icon change below, so the play icon
								// stays shown.
								return;
							}
						}
						// The pause icon appears right after start or prepareAsync, before the
						// prepared listener has fired.
						btnPlay.setImageResource(R.drawable.btn_pause);

					}
				}
			}

		});


		btnRepeat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The reset clears the current position and any error state. With prepared set to
				// false, a play press made before preparation finishes prepares the source again
				// instead of calling start.
				mp.reset();
				prepared = false;
				try {
					mp.setDataSource(urlweb);
					btnRepeat.setImageResource(R.drawable.img_btn_repeat);
					// The prepared listener starts it from the beginning.
					mp.prepareAsync();
				} catch (IOException e) {
					e.printStackTrace();
				}

				// Whatever the outcome, the buttons end with the play icon and the focused repeat
				// image.
				btnPlay.setImageResource(R.drawable.btn_play);
				btnRepeat.setImageResource(R.drawable.btn_repeat_focused);
			}
		});


	}

	private void initToolbar() {
		ActionBar actionbar = getSupportActionBar();
		if (actionbar != null) {
			actionbar.setDisplayHomeAsUpEnabled(true);
		}
	}

	/**
	 * Scans every row of favoritnews and counts the rows whose title equals this item's title,
	 * returning true if there is at least one. An exception is printed and leaves the count as
	 * reached so far. For example, a failed query returns false.
	 */
	private boolean cekFavorit() {
		int num = 0;
		try {
			cursor = db.rawQuery("SELECT * FROM favoritnews ORDER BY _id DESC", null);
			while (cursor.moveToNext()) {
				String isi = cursor.getString(cursor.getColumnIndex("title"));
				if (isi.equals(title)) {
					num++;
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num != 0;
	}



	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_player, menu);
		return true;
	}

	/**
	 * The Up arrow finishes the activity with the same slide as the back button and consumes the
	 * event. Other items go to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean finish;
		if (item.getItemId() == android.R.id.home) {
			finish();
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			finish = true;
		} else {
			finish = super.onOptionsItemSelected(item);
		}
		return finish;
	}
	/**
	 * After the release and close, neither the player nor the database may be used, so no handler
	 * can run safely once this has finished.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		mp.release();
		db.close();
	}


}

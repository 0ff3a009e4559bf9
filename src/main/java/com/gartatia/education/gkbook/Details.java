/*
 * Full-screen activity that shows one text item passed in intent extras: its time, title, image
 * and an HTML body. A floating button adds the item to or removes it from the favorit table.
 * onCreate reads the extras into fields first, because the favourite button and cekFavorit read
 * them later. The database stays open from onCreate until onDestroy. There is no player or
 * download here.
 */
package com.gartatia.education.gkbook;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.gartatia.education.gkbook.database.Database;
import com.gartatia.education.gkbook.util.CustomVolleyRequest;
import com.gartatia.education.gkbook.util.MsgUtils;

public class Details extends AppCompatActivity {

	private static final String TAG = Details.class.getSimpleName();

	/**
	 * Copies of the intent extras. The favourite button writes them as a row, and cekFavorit
	 * compares title.
	 */
	String id, title, subtitle, desc, timestamp, img, tim;

	ImageLoader imageLoader;
	SQLiteDatabase db;
	Cursor cursor;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.details_main);

		AdView mAdView = findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		Intent i = getIntent();

		id = i.getStringExtra("id");
		title = i.getStringExtra("title");
		subtitle = i.getStringExtra("subtitle");
		desc = i.getStringExtra("decription");
		timestamp = i.getStringExtra("timestamp");
		img = i.getStringExtra("image");
		tim = i.getStringExtra("time");

		TextView timx = findViewById(R.id.times);
		timx.setText(tim);

		TextView sub = findViewById(R.id.titledet);
		sub.setText(title);

		TextView time = findViewById(R.id.detailtext);
		// The body text comes from the "timestamp" extra, which is parsed as HTML. The
		// "decription" extra is only stored with a favourite.
		time.setText(Html.fromHtml(timestamp));

		NetworkImageView imgv = findViewById(R.id.imageView2);
		imageLoader = CustomVolleyRequest.getInstance(this.getApplicationContext()).getImageLoader();

		// noimage is shown while the image loads and when it fails. setImageUrl then binds the
		// view to the shared loader.
		imageLoader.get(img, ImageLoader.getImageListener(imgv,
				R.drawable.noimage, R.drawable.noimage));
		imgv.setImageUrl(img, imageLoader);
		imgv.setDefaultImageResId(R.drawable.noimage);

		// Writable handle used by cekFavorit, insert and delete, and closed in onDestroy.
		db = new Database(this).getWritableDatabase();
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		toolbar.inflateMenu(R.menu.menu_main);
		// Returns true for every item, including ids that no branch handles.
		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {

				int id = item.getItemId();
				if (id == R.id.share) {
					// Sharing is limited to one package. If that app is missing, the exception is
					// caught and nothing happens.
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
			public void onClick(View v) {
				// The state is queried again on each click. The inserted row has no url column,
				// unlike the row CurrentPlayer writes.
				if (!cekFavorit()) {
					fab.setImageResource(R.drawable.heart);
					ContentValues values = new ContentValues();
					values.put("id", id);
					values.put("title", title);
					values.put("subtitle", subtitle);
					values.put("decription", desc);
					values.put("timestamp", timestamp);
					values.put("image", img);
					MsgUtils.showToast(Details.this, 1, " \"My नोटबुक\" में सहेज लिया गया है", MsgUtils.ToastLength.LONG);
					db.insert("favorit", BaseColumns._ID, values);
				} else if (cekFavorit()) {
					fab.setImageResource(R.drawable.heart_empty);
					// Deletes by id, while cekFavorit matches by title.
					db.delete("favorit", "id= ?", new String[]{String.valueOf(id)});
					MsgUtils.showToast(Details.this, 1, " \"My नोटबुक\" से हटा लिया गया है", MsgUtils.ToastLength.LONG);
				}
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
	 * Counts the rows in favorit whose title equals this item's title and returns true if there is
	 * at least one. An exception is printed, and the count reached so far decides the result.
	 */
	private boolean cekFavorit() {
		int num = 0;
		try {
			cursor = db.rawQuery("SELECT * FROM favorit ORDER BY _id DESC", null);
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
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	/**
	 * Up finishes with a slide out to the right and consumes the event. Other items go to the
	 * superclass.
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
	 * Closes the database, so no handler may touch it afterwards.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		db.close();
	}

}

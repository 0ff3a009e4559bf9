/*
 * Shows one study item picked from a list. It reads the item's fields from the launching intent's
 * extras, loads a banner ad and sets up a toolbar with share, settings and exit actions. The url
 * extra then decides where the item opens: ".pdf" or ".zip" goes to Downloading, ".imp" to Details
 * and ".mp3" to Newsplayer, each time forwarding the fields and closing this screen. Any other url
 * loads in the WebView here. The WebView client keeps followed links inside the same view and
 * shows progressBar1 while a page loads.
 */
package com.gartatia.education.gkbook;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StudyMaterial extends AppCompatActivity {

    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain adView1, toolbar3, webview and progressBar1, because they are
        // looked up by id below.
        setContentView(R.layout.studymaterial_contain);
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Every extra is read through getExtras(), so the launching intent must carry a bundle.
        // The keys, including the spelling "decription", must match the ones CustomListAdapter
        // puts.
        String title = this.getIntent().getExtras().getString("title");
        final String desc = this.getIntent().getExtras().getString("decription");
        final Toolbar toolbar = findViewById(R.id.toolbar3);
        setSupportActionBar(toolbar);
        // The heading is fixed text and the item's title becomes the subtitle.
        getSupportActionBar().setTitle("अध्ययन सामग्री");

        getSupportActionBar().setIcon(R.mipmap.details);
        getSupportActionBar().setSubtitle(title);
        toolbar.inflateMenu(R.menu.menu_main);
        // Returns true for every item, so any toolbar menu click counts as handled, even one that
        // matches no branch.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();

                if (id == R.id.share) {
                    // Targets only the WhatsApp package. If no activity matches, startActivity
                    // throws ActivityNotFoundException, which is caught and ignored, so the tap
                    // does nothing visible.
                    Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
                    whatsappIntent.setType("text/plain");
                    whatsappIntent.setPackage("com.whatsapp");
                    whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT, "सामान्य ज्ञान, करेंट अफेयर्स एवं क्विज  For UPSC, STATE PSC, RRB, SSC, Bank और अन्य परीक्षाओं के लिए डाउनलोड करे  GK Book https://play.google.com/store/apps/details?id=com.gartatia.education.gkbook");
                    try {
                        startActivity(whatsappIntent);
                    } catch (ActivityNotFoundException ex) {
                    }

                } else if (id == R.id.action_settings) {
                    // Opens the Hindi screen on top, and this screen stays on the back stack.
                    Intent intent = new Intent(getApplicationContext(), Hindi.class);
                    startActivity(intent);
                } else if (id == R.id.action_exit) {
                    // The animation is set right after finish so the screen leaves with a slide to
                    // the right.
                    finish();
                    overridePendingTransition(android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right);
                }
                return true;
            }
        });

        final WebView mWebview;
        mWebview = findViewById(R.id.webview);

        // Some of these extras are only forwarded to the next screen and never shown here.
        final String idmain = this.getIntent().getExtras().getString("id");
        final String urlweb = this.getIntent().getExtras().getString("url");
        String subtitle = this.getIntent().getExtras().getString("subtitle");
        String timestamp = this.getIntent().getExtras().getString("timestamp");
        String img = this.getIntent().getExtras().getString("image");
        String tim = this.getIntent().getExtras().getString("time");
        // Shows progressBar1 from page start until page finish, and keeps followed links here.
        mWebview.setWebViewClient(new mywebclient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the bar on every finished page, including pages reached through followed
                // links.
                findViewById(R.id.progressBar1).setVisibility(View.GONE);
            }
        });

        // The url must be non-null, because contains is called on it directly below.
        assert urlweb != null;
        // The checks run in this order and use contains, not endsWith, so the first match wins
        // anywhere in the string. For example, "a/b.pdf?x.mp3" goes to Downloading, and
        // "site.zipped/page" also matches ".zip".
        if (urlweb.contains(".pdf")) {
            // Downloading gets five extras: subtitle, title, timestamp, url and description, with
            // no id, image or time.
            Intent intent = new Intent(this, Downloading.class);
            intent.putExtra("subtitle", subtitle);
            intent.putExtra("title", title);
            intent.putExtra("timestamp", timestamp);
            intent.putExtra("url", urlweb);
            intent.putExtra("decription", desc);
            startActivity(intent);
            // Finishing after the start means Back from the next screen skips this one.
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else if (urlweb.contains(".zip")) {
            Intent intent = new Intent(this, Downloading.class);
            intent.putExtra("subtitle", subtitle);
            intent.putExtra("title", title);
            intent.putExtra("timestamp", timestamp);
            intent.putExtra("url", urlweb);
            intent.putExtra("decription", desc);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (urlweb.contains(".imp")) {
            // Details gets id, image and time but no url.
            Intent intent = new Intent(getBaseContext(), Details.class);
            intent.putExtra("id", idmain);
            intent.putExtra("subtitle", subtitle);
            intent.putExtra("title", title);
            intent.putExtra("timestamp", timestamp);
            intent.putExtra("decription", desc);
            intent.putExtra("image", img);
            intent.putExtra("time", tim);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        else if (urlweb.contains(".mp3")) {
            // Newsplayer is the only target that gets all eight fields.
            Intent intent = new Intent(getBaseContext(), Newsplayer.class);
            intent.putExtra("id", idmain);
            intent.putExtra("subtitle", subtitle);
            intent.putExtra("title", title);
            intent.putExtra("url", urlweb);
            intent.putExtra("timestamp", timestamp);
            intent.putExtra("decription", desc);
            intent.putExtra("image", img);
            intent.putExtra("time", tim);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {

            // Only this fallback branch configures and uses the WebView.
            WebSettings webSettings = mWebview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            mWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            // LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it is stale and goes to the
            // network only when nothing is cached.
            mWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            mWebview.getSettings().setAppCacheEnabled(true);
            mWebview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

            mWebview.getSettings().setSupportZoom(true);
            mWebview.getSettings().setBuiltInZoomControls(true);
            mWebview.getSettings().setLoadsImagesAutomatically(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

            webSettings.setUseWideViewPort(true);
            webSettings.setSavePassword(true);
            webSettings.setSaveFormData(true);
            // setEnableSmoothTransition exists only from Honeycomb onward, hence the version
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webSettings.setEnableSmoothTransition(true);
            }

            // Unlike the other branches, this one keeps the screen open, and the client shows
            // progress while the page loads.
            mWebview.loadUrl(urlweb);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The home item closes the screen with the same reverse slide as the toolbar's exit
        // action.
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right);
            return true;
        }

        // Any other item is left to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * shouldOverrideUrlLoading loads each clicked link into the same view and returns true to mark
     * it handled, so links never leave the app. The anonymous client in onCreate extends this
     * class to keep that behaviour.
     */
    private class mywebclient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlweb) {

            view.loadUrl(urlweb);
            return true;
        }
    }
}

/*
 * A base screen: subclasses pass a title id and a text id, and onCreate builds the toolbar and
 * asks bodyText for the body, which subclasses may override.
 */
package com.gartatia.education.gkbook;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * A plain screen: a toolbar with its title and one text below it, both from strings.xml. The up
 * arrow closes it.
 */
class TextScreen extends AppCompatActivity {

    private final int titleRes;
    private final int textRes;

    /**
     * The ids are only stored here and first read in onCreate, so a text id of 0 does no harm when
     * bodyText is overridden.
     */
    TextScreen(int titleRes, int textRes) {
        this.titleRes = titleRes;
        this.textRes = textRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_screen);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(titleRes);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.textBody)).setText(bodyText());
    }

    protected CharSequence bodyText() {
        return getText(textRes);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Slides the closing screen out to the right, after finish, so leaving looks like a
            // step back.
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

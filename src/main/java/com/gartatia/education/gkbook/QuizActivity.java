/*
 * Acts as a pass-through screen: it reads the news extras from its own intent and copies them,
 * under the same keys, into an intent for QuizMain. It then starts QuizMain and finishes at once,
 * so it never shows a layout of its own.
 */
package com.gartatia.education.gkbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class QuizActivity extends Activity {
    String id, title, subtitle, desc, timestamp, img, urlmain, tim;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        subtitle = intent.getStringExtra("subtitle");
        desc = intent.getStringExtra("decription");
        timestamp = intent.getStringExtra("timestamp");
        img = intent.getStringExtra("image");
        urlmain = intent.getStringExtra("url");
        tim = intent.getStringExtra("time");
        // Forward the received extras to QuizMain
        Intent in = new Intent(getBaseContext(), QuizMain.class);
        in.putExtra("id", id);
        in.putExtra("subtitle", subtitle);
        in.putExtra("title", title);
        in.putExtra("url", urlmain);
        in.putExtra("timestamp", timestamp);
        in.putExtra("decription", desc);
        in.putExtra("image", img);
        in.putExtra("time", tim);
        startActivity(in);
        // Finishing right after the start removes this screen from the back stack, so pressing
        // back in QuizMain skips it. The slide transition applies to this switch.
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}

/*
 * Pass-through activity that copies eight extras from its launching intent into a new intent for
 * CurrentPlayer and starts it. It then finishes itself at once, so it does not stay on the back
 * stack.
 */
package com.gartatia.education.gkbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CurrentPlayerActivity extends Activity {
	String urlmain;

	String id, title, subtitle, desc, timestamp, img, tim;


    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent done = getIntent();
        id = done.getStringExtra("id");
        title = done.getStringExtra("title");
        subtitle = done.getStringExtra("subtitle");
        desc = done.getStringExtra("decription"); 
        timestamp = done.getStringExtra("timestamp");
        img = done.getStringExtra("image"); 
        urlmain = done.getStringExtra("url");
        tim = done.getStringExtra("time"); 
        // The keys written here must match the keys CurrentPlayer reads, including "decription"
        // and "url".
        Intent inte = new Intent(getBaseContext(), CurrentPlayer.class);
        inte.putExtra("id",id);
        inte.putExtra("subtitle", subtitle);
        inte.putExtra("title", title);
        inte.putExtra("url", urlmain);
        inte.putExtra("timestamp", timestamp);
        inte.putExtra("decription", desc);
        inte.putExtra("image", img);          
        inte.putExtra("time", tim);
        startActivity(inte);
        finish();
		// Called after finish so that the slide animation applies to the switch to the player.
		overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);
    }
}

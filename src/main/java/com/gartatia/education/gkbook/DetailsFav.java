/*
 * Pass-through activity that copies six extras into an intent for Details and starts it. It
 * finishes itself at once so that only Details stays on the back stack.
 */
package com.gartatia.education.gkbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class DetailsFav  extends AppCompatActivity {
	String id, title, subtitle, desc, timestamp, img, tim; 

    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.studymaterial_contain); 
        Intent done = getIntent();
        id = done.getStringExtra("id");
        title = done.getStringExtra("title");
        subtitle = done.getStringExtra("subtitle");
        desc = done.getStringExtra("decription"); 
        timestamp = done.getStringExtra("timestamp");
        img = done.getStringExtra("image"); 
        // The "time" extra is neither read nor forwarded, so Details gets null for tim and shows
        // an empty time text.
        Intent inte = new Intent(getBaseContext(), Details.class);
        inte.putExtra("id",id);
        inte.putExtra("subtitle", subtitle);
        inte.putExtra("title", title); 
        inte.putExtra("timestamp", timestamp);
        inte.putExtra("decription", desc);
        inte.putExtra("image", img);           
        startActivity(inte);
        finish();
		overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);
    }
	    
}

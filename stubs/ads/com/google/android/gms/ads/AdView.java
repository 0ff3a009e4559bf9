/*
 * Stand-in for the ad service's banner view (stubs/, see README): the real ad SDK is not part of
 * this build. It takes no room on the screen and loads nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * Empty here; the real loadAd requests an ad.
     */
    public void loadAd(AdRequest request) {
    }
}

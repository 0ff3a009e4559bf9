/*
 * Stand-in for the ad service's native ad view (stubs/, see README): like the AdView stand-in, it
 * takes no room on the screen and loads nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class NativeExpressAdView extends AdView {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

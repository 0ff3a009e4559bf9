/*
 * Wraps Toast so callers choose SHORT or LONG through ToastLength rather than raw platform
 * constants.
 */
package com.gartatia.education.gkbook.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the app's short messages as toasts.
 */
public class MsgUtils {

    public enum ToastLength {
        SHORT(Toast.LENGTH_SHORT),
        LONG(Toast.LENGTH_LONG);

        /**
         * The platform duration constant for this value, handed straight to Toast.makeText.
         */
        final int duration;

        ToastLength(int duration) {
            this.duration = duration;
        }
    }

    /**
     * The type is the message's kind; every caller passes 1 and every kind shows as the same
     * plain toast.
     */
    public static void showToast(Context context, int type, String message, ToastLength length) {
        Toast.makeText(context, message, length.duration).show();
    }
}

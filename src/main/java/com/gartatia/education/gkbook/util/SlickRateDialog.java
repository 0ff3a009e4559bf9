/*
 * A caller builds it on an activity, may set the mail address, then calls showDialogIfRequired;
 * the launch count and the answered flag live in the prefs file, and only the positive button
 * writes the flag.
 */
package com.gartatia.education.gkbook.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.RatingBar;

import com.gartatia.education.gkbook.R;

/**
 * Asks the user to rate the app once it has been opened LAUNCHES_BEFORE_PROMPT times. A rating of
 * four stars or more opens the store page; a lower one opens an e-mail to the address set. Once
 * answered, the prompt never shows again. Launches and the answer are kept in SharedPreferences.
 */
public class SlickRateDialog {

    static final String PREFS = "slick_rate_dialog";
    static final String KEY_LAUNCHES = "launches";
    static final String KEY_ANSWERED = "answered";
    /**
     * The count includes the current launch, so the third call is the first to prompt.
     */
    static final int LAUNCHES_BEFORE_PROMPT = 3;
    /**
     * Compared with the bar's float rating, so 4 and 5 stars open the store and 0 to 3 open the
     * mail chooser.
     */
    static final int HIGH_RATING = 4;

    private final Activity activity;
    private final SharedPreferences prefs;
    /**
     * Null until setEmailAddress is called; read only when a low rating is submitted.
     */
    private String emailAddress;

    public SlickRateDialog(Activity activity) {
        this.activity = activity;
        this.prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * Counts this launch and shows the prompt when enough launches have passed and it has not
     * been answered yet.
     */
    public void showDialogIfRequired() {
        if (prefs.getBoolean(KEY_ANSWERED, false)) {
            return;
        }
        int launches = prefs.getInt(KEY_LAUNCHES, 0) + 1;
        // apply writes in the background but updates the in-memory prefs at once, so the next
        // launch reads the new count.
        prefs.edit().putInt(KEY_LAUNCHES, launches).apply();
        // No upper bound: every launch from the third on prompts again until the positive button
        // is pressed.
        if (launches >= LAUNCHES_BEFORE_PROMPT) {
            show();
        }
    }

    private void show() {
        final RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        // Whole-star steps, so the rating is always a whole number from 0 to 5.
        ratingBar.setStepSize(1);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setView(ratingBar)
                .setPositiveButton(R.string.rate_submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Recorded before routing, so the prompt stays gone even if starting the
                        // next activity fails.
                        prefs.edit().putBoolean(KEY_ANSWERED, true).apply();
                        if (ratingBar.getRating() >= HIGH_RATING) {
                            openStore();
                        } else {
                            sendFeedback();
                        }
                    }
                })
                .setNegativeButton(R.string.rate_later, null)
                .show();
    }

    private void openStore() {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Used only when no app handles the market scheme, so the web store page opens
            // instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    private void sendFeedback() {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/email");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
        email.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        activity.startActivity(Intent.createChooser(email, activity.getString(R.string.rate_title)));
    }
}

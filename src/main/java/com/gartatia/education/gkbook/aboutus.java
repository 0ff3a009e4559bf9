/*
 * Shows the about title and text strings on a text screen.
 */
package com.gartatia.education.gkbook;

/**
 * What the app is.
 */
public class aboutus extends TextScreen {

    public aboutus() {
        super(R.string.about_title, R.string.about_text);
    }
}

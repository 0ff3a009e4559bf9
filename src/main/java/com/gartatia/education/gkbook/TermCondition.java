/*
 * Shows the terms title and text strings on a text screen.
 */
package com.gartatia.education.gkbook;

/**
 * The app's terms and conditions.
 */
public class TermCondition extends TextScreen {

    public TermCondition() {
        super(R.string.term_title, R.string.term_text);
    }
}

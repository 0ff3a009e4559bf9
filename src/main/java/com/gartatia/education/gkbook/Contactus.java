/*
 * Shows the contact title and text strings, whose text holds the support address.
 */
package com.gartatia.education.gkbook;

/**
 * How to reach the app's makers: the support address that the home screen's feedback item uses.
 */
public class Contactus extends TextScreen {

    public Contactus() {
        super(R.string.contact_title, R.string.contact_text);
    }
}

/*
 * Names the national.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class NationalAdapterHindi extends TopicFeedActivity {

    public NationalAdapterHindi() {
        super("national.json");
    }
}

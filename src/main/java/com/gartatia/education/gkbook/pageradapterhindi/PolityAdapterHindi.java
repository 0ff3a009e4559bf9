/*
 * Names the polity.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class PolityAdapterHindi extends TopicFeedActivity {

    public PolityAdapterHindi() {
        super("polity.json");
    }
}

/*
 * Names the bihar.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class BiharAdapterHindi extends TopicFeedActivity {

    public BiharAdapterHindi() {
        super("bihar.json");
    }
}

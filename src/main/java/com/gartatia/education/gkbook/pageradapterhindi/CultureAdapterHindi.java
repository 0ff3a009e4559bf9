/*
 * Names the culture.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class CultureAdapterHindi extends TopicFeedActivity {

    public CultureAdapterHindi() {
        super("culture.json");
    }
}

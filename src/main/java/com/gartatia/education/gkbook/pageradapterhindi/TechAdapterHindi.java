/*
 * Names the scitech.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class TechAdapterHindi extends TopicFeedActivity {

    public TechAdapterHindi() {
        super("scitech.json");
    }
}

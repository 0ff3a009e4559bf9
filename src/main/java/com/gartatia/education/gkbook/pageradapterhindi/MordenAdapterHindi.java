/*
 * Names the modern.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class MordenAdapterHindi extends TopicFeedActivity {

    public MordenAdapterHindi() {
        super("modern.json");
    }
}

/*
 * Names the sports.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class SportsAdapterHindi extends TopicFeedActivity {

    public SportsAdapterHindi() {
        super("sports.json");
    }
}

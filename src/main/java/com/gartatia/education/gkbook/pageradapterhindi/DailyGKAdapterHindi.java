/*
 * Names the dailygk.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class DailyGKAdapterHindi extends TopicFeedActivity {

    public DailyGKAdapterHindi() {
        super("dailygk.json");
    }
}

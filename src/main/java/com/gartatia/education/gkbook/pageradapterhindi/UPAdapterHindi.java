/*
 * Names the uttarpradesh.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class UPAdapterHindi extends TopicFeedActivity {

    public UPAdapterHindi() {
        super("uttarpradesh.json");
    }
}

/*
 * Names the worldhistory.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class WorldAdapterHindi extends TopicFeedActivity {

    public WorldAdapterHindi() {
        super("worldhistory.json");
    }
}

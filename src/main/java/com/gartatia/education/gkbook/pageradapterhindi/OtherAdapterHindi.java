/*
 * Names the otherstates.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class OtherAdapterHindi extends TopicFeedActivity {

    public OtherAdapterHindi() {
        super("otherstates.json");
    }
}

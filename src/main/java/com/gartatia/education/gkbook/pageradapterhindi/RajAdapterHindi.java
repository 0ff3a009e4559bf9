/*
 * Names the rajasthan.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class RajAdapterHindi extends TopicFeedActivity {

    public RajAdapterHindi() {
        super("rajasthan.json");
    }
}

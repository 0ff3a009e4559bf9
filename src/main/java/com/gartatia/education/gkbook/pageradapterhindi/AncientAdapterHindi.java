/*
 * Names the ancient.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class AncientAdapterHindi extends TopicFeedActivity {

    public AncientAdapterHindi() {
        super("ancient.json");
    }
}

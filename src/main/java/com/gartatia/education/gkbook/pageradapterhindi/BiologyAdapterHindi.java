/*
 * Names the biology.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class BiologyAdapterHindi extends TopicFeedActivity {

    public BiologyAdapterHindi() {
        super("biology.json");
    }
}

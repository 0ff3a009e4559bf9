/*
 * Names the economy.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class EconomyAdapterHindi extends TopicFeedActivity {

    public EconomyAdapterHindi() {
        super("economy.json");
    }
}

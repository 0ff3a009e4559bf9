/*
 * Names the madhyapradesh.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class MPAdapterHindi extends TopicFeedActivity {

    public MPAdapterHindi() {
        super("madhyapradesh.json");
    }
}

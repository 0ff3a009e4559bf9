/*
 * Names the chhattisgarh.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class CGAdapterHindi extends TopicFeedActivity {

    public CGAdapterHindi() {
        super("chhattisgarh.json");
    }
}

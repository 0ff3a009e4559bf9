/*
 * Names the rojgar.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class PriviousAdapterHindi extends TopicFeedActivity {

    public PriviousAdapterHindi() {
        super("rojgar.json");
    }
}

/*
 * Names the medieval.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class MedivalAdapterHindi extends TopicFeedActivity {

    public MedivalAdapterHindi() {
        super("medieval.json");
    }
}

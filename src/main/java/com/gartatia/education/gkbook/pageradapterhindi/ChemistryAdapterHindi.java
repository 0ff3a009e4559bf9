/*
 * Names the chemistry.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class ChemistryAdapterHindi extends TopicFeedActivity {

    public ChemistryAdapterHindi() {
        super("chemistry.json");
    }
}

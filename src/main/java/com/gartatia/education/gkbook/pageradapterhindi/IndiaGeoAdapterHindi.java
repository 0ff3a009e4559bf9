/*
 * Names the indiageo.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class IndiaGeoAdapterHindi extends TopicFeedActivity {

    public IndiaGeoAdapterHindi() {
        super("indiageo.json");
    }
}

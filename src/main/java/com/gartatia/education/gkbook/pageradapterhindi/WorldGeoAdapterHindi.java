/*
 * Names the worldgeo.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class WorldGeoAdapterHindi extends TopicFeedActivity {

    public WorldGeoAdapterHindi() {
        super("worldgeo.json");
    }
}

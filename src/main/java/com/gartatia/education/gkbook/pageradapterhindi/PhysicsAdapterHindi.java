/*
 * Names the physics.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class PhysicsAdapterHindi extends TopicFeedActivity {

    public PhysicsAdapterHindi() {
        super("physics.json");
    }
}

/*
 * Names the computer.json feed only; TopicFeedActivity fetches and lists its items.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

public class ComputerAdapterHindi extends TopicFeedActivity {

    public ComputerAdapterHindi() {
        super("computer.json");
    }
}

/*
 * Holds one item's eight strings, filled from feed JSON or notebook rows; no shown code changes
 * them after construction.
 */
package com.gartatia.education.gkbook.model;

/**
 * One list item, as a feed or a notebook table holds it. The field names are the feed's keys and
 * the intent extras' keys, including the spelling "decription".
 */
public class QuizTopics {

    private String id, title, subtitle, timestamp, decription, url, image, time;

    /**
     * Arguments are taken by position, so callers must keep this order: timestamp before
     * decription, url before image, time last.
     */
    public QuizTopics(String id, String title, String subtitle, String timestamp,
                      String decription, String url, String image, String time) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.timestamp = timestamp;
        this.decription = decription;
        this.url = url;
        this.image = image;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTimeStamp() {
        return timestamp;
    }

    public String getDecription() {
        return decription;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    /**
     * Null for items read from the notebook, since neither table has a time column.
     */
    public String getTime() {
        return time;
    }
}

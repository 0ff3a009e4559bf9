/*
 * Opens table favoritnews, whose extra column string adds url after the shared columns; the
 * leading comma joins it to them.
 */
package com.gartatia.education.gkbook.database;

import android.content.Context;

/**
 * The notebook's audio items: table favoritnews, filled and emptied by Newsplayer and
 * CurrentPlayer. Unlike favorit it keeps the item's url.
 */
public class DatabaseNews extends Database {

    public DatabaseNews(Context context) {
        super(context, "favoritnews", ", url TEXT");
    }
}

/*
 * A SQLite helper for one saved-item table; the public constructor opens favorit, and subclasses
 * name another table and append extra column definitions.
 */
package com.gartatia.education.gkbook.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The notebook's text items: table favorit, filled and emptied by Details. Each table lives in a
 * database file of its own name.
 */
public class Database extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private final String table;
    private final String extraColumns;

    public Database(Context context) {
        // An empty extra string leaves only the seven shared columns.
        this(context, "favorit", "");
    }

    Database(Context context, String table, String extraColumns) {
        // The file name is the table's own, so favorit lives in favorit.db and favoritnews in
        // favoritnews.db.
        super(context, table + ".db", null, DATABASE_VERSION);
        this.table = table;
        this.extraColumns = extraColumns;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT,"
                + " title TEXT, subtitle TEXT, decription TEXT, timestamp TEXT, image TEXT"
                + extraColumns + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change drops the table with all saved rows, then recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS " + table);
        onCreate(db);
    }
}

/*
 * Keeps two lists backed by two SQLite tables: onCreate opens both databases once and binds each
 * list to its adapter, and every onResume clears and refills both lists from their tables, then
 * tells both adapters to redraw.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.gartatia.education.gkbook.R;
import com.gartatia.education.gkbook.adapter.CustomListAdapterFav;
import com.gartatia.education.gkbook.adapter.CustomListAdapterNews;
import com.gartatia.education.gkbook.database.Database;
import com.gartatia.education.gkbook.database.DatabaseNews;
import com.gartatia.education.gkbook.model.QuizTopics;

import java.util.ArrayList;
import java.util.List;

/**
 * The notebook: the text items saved on Details (table favorit) and the audio items saved on the
 * players (table favoritnews), newest first. Both are read again whenever the screen comes back,
 * so what was saved or removed meanwhile shows.
 */
public class FavouriteAdapterHindi extends AppCompatActivity {

    /**
     * Shared with the adapters by reference, so they are cleared and refilled in place; a new list
     * here would leave the adapters showing the old one.
     */
    private final List<QuizTopics> favItems = new ArrayList<QuizTopics>();
    private final List<QuizTopics> newsItems = new ArrayList<QuizTopics>();
    private RecyclerView.Adapter favAdapter, newsAdapter;
    /**
     * Opened once in onCreate and kept open for every later reload in onResume.
     */
    private SQLiteDatabase favDb, newsDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notebook);
        setSupportActionBar(findViewById(R.id.toolbar));
        favDb = new Database(this).getReadableDatabase();
        newsDb = new DatabaseNews(this).getReadableDatabase();
        favAdapter = new CustomListAdapterFav(favItems, this);
        newsAdapter = new CustomListAdapterNews(newsItems, this);
        showList(R.id.favList, favAdapter);
        showList(R.id.newsList, newsAdapter);
    }

    private void showList(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first fill happens here too, not in
        // onCreate.
        load(favDb, "favorit", favItems);
        load(newsDb, "favoritnews", newsItems);
        favAdapter.notifyDataSetChanged();
        newsAdapter.notifyDataSetChanged();
    }

    private static void load(SQLiteDatabase db, String table, List<QuizTopics> items) {
        items.clear();
        // Highest _id first, so the most recently saved row heads the list; AUTOINCREMENT keeps
        // new ids rising.
        Cursor c = db.query(table, null, null, null, null, null, "_id DESC");
        while (c.moveToNext()) {
            // Only favoritnews has a url column, so favorit rows get a null url, and time is null
            // for every row.
            items.add(new QuizTopics(text(c, "id"), text(c, "title"), text(c, "subtitle"),
                    text(c, "timestamp"), text(c, "decription"), text(c, "url"), text(c, "image"), null));
        }
        c.close();
    }

    /** The row's value of a column, or null where the table has no such column (favorit: url). */
    private static String text(Cursor c, String column) {
        int index = c.getColumnIndex(column);
        // getColumnIndex returns -1 for an absent column, which maps to null instead of a failing
        // getString.
        return index < 0 ? null : c.getString(index);
    }
}

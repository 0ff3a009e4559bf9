/*
 * onCreate binds an empty list to the adapter from createAdapter, then queues one Volley request
 * for the server url plus the feed name; each object in the answer becomes a QuizTopics appended
 * to that same list before the adapter redraws, while a failure only shows a toast.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.gartatia.education.gkbook.R;
import com.gartatia.education.gkbook.adapter.CustomListAdapter;
import com.gartatia.education.gkbook.model.QuizTopics;
import com.gartatia.education.gkbook.util.CustomVolleyRequest;
import com.gartatia.education.gkbook.util.MsgUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic screen: loads the topic's feed, a JSON array of items, from the content server named in
 * strings.xml and lists the items. Each topic class only names its feed; the toolbar shows the
 * activity's label from the manifest.
 */
public abstract class TopicFeedActivity extends AppCompatActivity {

    private final String feed;
    /**
     * Shared with the adapter and filled only by the response listener, once per onCreate.
     */
    private final List<QuizTopics> items = new ArrayList<QuizTopics>();
    private RecyclerView.Adapter adapter;

    protected TopicFeedActivity(String feed) {
        this.feed = feed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_list);
        setSupportActionBar(findViewById(R.id.toolbar));
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The hook runs once, here, and gets the still-empty list that fills when the answer
        // arrives.
        adapter = createAdapter(items);
        list.setAdapter(adapter);

        // The feed name is appended directly, so the content_server string must end with a slash:
        // server url + ancient.json.
        JsonArrayRequest request = new JsonArrayRequest(getString(R.string.content_server) + feed,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject o = response.optJSONObject(i);
                            // optString gives an empty string for a missing key, so absent fields
                            // become empty strings, never null.
                            items.add(new QuizTopics(o.optString("id"), o.optString("title"),
                                    o.optString("subtitle"), o.optString("timestamp"),
                                    o.optString("decription"), o.optString("url"),
                                    o.optString("image"), o.optString("time")));
                        }
                        // Volley delivers answers on the main thread, so the adapter can be told
                        // directly.
                        adapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // No retry: the list stays empty and the toast is the only sign of the
                        // failure.
                        MsgUtils.showToast(TopicFeedActivity.this, 1, getString(R.string.feed_failed),
                                MsgUtils.ToastLength.LONG);
                    }
                });
        // Every topic screen uses the one shared queue from CustomVolleyRequest.
        CustomVolleyRequest.getInstance(this).getRequestQueue().add(request);
    }

    /** The list's adapter: a row tap opens StudyMaterial. */
    protected RecyclerView.Adapter createAdapter(List<QuizTopics> items) {
        return new CustomListAdapter(items, this);
    }
}

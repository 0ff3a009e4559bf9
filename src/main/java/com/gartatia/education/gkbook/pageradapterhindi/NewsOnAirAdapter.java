/*
 * Loads the tips.json feed like any topic screen but binds it to the audio-item adapter.
 */
package com.gartatia.education.gkbook.pageradapterhindi;

import android.support.v7.widget.RecyclerView;

import com.gartatia.education.gkbook.adapter.CustomListAdapterNews;
import com.gartatia.education.gkbook.model.QuizTopics;

import java.util.List;

/**
 * The "Tips and Tricks" screen: audio items, a row tap opens CurrentPlayerActivity.
 */
public class NewsOnAirAdapter extends TopicFeedActivity {

    public NewsOnAirAdapter() {
        super("tips.json");
    }

    /**
     * Only the adapter changes; fetching and filling the list stay in TopicFeedActivity.
     */
    @Override
    protected RecyclerView.Adapter createAdapter(List<QuizTopics> items) {
        return new CustomListAdapterNews(items, this);
    }
}

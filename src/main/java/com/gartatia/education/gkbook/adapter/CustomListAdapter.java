/*
 * Fills a RecyclerView with list_row rows, one for each QuizTopics item, showing its id, title,
 * subtitle, timestamp, description, url, time and a Volley-loaded image. Each view holder keeps
 * the same list reference the adapter received, so a tapped row's adapter position indexes
 * straight into it. The tap opens StudyMaterial with the item's eight fields as extras, under the
 * keys StudyMaterial reads.
 */
package com.gartatia.education.gkbook.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.gartatia.education.gkbook.R;
import com.gartatia.education.gkbook.StudyMaterial;
import com.gartatia.education.gkbook.model.QuizTopics;
import com.gartatia.education.gkbook.util.CustomVolleyRequest;

import java.util.ArrayList;
import java.util.List;

public class CustomListAdapter extends RecyclerView.Adapter<CustomListAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list. The caller's list is held by reference, so after
     * changing it the caller must notify the adapter.
     */
    private List<QuizTopics> quizitems = new ArrayList<QuizTopics>();
    /**
     * This context serves both to get the shared image loader and to start StudyMaterial on a tap.
     */
    private Context ctx;

    public CustomListAdapter(List<QuizTopics> quizitems, Context ctx) {
        this.quizitems = quizitems;

        this.ctx = ctx;
    }
    @Override
    public CustomListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. The holder gets the
        // adapter's list so that taps read the same data.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
        CustomListAdapter.ViewHolder viewHolder = new CustomListAdapter.ViewHolder(v, ctx, quizitems);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomListAdapter.ViewHolder holder, int position) {
        QuizTopics quizTopics = quizitems.get(position);

        // The loader comes from the CustomVolleyRequest instance for ctx, fetched again on each
        // bind.
        ImageLoader imageLoader = CustomVolleyRequest.getInstance(ctx).getImageLoader();

        // Holders are recycled across positions, so every text and the image url are reset on each
        // bind. The error image is set here, and the default image once in the holder constructor.
        holder.imageViewcontent.setErrorImageResId(R.drawable.noimage);
        holder.textViewId.setText(quizTopics.getId());
        holder.textViewTitle.setText(quizTopics.getTitle());
        holder.textViewsubtitle.setText(quizTopics.getSubtitle());
        holder.textViewtimestamp.setText(quizTopics.getTimeStamp());
        holder.textViewdec.setText(quizTopics.getDecription());
        holder.textViewurl.setText(quizTopics.getUrl());
        holder.imageViewcontent.setImageUrl(quizTopics.getImage(), imageLoader);
        holder.textViewtime.setText(quizTopics.getTime());

    }
    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return quizitems.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        List<QuizTopics> quizitems = new ArrayList<QuizTopics>();

        TextView textViewId;
        TextView textViewTitle;
        TextView textViewsubtitle;
        TextView textViewtimestamp;
        TextView textViewdec;
        TextView textViewurl;
        NetworkImageView imageViewcontent;
        TextView textViewtime;
        Context ctx;

        ViewHolder(View itemView, Context ctx, List<QuizTopics> quizitems) {
            super(itemView);
            this.quizitems = quizitems;
            this.ctx = ctx;


            textViewId = itemView.findViewById(R.id.idmain);
            textViewTitle = itemView.findViewById(R.id.title1);
            textViewsubtitle = itemView.findViewById(R.id.subtitle);
            textViewtimestamp = itemView.findViewById(R.id.timeStamp);
            textViewdec = itemView.findViewById(R.id.decription);
            textViewurl = itemView.findViewById(R.id.urlmain);
            imageViewcontent = itemView.findViewById(R.id.img);
            imageViewcontent.setDefaultImageResId(R.drawable.noimage);
            textViewtime = itemView.findViewById(R.id.times);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the row is no longer tied to an item, for example after a removal
            // not yet laid out, so the tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The position indexes the shared list, which holds only while the adapter and the
            // list agree.
            QuizTopics quizitem = this.quizitems.get(position);
            Intent intent = new Intent(this.ctx, StudyMaterial.class);

            // These keys must match StudyMaterial's getString calls, including "decription",
            // because StudyMaterial decides from the url where the item opens.
            intent.putExtra("id", quizitem.getId());
            intent.putExtra("title", quizitem.getTitle());
            intent.putExtra("subtitle", quizitem.getSubtitle());
            intent.putExtra("timestamp", quizitem.getTimeStamp());
            intent.putExtra("url", quizitem.getUrl());
            intent.putExtra("decription", quizitem.getDecription());
            intent.putExtra("image", quizitem.getImage());
            intent.putExtra("time", quizitem.getTime());
            this.ctx.startActivity(intent);
        }
    }
}

/*
 * Binds people Result entries to row_people rows showing a rounded profile image, the name, and a
 * comma-joined list of known-for titles. Image loading uses the same spinner and listener pattern
 * as the other adapters, but a missing profile path is passed to Glide as null rather than joined
 * onto the prefix. Every text is reset on each bind so a reused holder carries nothing over. A tap
 * opens PersonDetailActivity. prePosition holds the last bound position between binds to choose
 * the animation direction.
 */
package com.talravik.boxofficeinfo.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talravik.boxofficeinfo.R;
import com.talravik.boxofficeinfo.activity.PersonDetailActivity;
import com.talravik.boxofficeinfo.animations.MyanimationsUtils;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.models.people.KnownFor;
import com.talravik.boxofficeinfo.models.people.Result;

import java.util.ArrayList;
import java.util.List;

public class PopularPeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference as passed in; binds, taps and getItemCount all read it again by position
     * or size.
     */
    private ArrayList<Result> peopleList;
    private int prePosition;

    public PopularPeopleAdapter(Context context, ArrayList<Result> peopleList) {
        this.context = context;
        this.peopleList = peopleList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_people, parent, false);
        return new AllMoviesHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final AllMoviesHolder movielistholder = (AllMoviesHolder) holder;
        // A recycled holder may carry a spinner hidden by an earlier load.
        movielistholder.progressBar.setVisibility(View.VISIBLE);
        // The profile path is appended to the width-500 base URL. Without one Glide fetches
        // nothing and reports a failure, which shows the placeholder.
        String profilePath = peopleList.get(position).getProfilePath();
        // The null check matters: string concatenation would turn a null path into the text "null"
        // appended to the prefix, a URL Glide would then try to fetch.
        Glide.with(context).load(profilePath == null ? null : AppConstants.imageUrl + profilePath).asBitmap().
                placeholder(R.drawable.placeholder_media).listener(new RequestListener<String, Bitmap>() {
            // Returning false keeps Glide's default failure handling; returning true from
            // onResourceReady stops Glide from setting the plain bitmap, so the rounded drawable
            // set here is the only one shown.
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                movielistholder.progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                movielistholder.progressBar.setVisibility(View.GONE);
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                movielistholder.ivMovieImage.setImageDrawable(roundedBitmapDrawable);
                return true;
            }
        }).into(movielistholder.ivMovieImage);
        // The name is set on every bind, empty when null, so a reused row never keeps an earlier
        // name.
        if (peopleList.get(position).getName() != null) {
            movielistholder.tvMovieName.setText(peopleList.get(position).getName());
        } else {
            movielistholder.tvMovieName.setText("");
        }
        // Known-for titles are joined with a comma after each one, so "A" and "B" give "A,B,".
        // Entries that are null or have no original title are skipped. A missing or empty list
        // leaves the text empty.
        movielistholder.tvMovies.setText("");
        if (peopleList.get(position).getKnownFor() != null){
            String names = "";
            List<KnownFor> knownFor = peopleList.get(position).getKnownFor();
            if (knownFor != null && knownFor.size() > 0) {
                for (KnownFor kf : knownFor) {
                    // Example: titles "X", a null entry, then "Y" give "X,Y,"; the trailing comma
                    // is kept.
                    if (kf != null && kf.getOriginalTitle() != null) {
                        names = names + kf.getOriginalTitle() + ",";
                    }
                }
                movielistholder.tvMovies.setText(names);
            }
        }



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonDetailActivity.class);
                // The id goes as a String, so 42 becomes "42". IMAGE carries the profile path
                // without the imageUrl prefix, and that path may be null.
                intent.putExtra(AppConstants.ID, ""+peopleList.get(holder.getAdapterPosition()).getId());
                intent.putExtra(AppConstants.NAME, peopleList.get(holder.getAdapterPosition()).getName());
                intent.putExtra(AppConstants.IMAGE, peopleList.get(holder.getAdapterPosition()).getProfilePath());
                context.startActivity(intent);
            }
        });

        // Example: binding 6 after 5 passes true; binding 4 after 6, or the first bind at 0,
        // passes false.
        if (position > prePosition) {
            new MyanimationsUtils().animate(holder, true);
        } else {
            new MyanimationsUtils().animate(holder, false);
        }
        prePosition = position;
    }


    @Override
    public int getItemCount() {
        return peopleList.size();
    }


    private class AllMoviesHolder extends RecyclerView.ViewHolder {
        private ImageView ivMovieImage;
        private TextView tvMovieName;
        private TextView tvMovies;
        private ProgressBar progressBar;

        private AllMoviesHolder(View itemView) {
            super(itemView);
            ivMovieImage = itemView.findViewById(R.id.iv_movie_image);
            tvMovieName = itemView.findViewById(R.id.tv_movie_name);
            tvMovies = itemView.findViewById(R.id.tv_movies);
            progressBar = itemView.findViewById(R.id.img_progress_ball);
            // The spinner starts hidden for every new holder; binding shows it and the load
            // listeners hide it.
            progressBar.setVisibility(View.GONE);
        }
    }
}

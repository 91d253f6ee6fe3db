/*
 * Fills trailer_layout rows from either a movie result list or a TV result list, reading the movie
 * list whenever it is non-null and the TV list only otherwise. Each bind loads the backdrop
 * through Glide with a spinner shown until a callback fires, and wraps the bitmap in a
 * RoundedBitmapDrawable. It then sets the title or name and attaches a click that opens the
 * matching details activity, passing the id, name and backdrop path as extras. getItemCount checks
 * the lists in the same order, so rows and count come from one list. prePosition carries the last
 * bound position from one bind to the next to choose the animation flag.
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
import com.talravik.boxofficeinfo.activity.MovieDetailsActivity;
import com.talravik.boxofficeinfo.activity.TvShowsDetailsActivity;
import com.talravik.boxofficeinfo.animations.MyanimationsUtils;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.models.similarmovies.Result;

import java.util.ArrayList;

/**
 * Declared with the general ViewHolder type and cast in onBindViewHolder; onCreateViewHolder only
 * ever returns Movielistholder, so that cast holds.
 */
public class SimilarMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Movie results; when non-null this is the only list read, even if tvdata is also set.
     */
    private ArrayList<Result> data;
    /**
     * TV show results, read only when data is null; with both lists null the adapter has no rows.
     */
    private ArrayList<com.talravik.boxofficeinfo.models.similar_tvshows.Result> tvdata;
    /**
     * Position of the previous bind; it starts at 0, so the first bind of row 0 passes false to
     * the animation and a following bind of row 1 passes true.
     */
    private int prePosition;

    public SimilarMovieAdapter(Context context, ArrayList<Result> data, ArrayList<com.talravik.boxofficeinfo.models.similar_tvshows.Result> tvdata) {
        this.context = context;
        this.data = data;
        this.tvdata = tvdata;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout, whether it shows a movie or a TV show; viewType is not read.
        return new Movielistholder(LayoutInflater.from(context).inflate(R.layout.trailer_layout, parent, false));
    }

    public class Movielistholder extends RecyclerView.ViewHolder {
        private ImageView ivMovieImage, ivPlayicon;
        private TextView tvMovieName;
        private ProgressBar progressBar;

        private Movielistholder(View view) {
            super(view);
            ivMovieImage = view.findViewById(R.id.iv_movie_image);
            ivPlayicon = view.findViewById(R.id.iv_playicon);
            // This adapter never shows the play icon, so it is hidden once when the holder is
            // built and no bind shows it again.
            ivPlayicon.setVisibility(View.GONE);
            tvMovieName = view.findViewById(R.id.tv_movie_name);
            progressBar = view.findViewById(R.id.img_progress_ball);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Movielistholder movielistholder = (Movielistholder) holder;
        if (data != null) {


            if (data.get(position).getBackdropPath() != null) {
                // The spinner appears while the request runs; both listener callbacks below hide
                // it, whether the load succeeds or fails.
                movielistholder.progressBar.setVisibility(View.VISIBLE);
                // The request URL is AppConstants.imageUrl followed directly by the backdrop path,
                // with no separator added between them.
                Glide.with(context).load(AppConstants.imageUrl + data.get(position).getBackdropPath())
                        .asBitmap().placeholder(R.drawable.placeholder_media)
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                movielistholder.progressBar.setVisibility(View.GONE);
                                // Returning false lets Glide carry on with its own failure
                                // handling for the view; only the spinner is dealt with here.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                movielistholder.progressBar.setVisibility(View.GONE);
                                // The drawable is built with the app's resources, so it takes the
                                // screen density from them; no corner radius is set on it in this
                                // code.
                                RoundedBitmapDrawable roundCornerImg = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                movielistholder.ivMovieImage.setImageDrawable(roundCornerImg);
                                // Returning true keeps Glide from setting the plain bitmap over
                                // the rounded one.
                                return true;
                            }
                        }).into(movielistholder.ivMovieImage);
            } else {
                // Nothing to fetch: the row shows the placeholder, not an earlier row's image.
                Glide.clear(movielistholder.ivMovieImage);
                // Glide.clear runs first so a request still pending for this recycled view cannot
                // finish later and replace the placeholder.
                movielistholder.ivMovieImage.setImageResource(R.drawable.placeholder_media);
                movielistholder.progressBar.setVisibility(View.GONE);
            }
            if (data.get(position).getTitle() != null) {
                movielistholder.tvMovieName.setText(data.get(position).getTitle());


            } else {
                // The text is reset because the holder is reused; without it a row with no title
                // would keep the previous row's title.
                movielistholder.tvMovieName.setText("");
            }
            // A new listener is set on each bind and replaces the one left from the holder's
            // earlier row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MovieDetailsActivity.class);
                    // The entry is read at tap time through getAdapterPosition, not the bound
                    // position. A tap opens nothing unless the id is non-zero and the title
                    // non-null; an id of 550 becomes the MOVIE_ID extra "550".
                    if (data.get(holder.getAdapterPosition()).getId() != 0 && data.get(holder.getAdapterPosition()).getTitle() != null) {
                        intent.putExtra(AppConstants.MOVIE_ID, String.valueOf(data.get(holder.getAdapterPosition()).getId()));
                        intent.putExtra(AppConstants.MOVIE_NAME, data.get(holder.getAdapterPosition()).getTitle());
                        // The backdrop path is passed as is and may be null, since only the id and
                        // title are checked.
                        intent.putExtra(AppConstants.URL, data.get(holder.getAdapterPosition()).getBackdropPath());
                        context.startActivity(intent);
                    }
                }
            });


        } else if (tvdata != null) {

            if (tvdata.get(position).getBackdropPath() != null) {
                movielistholder.progressBar.setVisibility(View.VISIBLE);
                Glide.with(context).load(AppConstants.imageUrl + tvdata.get(position).getBackdropPath())
                        .asBitmap().placeholder(R.drawable.placeholder_media)
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                movielistholder.progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                movielistholder.progressBar.setVisibility(View.GONE);
                                RoundedBitmapDrawable roundCornerImg = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                movielistholder.ivMovieImage.setImageDrawable(roundCornerImg);
                                return true;
                            }
                        }).into(movielistholder.ivMovieImage);
            } else {
                // Nothing to fetch: the row shows the placeholder, not an earlier row's image.
                Glide.clear(movielistholder.ivMovieImage);
                movielistholder.ivMovieImage.setImageResource(R.drawable.placeholder_media);
                movielistholder.progressBar.setVisibility(View.GONE);
            }
            if (tvdata.get(position).getName() != null) {
                movielistholder.tvMovieName.setText(tvdata.get(position).getName());


            } else {
                movielistholder.tvMovieName.setText("");
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // TV rows open TvShowsDetailsActivity but reuse the MOVIE_ID and MOVIE_NAME
                    // extra keys, filled from the show's id and name; the same non-zero id and
                    // non-null name check gates the launch.
                    Intent intent = new Intent(context, TvShowsDetailsActivity.class);
                    if (tvdata.get(holder.getAdapterPosition()).getId() != 0 && tvdata.get(holder.getAdapterPosition()).getName() != null) {
                        intent.putExtra(AppConstants.MOVIE_ID, String.valueOf(tvdata.get(holder.getAdapterPosition()).getId()));
                        intent.putExtra(AppConstants.MOVIE_NAME, tvdata.get(holder.getAdapterPosition()).getName());
                        intent.putExtra(AppConstants.URL, tvdata.get(holder.getAdapterPosition()).getBackdropPath());
                        context.startActivity(intent);
                    }
                }
            });


        }

        // Compares with the previous bind: row 6 after row 5 passes true, row 2 after row 5 while
        // scrolling back passes false, and rebinding the same row also passes false.
        if (position > prePosition)
            new MyanimationsUtils().animate(holder, true);
        else
            new MyanimationsUtils().animate(holder, false);

        prePosition = position;
    }

    @Override
    public int getItemCount() {
        // Same order as onBindViewHolder: data first, then tvdata, else 0, so no bind runs when
        // both lists are null.
        if (data != null)
            return data.size();
        else if (tvdata != null)
            return tvdata.size();
        else
            return 0;

    }
}

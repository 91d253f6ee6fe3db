/*
 * Fills a RecyclerView with TV show rows taken from a list of Result objects. onCreateViewHolder
 * inflates the row layout into the private holder, which caches the views that onBindViewHolder
 * fills for a position: a Glide-loaded backdrop, the original name and a formatted vote count.
 * Binding also plays an entry animation whose direction depends on prePosition. It sets a click
 * listener that opens TvShowsDetailsActivity.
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
import com.talravik.boxofficeinfo.activity.TvShowsDetailsActivity;
import com.talravik.boxofficeinfo.animations.MyanimationsUtils;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.app_utils.AppUtils;
import com.talravik.boxofficeinfo.models.tvshows.Result;

import java.util.ArrayList;

public class TvShowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<Result> tvShows;
    /**
     * The position bound most recently. It starts at 0 and is compared with each new position to
     * choose the animation direction.
     */
    private int prePosition;

    public TvShowsAdapter(Context context, ArrayList<Result> tvShows) {
        this.context = context;
        this.tvShows = tvShows;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // The parent is passed so the row root gets its layout params, and attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_movie_list, parent, false);
        return new Movielistholder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns Movielistholder.
        final Movielistholder movielistholder = (Movielistholder) holder;
        // The spinner is shown on every bind and hidden by whichever Glide callback fires.
        movielistholder.progressBar.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(AppConstants.imageUrl + tvShows.get(position).getBackdropPath())
                .asBitmap().placeholder(R.drawable.placeholder_media)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its own failure handling for
                        // the target.
                        movielistholder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        movielistholder.progressBar.setVisibility(View.GONE);
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        movielistholder.ivMovieImage.setImageDrawable(roundedBitmapDrawable);
                        // Returning true tells Glide the resource was handled here, so it does not
                        // replace the RoundedBitmapDrawable with the plain bitmap.
                        return true;
                    }
                }).into(movielistholder.ivMovieImage);

        // A null name leaves the text view empty.
        if (tvShows.get(position).getOriginalName() != null) {
            movielistholder.tvMovieName.setText(tvShows.get(position).getOriginalName());
        } else {
            movielistholder.tvMovieName.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TvShowsDetailsActivity.class);
                // The detail screen opens only for a non-zero id and a non-null name; otherwise
                // the click does nothing. getAdapterPosition reads the row's position at click
                // time, not at bind time. The id is sent as a String.
                if (tvShows.get(holder.getAdapterPosition()).getId() != 0 && tvShows.get(holder.getAdapterPosition()).getName() != null) {
                    intent.putExtra(AppConstants.MOVIE_ID, String.valueOf(tvShows.get(holder.getAdapterPosition()).getId()));
                    intent.putExtra(AppConstants.MOVIE_NAME, tvShows.get(holder.getAdapterPosition()).getOriginalName());
                    intent.putExtra(AppConstants.URL, tvShows.get(holder.getAdapterPosition()).getBackdropPath());
                    context.startActivity(intent);
                }
            }
        });

        // Example: binding 5 after 4 passes true, while binding 3 after 4 (or 4 again) passes
        // false.
        if (position > prePosition) {
            new MyanimationsUtils().animate(holder, true);
        } else {
            new MyanimationsUtils().animate(holder, false);
        }
        prePosition = position;

        // The count text is set for vote counts above zero and cleared otherwise. AppUtils.getCount
        // formats it.
        if (tvShows.get(position).getVoteCount() > 0) {
            movielistholder.tvLikeCount.setText(AppUtils.getCount(tvShows.get(position).getVoteCount()));
        } else {
            movielistholder.tvLikeCount.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return tvShows.size();
    }

   /**
    * Holds the row's image, name, vote-count and progress views so binding does not repeat
    * findViewById.
    */
   private class Movielistholder extends RecyclerView.ViewHolder {
        private ImageView ivMovieImage;
        private TextView tvMovieName, tvLikeCount;
        private ProgressBar progressBar;

        private Movielistholder(View itemView) {
            super(itemView);
            ivMovieImage = itemView.findViewById(R.id.iv_movie_image);
            tvMovieName = itemView.findViewById(R.id.tv_movie_name);
            tvLikeCount = itemView.findViewById(R.id.tv_movie_like);
            progressBar = itemView.findViewById(R.id.img_progress_ball);
        }
    }
}

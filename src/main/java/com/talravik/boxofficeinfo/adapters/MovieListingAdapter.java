/*
 * Binds movie Result entries to rows with a backdrop image, title and vote count. The image comes
 * from AppConstants.imageUrl plus the backdrop path, with a spinner shown until the load succeeds
 * or fails and the bitmap drawn as a RoundedBitmapDrawable. Each text and visibility is set on
 * every bind, for both the present and the absent case, because holders are reused across
 * positions. A tap opens MovieDetailsActivity only for entries with a non-zero id and a title.
 * prePosition carries the last bound position between binds to pick the animation direction.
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
import com.talravik.boxofficeinfo.animations.MyanimationsUtils;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.app_utils.AppUtils;
import com.talravik.boxofficeinfo.models.movielisting.Result;

import java.util.ArrayList;

public class MovieListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference as passed in; each bind and each tap reads it again by position.
     */
    private ArrayList<Result> movieList;
    private int prePosition;

    public MovieListingAdapter(Context context, ArrayList<Result> movieList) {
        this.context = context;
        this.movieList = movieList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_movie_list, parent, false);
        return new Movielistholder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Movielistholder movielistholder = (Movielistholder) holder;
        // Shown again on each bind, since the listener of an earlier load on this reused holder
        // may have hidden it.
        movielistholder.progressBar.setVisibility(View.VISIBLE);
        // onException returns false, so Glide keeps its default failure handling. onResourceReady
        // returns true, which stops Glide from setting the plain bitmap, so only the rounded
        // drawable set here appears.
        Glide.with(context).load(AppConstants.imageUrl + movieList.get(position).getBackdropPath()).asBitmap().
                placeholder(R.drawable.placeholder_media).listener(new RequestListener<String, Bitmap>() {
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
        // A null title leaves the text view empty.
        if (movieList.get(position).getTitle() != null) {
            movielistholder.tvMovieName.setText(movieList.get(position).getTitle());
        } else {
            movielistholder.tvMovieName.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MovieDetailsActivity.class);
                // Taps on an entry with id 0 or a null title do nothing. The id is sent as a
                // String (550 becomes "550"), and the backdrop path goes without the imageUrl
                // prefix.
                if(movieList.get(holder.getAdapterPosition()).getId() != 0 && movieList.get(holder.getAdapterPosition()).getTitle() != null){
                    intent.putExtra(AppConstants.MOVIE_ID, String.valueOf(movieList.get(holder.getAdapterPosition()).getId()));
                    intent.putExtra(AppConstants.MOVIE_NAME, movieList.get(holder.getAdapterPosition()).getTitle());
                    intent.putExtra(AppConstants.URL, movieList.get(holder.getAdapterPosition()).getBackdropPath());
                    context.startActivity(intent);
                }
            }
        });

        // Example: binding 8 after 7 passes true; scrolling back to 6 after 8 passes false, as
        // does the very first bind at 0.
        if (position > prePosition) {
            new MyanimationsUtils().animate(holder, true);
        } else {
            new MyanimationsUtils().animate(holder, false);
        }
        prePosition = position;

        // The count is formatted by AppUtils.getCount and shown only when positive. With zero
        // votes it is hidden, so a recycled row shows no earlier count.
        if (movieList.get(position).getVoteCount() > 0) {
            movielistholder.tvLikeCount.setVisibility(View.VISIBLE);
            movielistholder.tvLikeCount.setText(AppUtils.getCount(movieList.get(position).getVoteCount()));
        } else {
            movielistholder.tvLikeCount.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so the caller has to notify the adapter after
        // changing that list.
        return movieList.size();
    }

    private class Movielistholder extends RecyclerView.ViewHolder {
        private TextView tvLikeCount;
        private ImageView ivMovieImage;
        private TextView tvMovieName;
        private ProgressBar progressBar;
        /**
         * Each id must exist in row_movie_list; findViewById returns null for a missing one, and
         * the first bind would then throw.
         */
        private Movielistholder(View itemView) {
            super(itemView);
            tvLikeCount = itemView.findViewById(R.id.tv_movie_like);
            ivMovieImage = itemView.findViewById(R.id.iv_movie_image);
            tvMovieName = itemView.findViewById(R.id.tv_movie_name);
            progressBar = itemView.findViewById(R.id.img_progress_ball);
        }
    }
}

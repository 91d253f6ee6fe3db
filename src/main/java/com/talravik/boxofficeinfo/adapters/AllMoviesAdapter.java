/*
 * Binds a caller-owned list of movie results to rows and opens MovieDetailsActivity on tap. Each
 * bind starts a Glide bitmap load of the backdrop and shows a spinner until the load ends either
 * way. On success the listener sets a rounded drawable itself. The adapter only reads the list, so
 * whoever changes it must notify the adapter, as SearchActivity does.
 */
package com.talravik.boxofficeinfo.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.talravik.boxofficeinfo.models.movielisting.Result;

import java.util.ArrayList;

/**
 * Vertical list of movies: backdrop, title, release date and overview. A tap opens
 * MovieDetailsActivity with the same extras as MovieListingAdapter.
 */
public class AllMoviesAdapter extends RecyclerView.Adapter<AllMoviesAdapter.AllMoviesHolder> {
    private Context context;
    /**
     * Stored by reference, so the caller's later changes show up after a notify.
     */
    private ArrayList<Result> movieList;

    public AllMoviesAdapter(Context context, ArrayList<Result> movieList) {
        this.context = context;
        this.movieList = movieList;
    }

    @Override
    public AllMoviesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AllMoviesHolder(LayoutInflater.from(context).inflate(R.layout.row_all_movies, parent, false));
    }

    @Override
    public void onBindViewHolder(final AllMoviesHolder holder, int position) {
        final Result movie = movieList.get(position);
        // Shown again on every bind, since a recycled row may still have it hidden from its
        // previous item.
        holder.progressBar.setVisibility(View.VISIBLE);
        Glide.with(context).load(AppConstants.imageUrl + movie.getBackdropPath()).asBitmap()
                .placeholder(R.drawable.placeholder_media).listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                // Returning false lets Glide apply its default failure handling to the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                // Returning true below tells Glide this resource is handled, so the rounded
                // drawable set here is what the row shows.
                holder.ivMovieImage.setImageDrawable(RoundedBitmapDrawableFactory.create(context.getResources(), resource));
                return true;
            }
        }).into(holder.ivMovieImage);
        holder.tvMovieName.setText(movie.getTitle());
        holder.tvRelease.setText(movie.getReleaseDate());
        holder.tvOverview.setText(movie.getOverview());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the adapter position at tap time, so the row opens the movie it shows even
                // after items have shifted.
                Result clicked = movieList.get(holder.getAdapterPosition());
                // Rows with id 0 or no title open nothing.
                if (clicked.getId() != 0 && clicked.getTitle() != null) {
                    Intent intent = new Intent(context, MovieDetailsActivity.class);
                    // The id is passed as a string, for example 550 becomes "550".
                    intent.putExtra(AppConstants.MOVIE_ID, String.valueOf(clicked.getId()));
                    intent.putExtra(AppConstants.MOVIE_NAME, clicked.getTitle());
                    intent.putExtra(AppConstants.URL, clicked.getBackdropPath());
                    context.startActivity(intent);
                }
            }
        });
        new MyanimationsUtils().animate(holder, true);
    }

    @Override
    public int getItemCount() {
        return movieList.size();
    }

    class AllMoviesHolder extends RecyclerView.ViewHolder {
        private ImageView ivMovieImage;
        private TextView tvMovieName, tvRelease, tvOverview;
        private ProgressBar progressBar;

        private AllMoviesHolder(View itemView) {
            super(itemView);
            ivMovieImage = itemView.findViewById(R.id.iv_movie_image);
            tvMovieName = itemView.findViewById(R.id.tv_movie_name);
            tvRelease = itemView.findViewById(R.id.tv_release);
            tvOverview = itemView.findViewById(R.id.tv_overview);
            progressBar = itemView.findViewById(R.id.img_progress_ball);
        }
    }
}

/*
 * Lists either movie Cast entries or TV Cast entries in one adapter, with the list chosen on each
 * bind. Both branches fill the same row_movie_list layout the same way: a rounded backdrop loaded
 * from AppConstants.imageUrl when a path exists (otherwise the placeholder), the title or name,
 * and the character. A tap opens MovieDetailsActivity for a movie entry or TvShowsDetailsActivity
 * for a TV entry. It passes the id as a String, the title, and the raw backdrop path. getItemCount
 * decides how many rows exist, and prePosition carries the last bound position to set the
 * animation direction.
 */
package com.talravik.boxofficeinfo.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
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
import com.talravik.boxofficeinfo.models.person_movies.Cast;

import java.util.ArrayList;

/**
 * Typed on TvMoviesHolder, so onBindViewHolder receives the holder without a cast.
 */
public class PersonTvMoviesAdapter extends RecyclerView.Adapter<PersonTvMoviesAdapter.TvMoviesHolder> {
    private Context context;
    private ArrayList<Cast> personMovies;
    /**
     * Fully qualified because its simple name, Cast, clashes with the imported movie Cast type.
     */
    private ArrayList<com.talravik.boxofficeinfo.models.perosntv_shows.Cast> tvShows;
    /**
     * Position of the previous bind, starting at 0; it is used only to pick the animation
     * direction.
     */
    private int prePosition;

    public PersonTvMoviesAdapter(Context context, ArrayList<Cast> personMovies, ArrayList<com.talravik.boxofficeinfo.models.perosntv_shows.Cast> tvShows) {
        this.context = context;
        this.personMovies = personMovies;
        this.tvShows = tvShows;
    }

    @Override
    public TvMoviesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_movie_list, parent, false);
        return new TvMoviesHolder(view);
    }

    @Override
    public void onBindViewHolder(final TvMoviesHolder holder, int position) {
        // The TV branch is reached only when personMovies is null. A non-null movie list sets the
        // count by itself, and when it is empty no row is bound. So whenever the TV branch runs,
        // the count came from tvShows, which is therefore non-null there.
        if (personMovies != null && personMovies.size() > 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Entries without an original title ignore taps. Id 123 is sent as "123" under
                    // MOVIE_ID, the same key the TV branch uses.
                    if (personMovies.get(holder.getAdapterPosition()).getOriginalTitle() != null) {
                        Intent intent = new Intent(context, MovieDetailsActivity.class);
                        intent.putExtra(AppConstants.MOVIE_ID, "" + personMovies.get(holder.getAdapterPosition()).getId());
                        intent.putExtra(AppConstants.MOVIE_NAME, personMovies.get(holder.getAdapterPosition()).getOriginalTitle());
                        // A null backdrop path is sent as null, so no poster is seeded from it.
                        intent.putExtra(AppConstants.URL, personMovies.get(holder.getAdapterPosition()).getBackdropPath());
                        context.startActivity(intent);
                    }
                }
            });

            // Only an entry with a backdrop path is fetched, and the spinner is shown just for
            // that load.
            if (personMovies.get(position).getBackdropPath() != null) {
                holder.progressBar.setVisibility(View.VISIBLE);
                // false from onException keeps Glide's default failure handling. true from
                // onResourceReady stops Glide from setting the plain bitmap, so the rounded
                // drawable set by the listener is what shows.
                Glide.with(context).load(AppConstants.imageUrl + personMovies.get(position).getBackdropPath()).asBitmap().
                        placeholder(R.drawable.placeholder_media).listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        holder.ivMovieImage.setImageDrawable(roundedBitmapDrawable);
                        return true;
                    }
                }).into(holder.ivMovieImage);
            } else {
                // Nothing to fetch: the row shows the placeholder, not an earlier row's image.
                Glide.clear(holder.ivMovieImage);
                // The clear call above cancels any load still pending on this view, so a slower
                // request for an earlier row cannot replace the placeholder afterwards.
                holder.ivMovieImage.setImageResource(R.drawable.placeholder_media);
                holder.progressBar.setVisibility(View.GONE);
            }

            // A null title or character leaves its text empty.
            if (personMovies.get(position).getOriginalTitle() != null) {
                holder.tvMovieName.setText(personMovies.get(position).getOriginalTitle());
            } else {
                holder.tvMovieName.setText("");
            }

            // The character is always rewritten, with an empty string for null, so a reused holder
            // never shows another entry's role.
            if (personMovies.get(position).getCharacter() != null) {
                holder.tvCharName.setText(personMovies.get(position).getCharacter());
            } else {
                holder.tvCharName.setText("");
            }

        } else if (tvShows.size() > 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirrors the movie tap, gated on getOriginalName; the TV id also travels
                    // under MOVIE_ID, for example 1399 as "1399".
                    if (tvShows.get(holder.getAdapterPosition()).getOriginalName() != null) {
                        Intent intent = new Intent(context, TvShowsDetailsActivity.class);
                        intent.putExtra(AppConstants.MOVIE_ID, "" + tvShows.get(holder.getAdapterPosition()).getId());
                        intent.putExtra(AppConstants.MOVIE_NAME, tvShows.get(holder.getAdapterPosition()).getOriginalName());
                        // As in the movie branch, a null backdrop path is sent as null.
                        intent.putExtra(AppConstants.URL, tvShows.get(holder.getAdapterPosition()).getBackdropPath());
                        context.startActivity(intent);
                    }
                }
            });


            // Same fetch and spinner handling as the movie branch, driven by the TV entry's
            // backdrop path.
            if (tvShows.get(position).getBackdropPath() != null) {
                holder.progressBar.setVisibility(View.VISIBLE);
                Glide.with(context).load(AppConstants.imageUrl + tvShows.get(position).getBackdropPath()).asBitmap().
                        placeholder(R.drawable.placeholder_media).listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        holder.ivMovieImage.setImageDrawable(roundedBitmapDrawable);
                        return true;
                    }
                }).into(holder.ivMovieImage);

            } else {
                // Nothing to fetch: the row shows the placeholder, not an earlier row's image.
                Glide.clear(holder.ivMovieImage);
                holder.ivMovieImage.setImageResource(R.drawable.placeholder_media);
                holder.progressBar.setVisibility(View.GONE);
            }

            // A null name or character leaves its text empty.
            if (tvShows.get(position).getOriginalName() != null) {
                holder.tvMovieName.setText(tvShows.get(position).getOriginalName());
            } else {
                holder.tvMovieName.setText("");
            }

            if (tvShows.get(position).getCharacter() != null) {
                holder.tvCharName.setText(tvShows.get(position).getCharacter());
            } else {
                holder.tvCharName.setText("");
            }
        }

        // Example: binding 4 after 3 passes true; binding 2 after 4, or the first bind at 0,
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
        // Nullness alone picks the list. A non-null personMovies sets the count even when empty,
        // tvShows counts only when personMovies is null, and the count is 0 when both are null.
        // Example: personMovies null and 4 TV entries give 4 rows.
        if (personMovies != null) {
            return personMovies.size();
        } else if (tvShows != null) {
            return tvShows.size();
        }
        return 0;
    }

    /**
     * Not static, because the constructor reads the adapter's context to color the character text.
     * It is package visible because the adapter's generic type names it.
     */
    class TvMoviesHolder extends RecyclerView.ViewHolder {
        private ImageView ivMovieImage;
        private TextView tvMovieName;
        private TextView tvCharName;
        private ProgressBar progressBar;


        private TvMoviesHolder(View itemView) {
            super(itemView);
            ivMovieImage = itemView.findViewById(R.id.iv_movie_image);
            tvMovieName = itemView.findViewById(R.id.tv_movie_name);
            tvCharName = itemView.findViewById(R.id.tv_charname);
            progressBar = itemView.findViewById(R.id.img_progress_ball);
            // Set once per holder rather than on each bind, since every row uses the same color.
            tvCharName.setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray));
        }
    }
}

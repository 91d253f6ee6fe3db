/*
 * Shows TV cast or crew members as rows with a rounded profile picture, a name and a second gray
 * line holding the crew job or the cast character. Each bind fills the row from the crew list when
 * it is non-empty, otherwise from the cast list. It loads the picture through Glide with a spinner
 * and sets a click that opens PersonDetailActivity with the person's id, name and profile path.
 * getItemCount limits the rows to five unless the adapter's context is CastCrewActivity.
 * prePosition carries the last bound position from one bind to the next to pick the animation
 * flag.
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
import com.talravik.boxofficeinfo.activity.CastCrewActivity;
import com.talravik.boxofficeinfo.activity.PersonDetailActivity;
import com.talravik.boxofficeinfo.animations.MyanimationsUtils;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.models.tvshows_castcrew.Cast;
import com.talravik.boxofficeinfo.models.tvshows_castcrew.Crew;

import java.util.ArrayList;

/**
 * Typed to its own holder class, so onBindViewHolder receives a Movielistholder and needs no cast.
 */
public class TvCastCrewAdapter extends RecyclerView.Adapter<TvCastCrewAdapter.Movielistholder> {
    private Context context;
    /**
     * Last bound position, starting at 0; each bind reads it and then replaces it.
     */
    private int prePosition;
    /**
     * Cast entries; their character text goes in the gray second line.
     */
    private ArrayList<Cast> movieCast;
    /**
     * Crew entries; their job text goes in the gray second line.
     */
    private ArrayList<Crew> movieCrew;

    public TvCastCrewAdapter(Context context, ArrayList<Cast> movieCast, ArrayList<Crew> movieCrew) {
        this.context = context;
        this.movieCast = movieCast;
        this.movieCrew = movieCrew;
    }

    @Override
    public Movielistholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use row_movie_list; viewType is not read, so cast and crew rows share one layout.
        return new Movielistholder(LayoutInflater.from(context).inflate(R.layout.row_movie_list, parent, false));
    }

    public class Movielistholder extends RecyclerView.ViewHolder {
        private ImageView ivMovieImage;
        private TextView tvMovieName, tvCharName;
        private ProgressBar progressBar;

        private Movielistholder(View view) {
            super(view);
            ivMovieImage = view.findViewById(R.id.iv_movie_image);
            tvMovieName = view.findViewById(R.id.tv_movie_name);
            tvCharName = view.findViewById(R.id.tv_charname);
            progressBar = view.findViewById(R.id.img_progress_ball);
            // The second line is made gray once per holder; this reads the adapter's context,
            // which the inner non-static class can reach.
            tvCharName.setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray));
        }
    }


    @Override
    public void onBindViewHolder(final Movielistholder holder, int position) {
        // The spinner is made visible before either branch. The Glide callbacks, or a row with
        // no picture, hide it again.
        holder.progressBar.setVisibility(View.VISIBLE);
        // Crew is bound whenever it has at least one entry; cast rows are bound only when crew is
        // null or empty.
        if (movieCrew != null && movieCrew.size() > 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonDetailActivity.class);
                    // The id becomes a string by concatenation with "", so 1234 becomes "1234".
                    // Crew taps read the entry at tap time through getAdapterPosition and start
                    // the activity without checking any of its fields.
                    intent.putExtra(AppConstants.ID, "" + movieCrew.get(holder.getAdapterPosition()).getId());
                    intent.putExtra(AppConstants.NAME, movieCrew.get(holder.getAdapterPosition()).getName());
                    intent.putExtra(AppConstants.IMAGE, movieCrew.get(holder.getAdapterPosition()).getProfilePath());
                    context.startActivity(intent);
                }
            });
            // With a profile path, the spinner set above stays until a Glide callback hides it.
            if (movieCrew.get(position).getProfilePath() != null) {

                Glide.with(context).load(AppConstants.imageUrl + movieCrew.get(position).getProfilePath())
                        .asBitmap().placeholder(R.drawable.placeholder_media)
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                holder.progressBar.setVisibility(View.GONE);
                                // Returning false hands the failure on to Glide's own handling
                                // after the spinner is hidden.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                holder.progressBar.setVisibility(View.GONE);
                                RoundedBitmapDrawable roundCornerImg = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                holder.ivMovieImage.setImageDrawable(roundCornerImg);
                                // Returning true stops Glide from putting the plain bitmap over
                                // the rounded drawable.
                                return true;
                            }
                        }).into(holder.ivMovieImage);
            } else {
                // Nothing to fetch: the row shows the placeholder, not an earlier row's image.
                Glide.clear(holder.ivMovieImage);
                holder.ivMovieImage.setImageResource(R.drawable.placeholder_media);
                holder.progressBar.setVisibility(View.GONE);
            }
            if (movieCrew.get(position).getName() != null) {
                holder.tvMovieName.setText(movieCrew.get(position).getName());


            } else {
                // Empty text clears what a reused holder showed for its previous person.
                holder.tvMovieName.setText("");
            }
            if (movieCrew.get(position).getJob() != null) {
                holder.tvCharName.setText(movieCrew.get(position).getJob());


            } else {
                holder.tvCharName.setText("");
            }

        } else if (movieCast != null && movieCast.size() > 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cast taps open the person screen only when the tapped entry has a name; an
                    // entry without one does nothing.
                    if (movieCast.get(holder.getAdapterPosition()).getName() != null) {
                        Intent intent = new Intent(context, PersonDetailActivity.class);
                        intent.putExtra(AppConstants.ID, "" + movieCast.get(holder.getAdapterPosition()).getId());
                        intent.putExtra(AppConstants.NAME, movieCast.get(holder.getAdapterPosition()).getName());
                        intent.putExtra(AppConstants.IMAGE, movieCast.get(holder.getAdapterPosition()).getProfilePath());
                        context.startActivity(intent);
                    }
                }
            });
            if (movieCast.get(position).getProfilePath() != null) {

                Glide.with(context).load(AppConstants.imageUrl + movieCast.get(position).getProfilePath())
                        .asBitmap().placeholder(R.drawable.placeholder_media)
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                holder.progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                holder.progressBar.setVisibility(View.GONE);
                                RoundedBitmapDrawable roundCornerImg = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                holder.ivMovieImage.setImageDrawable(roundCornerImg);
                                return true;
                            }
                        }).into(holder.ivMovieImage);
            } else {
                // Nothing to fetch: the row shows the placeholder, not an earlier row's image.
                Glide.clear(holder.ivMovieImage);
                holder.ivMovieImage.setImageResource(R.drawable.placeholder_media);
                holder.progressBar.setVisibility(View.GONE);
            }
            if (movieCast.get(position).getName() != null) {
                holder.tvMovieName.setText(movieCast.get(position).getName());


            } else {
                holder.tvMovieName.setText("");
            }
            // For cast rows the gray line holds the character played, where crew rows show the
            // job.
            if (movieCast.get(position).getCharacter() != null) {
                holder.tvCharName.setText(movieCast.get(position).getCharacter());


            } else {
                holder.tvCharName.setText("");
            }
        }


        // Row 3 bound after row 2 passes true; row 1 bound after row 4 passes false.
        if (position > prePosition)
            new MyanimationsUtils().animate(holder, true);
        else
            new MyanimationsUtils().animate(holder, false);

        prePosition = position;
    }

    @Override
    public int getItemCount() {
        // Outside the full cast/crew screen only the first five entries are shown
        if (movieCast != null && movieCast.size() > 0) {
            // Cast is checked first here. Worked through: 12 cast entries give 12 rows in
            // CastCrewActivity and 5 elsewhere, while 4 entries give 4 anywhere.
            if (movieCast.size() > 5) {
                if (context instanceof CastCrewActivity) {
                    return movieCast.size();
                } else {
                    return 5;
                }
            } else {
                return movieCast.size();
            }

        } else if (movieCrew != null && movieCrew.size() > 0) {
            // The crew count is read only when cast is null or empty, with the same cap: 8 crew
            // entries give 5 rows outside CastCrewActivity.
            if (movieCrew.size() > 5) {
                if (context instanceof CastCrewActivity) {
                    return movieCrew.size();
                } else {
                    return 5;
                }
            } else {
                return movieCrew.size();
            }

        } else {
            // With both lists null or empty there are no rows, so onBindViewHolder never runs.
            return 0;
        }

    }
}

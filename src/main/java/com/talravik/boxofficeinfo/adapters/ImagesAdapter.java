/*
 * Binds a list of Profile entries to image rows. Each bind shows the row's spinner, loads
 * AppConstants.imageUrl plus the entry's file path through Glide as a bitmap, and hides the
 * spinner whether the load succeeds or fails; a loaded bitmap is drawn as a RoundedBitmapDrawable.
 * Tapping a row opens WebViewActivity with that same full URL and the IMAGE extra set to true.
 * prePosition carries over from one bind to the next and only decides the direction flag passed to
 * the animation helper.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talravik.boxofficeinfo.R;
import com.talravik.boxofficeinfo.activity.WebViewActivity;
import com.talravik.boxofficeinfo.animations.MyanimationsUtils;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.models.person_images.Profile;

import java.util.ArrayList;

public class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference as passed in, so getItemCount and the click handler see later changes to
     * the caller's list.
     */
    private ArrayList<Profile> personImages;
    /**
     * Position of the previous bind, starting at 0, so a first bind of position 0 counts as not
     * moving forward.
     */
    private int prePosition;

    public ImagesAdapter(Context context, ArrayList<Profile> personImages) {
        this.context = context;
        this.personImages = personImages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row gets its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.images_row, parent, false);
        return new AllMoviesHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final AllMoviesHolder movielistholder = (AllMoviesHolder) holder;
        // A recycled holder may carry a spinner hidden by an earlier load.
        movielistholder.progressBar.setVisibility(View.VISIBLE);
        // onException returns false so Glide keeps its default failure handling. onResourceReady
        // returns true, which stops Glide from setting the plain bitmap, so the listener sets the
        // rounded drawable instead.
        Glide.with(context).load(AppConstants.imageUrl + personImages.get(position).getFilePath()).asBitmap().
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

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // The position is read when the row is tapped, not captured at bind time, so a row
                // that has shifted since binding opens its current entry.
                intent.putExtra(AppConstants.URL, AppConstants.imageUrl + personImages.get(holder.getAdapterPosition()).getFilePath());
                intent.putExtra(AppConstants.IMAGE,true);
                context.startActivity(intent);
            }
        });

        // Example: binding 5 right after 4 passes true; binding 3 after 5, or binding 5 again,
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
        return personImages.size();
    }


    /**
     * Looks up the image and spinner once per holder so that every bind reuses them.
     */
    private class AllMoviesHolder extends RecyclerView.ViewHolder {
        private ImageView ivMovieImage;
        private ProgressBar progressBar;

        private AllMoviesHolder(View itemView) {
            super(itemView);
            ivMovieImage = itemView.findViewById(R.id.iv_movie_image);
            progressBar = itemView.findViewById(R.id.img_progress_ball);
        }
    }
}

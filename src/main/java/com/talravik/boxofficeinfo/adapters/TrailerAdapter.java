/*
 * Shows a list of video results as thumbnail rows and opens a video when its row is tapped. Each
 * bind builds a thumbnail URL from the result's key, loads it through Glide with a spinner and a
 * rounded drawable, and labels the row with the result's type. It also sets a click that,
 * depending on AppConstants.TRAILER, either opens WebViewActivity with the key or fires an
 * ACTION_VIEW intent for AppConstants.youtube plus the key. prePosition carries the last bound
 * position from one bind to the next to choose the animation flag.
 */
package com.talravik.boxofficeinfo.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.talravik.boxofficeinfo.activity.WebViewActivity;
import com.talravik.boxofficeinfo.animations.MyanimationsUtils;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.models.movietrailer_clip.Result;

import java.util.ArrayList;

public class TrailerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<Result> data;
    /**
     * Last bound position; starts at 0 and is overwritten at the end of each bind.
     */
    private int prePosition;

    public TrailerAdapter(Context context, ArrayList<Result> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses trailer_layout, the same layout as SimilarMovieAdapter; its play icon is left as
        // the layout sets it.
        return new Movielistholder(LayoutInflater.from(context).inflate(R.layout.trailer_layout, parent, false));
    }

    public class Movielistholder extends RecyclerView.ViewHolder {
        private ImageView ivMovieImage;
        private TextView tvMovieName;
        private ProgressBar progressBar;

        private Movielistholder(View view) {
            super(view);
            ivMovieImage = view.findViewById(R.id.iv_movie_image);
            tvMovieName = view.findViewById(R.id.tv_movie_name);
            progressBar = view.findViewById(R.id.img_progress_ball);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Movielistholder movielistholder = (Movielistholder) holder;

        // Without a key no thumbnail request is made.
        if (data.get(position).getKey() != null) {
            movielistholder.progressBar.setVisibility(View.VISIBLE);

            // For a key of abc the request URL is AppConstants.trailerImageUrl +
            // "abc/hqdefault.jpg"; the key sits between the base and that fixed file name.
            Glide.with(context).load(AppConstants.trailerImageUrl + data.get(position).getKey() + "/hqdefault.jpg")
                    .asBitmap().placeholder(R.drawable.placeholder_media)
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                            movielistholder.progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide run its own failure handling; only the
                            // spinner is hidden here.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            movielistholder.progressBar.setVisibility(View.GONE);
                            RoundedBitmapDrawable roundCornerImg = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            movielistholder.ivMovieImage.setImageDrawable(roundCornerImg);
                            // Returning true keeps the rounded drawable set just above in place
                            // instead of the plain bitmap.
                            return true;
                        }
                    }).into(movielistholder.ivMovieImage);
        } else {
            // Nothing to fetch: the row shows the placeholder, not an earlier row's image.
            Glide.clear(movielistholder.ivMovieImage);
            movielistholder.ivMovieImage.setImageResource(R.drawable.placeholder_media);
            movielistholder.progressBar.setVisibility(View.GONE);
        }
        if (data.get(position).getType() != null) {
            // The row label is the result's type, not a title; null becomes an empty string so a
            // reused holder drops its old text.
            movielistholder.tvMovieName.setText(data.get(position).getType());


        } else {
            movielistholder.tvMovieName.setText("");
        }
        // The listener captures the bound position, so a tap reads the entry at the index this row
        // had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // AppConstants.TRAILER picks the route: true opens WebViewActivity with the bare
                // key as the URL extra, false builds the full address and hands it to whichever
                // app handles ACTION_VIEW.
                if (AppConstants.TRAILER) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra(AppConstants.URL, data.get(position).getKey());
                    context.startActivity(intent);

                } else {
                    String url = AppConstants.youtube + data.get(position).getKey();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    context.startActivity(i);
                }

            }
        });

        // Row 4 bound after row 3 passes true; any equal or lower position passes false.
        if (position > prePosition)
            new MyanimationsUtils().animate(holder, true);
        else
            new MyanimationsUtils().animate(holder, false);

        prePosition = position;
    }

    @Override
    public int getItemCount() {
        // data must be non-null here; an empty list gives zero rows.
        return data.size();
    }
}

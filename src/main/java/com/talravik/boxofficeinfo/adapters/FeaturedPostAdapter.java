package com.talravik.boxofficeinfo.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talravik.boxofficeinfo.R;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.interfaces.ActionCallBack;
import com.talravik.boxofficeinfo.models.FeaturedHomeModel;
import com.talravik.boxofficeinfo.models.movie_images.Poster;

import java.util.ArrayList;

/**
 * Header pager of the detail screens: one page per poster, its image loaded from the image host.
 * A tap on a page is reported to the callback with the poster and its position. The featured
 * list is not shown by the detail screens, which pass null.
 */
public class FeaturedPostAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<Poster> posters;
    private ActionCallBack callBack;

    public FeaturedPostAdapter(Context context, ArrayList<Poster> posters, ArrayList<FeaturedHomeModel> featuredList, ActionCallBack callBack) {
        this.context = context;
        this.posters = posters;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        return posters.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(AppConstants.imageUrl + posters.get(position).getFilePath())
                .placeholder(R.drawable.placeholder_media).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onAction(posters.get(position), position, 0, null);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

/*
 * Shows a person's images in a two-column grid, loaded from the person/{id}/images endpoint.
 * onAttach stores the activity, and onCreate then reads the person id from it, so the host must be
 * a PersonDetailActivity. onCreateView binds the views, sets up the grid and adapter, then starts
 * the request. The callback appends profiles to the list shared with the adapter and refreshes it,
 * or shows the no-result layout.
 */
package com.talravik.boxofficeinfo.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talravik.boxofficeinfo.R;
import com.talravik.boxofficeinfo.activity.PersonDetailActivity;
import com.talravik.boxofficeinfo.adapters.ImagesAdapter;
import com.talravik.boxofficeinfo.api_interface.ApiInterface;
import com.talravik.boxofficeinfo.api_interface.MyRetrofit;
import com.talravik.boxofficeinfo.app_utils.AppUtils;
import com.talravik.boxofficeinfo.models.person_images.PersonImages;
import com.talravik.boxofficeinfo.models.person_images.Profile;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Imagesfragment extends BaseFragment {

    @BindView(R.id.rv_discover)
    RecyclerView rvDiscover;
    Unbinder unbinder;
    @BindView(R.id.pb_load)
    ProgressBar pbLoad;
    @BindView(R.id.rl_no_rsult_found)
    RelativeLayout rlNoRsultFound;
    private Activity mActivity;
    private ArrayList<Profile> personImages;
    private ImagesAdapter adapter;

    /**
     * Empty until onCreate copies it from the host. It is used as a path segment in the request.
     */
    private String id = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here because onCreate reads it, and onAttach runs before onCreate.
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is any other activity type.
        if (mActivity != null)
            id = ((PersonDetailActivity) mActivity).id;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cast_cre_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The layout manager and adapter must exist before the request starts, because the
        // callback writes into personImages and notifies the adapter.
        settingLayoutManager();
        settingfeaturedAdapter();
        getPersonImages();
        return view;
    }

    private void settingfeaturedAdapter() {
        // The adapter holds this same list instance, so a later addAll followed by
        // notifyDataSetChanged shows new items without a new adapter.
        personImages = new ArrayList<>();
        adapter = new ImagesAdapter(mActivity, personImages);
        rvDiscover.setAdapter(adapter);
    }

    private void settingLayoutManager() {

        // A span count of 2 puts two images in each row.
        rvDiscover.setLayoutManager(new GridLayoutManager(mActivity, 2));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void getPersonImages() {
        // When offline, no request is made and neither the progress bar nor the no-result layout
        // is changed.
        if (id != null && AppUtils.isConnected(mActivity)) {
            pbLoad.setVisibility(View.VISIBLE);
            // For example, id 287 gives the path person/287/images, followed by the key and
            // language query parameters.
            String query = "person/" + id + "/images?api_key=YOUR_TMDB_API_KEY&language=en-US";
            ApiInterface apiInterface = MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class);

            apiInterface.getPersonImages(query).enqueue(new Callback<PersonImages>() {
                @Override
                public void onResponse(Call<PersonImages> call, Response<PersonImages> response) {
                    // The response can arrive later, so UI work is skipped once the fragment is no
                    // longer added or its activity is finishing.
                    if (isAdded() && mActivity != null && !mActivity.isFinishing()) {
                        pbLoad.setVisibility(View.GONE);
                        // A non-200 status only hides the progress bar. The no-result layout
                        // appears only for a 200 with no profiles, or on failure.
                        if (response != null && response.code() == 200) {
                            if (response.body() != null && response.body().getProfiles() != null && response.body().getProfiles().size() > 0) {
                                // Profiles are appended to the list that was empty when the
                                // adapter was created, so one response fills the grid.
                                personImages.addAll(response.body().getProfiles());
                                adapter.notifyDataSetChanged();
                            } else {
                                rlNoRsultFound.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                }

                @Override
                public void onFailure(Call<PersonImages> call, Throwable t) {
                    if (isAdded() && mActivity != null && !mActivity.isFinishing()) {
                        pbLoad.setVisibility(View.GONE);
                        rlNoRsultFound.setVisibility(View.VISIBLE);
                    }

                }
            });

        }

    }
}

/*
 * Lists popular people in a two-column grid that loads page by page as the user scrolls, and loads
 * a banner ad. onViewCreated sets up the grid, adapter and scroll listener before asking for the
 * first page. Each successful response appends results to the shared list and advances pageCount.
 * misLoading keeps requests from overlapping: it is set when a request starts and cleared in
 * either callback once the fragment is still added. Progress and offline states are shown through
 * the host, so the host must be a HomeActivity.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talravik.boxofficeinfo.R;
import com.talravik.boxofficeinfo.activity.HomeActivity;
import com.talravik.boxofficeinfo.adapters.PopularPeopleAdapter;
import com.talravik.boxofficeinfo.api_interface.ApiInterface;
import com.talravik.boxofficeinfo.api_interface.MyRetrofit;
import com.talravik.boxofficeinfo.app_utils.AppUtils;
import com.talravik.boxofficeinfo.interfaces.ActionCallBack;
import com.talravik.boxofficeinfo.models.people.PeopleResponse;
import com.talravik.boxofficeinfo.models.people.Result;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeopleFragment extends BaseFragment implements ActionCallBack {
    Unbinder unbinder;
    @BindView(R.id.rv_movies)
    RecyclerView rvMovies;
    @BindView(R.id.img_progress_ball)
    ProgressBar imgProgressBall;
    private Activity mActivity;
    private GridLayoutManager gridLayoutManager;
    private ArrayList<Result> people;
    /**
     * The next page to request, starting at 1. It rises only after a successful response, so a
     * failed page is requested again on the next qualifying scroll.
     */
    private int pageCount = 1;
    private PopularPeopleAdapter peopleAdapter;
    /**
     * misLoading is true while a request is in flight, and both the scroll listener and
     * callApisAgain check it.
     */
    private boolean misLoading, isPaging, stopPaging;
    private AdView mAdView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is created in onCreate rather than onCreateView. Loaded results therefore
        // outlive a view recreation, and the new adapter is handed the same list.
        people = new ArrayList<>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_people, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        settingLayoutmanager();
        settingAdapter();
        settingPagination();
        callApisAgain();
        loadAds(view,true);
    }

    private void loadAds(View view, boolean isShowAds) {

        if (isShowAds) {
            // The ad view has no bound field, so it is looked up directly.
            mAdView = view.findViewById(R.id.adView);
            mAdView.loadAd(new AdRequest.Builder().build());

        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAction(Object item, int position, int action, String data) {

    }

    private void kickOffApi() {
        if (AppUtils.isConnected(mActivity)) {
            ((HomeActivity) mActivity).showProgressbar(true);
            // Set before enqueueing, so further scroll events do not start a second request for
            // the same page.
            misLoading = true;

            String queryParam = "person/popular?api_key=YOUR_TMDB_API_KEY&language=en-US&page=" + pageCount;
            ApiInterface apiInterface = MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class);

            apiInterface.getPopularPeople(queryParam).enqueue(new Callback<PeopleResponse>() {
                @Override
                public void onResponse(Call<PeopleResponse> call, Response<PeopleResponse> response) {

                    // Callbacks can arrive after the fragment is detached. UI and state updates
                    // are skipped in that case.
                    if (isAdded() && !mActivity.isFinishing()) {
                        ((HomeActivity) mActivity).showProgressbar(false);
                        misLoading = false;

                        if (response != null && response.code() == 200) {
                            if (response != null && response.body().getResults() != null) {

                                // Results are appended, so pages build up in request order. For
                                // example, after pages 1 and 2 succeed, pageCount is 3.
                                people.addAll(response.body().getResults());
                                peopleAdapter.notifyDataSetChanged();
                                pageCount++;
                            }

                        }

                    }

                }

                @Override
                public void onFailure(Call<PeopleResponse> call, Throwable t) {
                    if (isAdded() && !mActivity.isFinishing()) {
                        ((HomeActivity) mActivity).showProgressbar(false);
                        isPaging = false;
                        misLoading = false;

                    }

                }
            });


        }

    }

    private void settingPagination() {

        rvMovies.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!misLoading) {
                    // This fires when the last visible position reaches the final loaded item.
                    // With 20 people loaded, reaching position 19 requests the next page. No
                    // request is made while pageCount equals 50.
                    if (gridLayoutManager.findLastVisibleItemPosition() >= people.size() - 1 && pageCount != 50 && !stopPaging) {

                        isPaging = true;
                        kickOffApi();

                    }
                }
            }
        });
    }

    private void settingAdapter() {

        peopleAdapter = new PopularPeopleAdapter(mActivity, people);
        rvMovies.setAdapter(peopleAdapter);
    }

    private void settingLayoutmanager() {

        // Kept in a field because the scroll listener asks it for the last visible position.
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        rvMovies.setLayoutManager(gridLayoutManager);
    }

    public void callApisAgain() {
        // Public so the host can retry. When offline, the host's internet layout is shown. When
        // online, the layout is hidden and the first page loads only if nothing is loaded or
        // loading yet, so repeated calls do not duplicate results.
        if (AppUtils.isConnected(mActivity)) {
            ((HomeActivity) mActivity).showInternetLayout(false);

            if (people.size() == 0 && !misLoading) {
                kickOffApi();
            }

        } else {
            ((HomeActivity) mActivity).showInternetLayout(true);
        }
    }
}

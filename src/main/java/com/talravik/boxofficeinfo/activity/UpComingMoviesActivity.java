/*
 * Shows a scrolling list of movies fetched page by page from a remote movie listing, or a single
 * page of now-playing movies when the launching intent carries AppConstants.NOW_PLAYING. onCreate
 * binds the views, reads that intent flag, and attaches the scroll listener, layout manager and
 * adapter before it starts the first request. Each successful response appends to allmovies, the
 * same list the adapter was built on, and then notifies the adapter. misLoading and pageCount are
 * shared between the request callbacks and the scroll listener, which decide together when the
 * next page is fetched.
 */
package com.talravik.boxofficeinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talravik.boxofficeinfo.R;
import com.talravik.boxofficeinfo.adapters.AllMoviesAdapter;
import com.talravik.boxofficeinfo.api_interface.ApiInterface;
import com.talravik.boxofficeinfo.api_interface.MyRetrofit;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.app_utils.AppUtils;
import com.talravik.boxofficeinfo.models.movielisting.MovieListResponse;
import com.talravik.boxofficeinfo.models.movielisting.Result;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpComingMoviesActivity extends AppCompatActivity {

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_tittle)
    TextView tvtittle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv_movies)
    RecyclerView rvMovies;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.view_internet)
    View viewnoInternet;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.img_progress_ball)
    ProgressBar imgProgressBall;
    @BindView(R.id.tv_no_internet)
    TextView tvNoInternet;
    private ArrayList<Result> nowPlaying;
    /**
     * Backing list handed to the adapter; it is only ever appended to, so notifyDataSetChanged
     * after addAll keeps the adapter in step.
     */
    private ArrayList<Result> allmovies;
    private AllMoviesAdapter allMoviesAdapter;
    /**
     * Next page to request; it starts at 1 and advances only after a 200 response with results, so
     * a failed page is asked for again.
     */
    private int pageCount = 1;
    private boolean misLoading, isPaging, stopPaging;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set in init from the intent; it selects the one-page now-playing request and turns off
     * paging in the scroll listener.
     */
    private boolean isNowPlayingMovies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_coming_movies);
        // Must come before init, which sets text and a listener on the bound views.
        ButterKnife.bind(this);
        init();
        settingPagination();
        settingLayoutmanager();
        settingAdapter();
        // On the first load allmovies is empty and pageCount is 1, so kickOffApi asks for page 1.
        if (isNowPlayingMovies) {
            callNowplaying();
        } else {
            kickOffApi();
        }

    }

    /**
     * The movie list this screen pages through; TopRatedMoviesActivity and PopularMoviesActivity
     * show theirs here.
     */
    protected String listPath() {
        return "movie/upcoming";
    }

    /**
     * Title shown in the toolbar unless the screen is showing now-playing movies.
     */
    protected String listTitle() {
        return "Upcoming Movies";
    }

    /**
     * Requests page pageCount of the list. misLoading is set before the call and cleared in
     * both callbacks, so the scroll listener cannot start a second request while one is pending.
     */
    private void kickOffApi() {
        if (AppUtils.isConnected(this)) {
            misLoading = true;
            viewnoInternet.setVisibility(View.GONE);
            // With pageCount 3 this builds listPath() + "?api_key=...&language=en-US&page=3", and
            // getPopularMovies is given this full path and query whichever list is shown.
            String query = listPath() + "?api_key=YOUR_API_KEY&language=en-US&page=" + pageCount;
            ApiInterface apiService = MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class);
            Call<MovieListResponse> call = apiService.getPopularMovies(query);
            call.enqueue(new Callback<MovieListResponse>() {
                @Override
                public void onResponse(Call<MovieListResponse> call, Response<MovieListResponse> response) {
                    misLoading = false;
                    // A non-200 response leaves pageCount unchanged, so the next scroll past the
                    // end requests the same page again.
                    if (response != null && response.code() == 200) {
                        if (response.body().getResults() != null) {
                            allmovies.addAll(response.body().getResults());
                            allMoviesAdapter.notifyDataSetChanged();
                            pageCount++;
                        }
                    }
                }

                @Override
                public void onFailure(Call<MovieListResponse> call, Throwable t) {
                    misLoading = false;
                }
            });
        } else {
            // Without a connection misLoading is never set, so a later scroll or the retry text
            // can try again.
            viewnoInternet.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Starts the next page once the last visible row reaches the last loaded item; now playing is
     * one page and never pages. With an empty list the threshold is -1 and
     * findLastVisibleItemPosition returns -1, so any scroll triggers a load. Paging halts when
     * pageCount equals 50, which happens after 49 successful pages.
     */
    private void settingPagination() {
        rvMovies.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx,
                                   int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The layout manager is read at scroll time, and by then settingLayoutmanager has
                // assigned it in onCreate.
                int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
                if (!misLoading && !isNowPlayingMovies) {
                    if (lastVisible >= allmovies.size() - 1 && pageCount != 50 && !stopPaging) {
                        isPaging = true;
                        kickOffApi();
                    }
                }
            }
        });

    }

    private void init() {
        allmovies = new ArrayList<>();
        // Only the presence of the extra matters; its value is not read.
        if (getIntent().hasExtra(AppConstants.NOW_PLAYING)) {
            isNowPlayingMovies = true;
            tvtittle.setText("Now Playing Movies");
        } else {
            tvtittle.setText(listTitle());
        }
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpComingMoviesActivity.this, SearchActivity.class);
                intent.putExtra(AppConstants.MOVIES,true);
                startActivity(intent);
            }
        });
    }


    private void settingAdapter() {
        // The adapter is given allmovies itself, so later additions to that list appear after a
        // notify call.
        allMoviesAdapter = new AllMoviesAdapter(this, allmovies);
        rvMovies.setAdapter(allMoviesAdapter);
    }

    private void settingLayoutmanager() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvMovies.setLayoutManager(linearLayoutManager);
    }
    private void callNowplaying() {
        if (AppUtils.isConnected(this)) {
            viewnoInternet.setVisibility(View.GONE);
            // Always page 1; this request leaves misLoading and pageCount alone, since the scroll
            // listener never loads more for this list.
            String query = "movie/now_playing?api_key=YOUR_API_KEY&language=en-US&page=1";
            ApiInterface apiService = MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class);
            Call<MovieListResponse> call = apiService.getPopularMovies(query);
            call.enqueue(new Callback<MovieListResponse>() {
                @Override
                public void onResponse(Call<MovieListResponse> call, Response<MovieListResponse> response) {
                    if (response != null && response.code() == 200) {
                        if (response.body().getResults() != null) {
                            allmovies.addAll(response.body().getResults());
                            allMoviesAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MovieListResponse> call, Throwable t) {
                    // The retry view offers the request again.
                    viewnoInternet.setVisibility(View.VISIBLE);
                }
            });
        } else {
            viewnoInternet.setVisibility(View.VISIBLE);
        }


    }



    /**
     * Back closes the screen, while the no-internet text repeats whichever request this screen
     * uses; for the paged list that is the page held in pageCount.
     */
    @OnClick({R.id.iv_back,R.id.tv_no_internet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_no_internet:
                if (isNowPlayingMovies) {
                    callNowplaying();
                }else {
                    kickOffApi();
                }
                break;
        }
    }
}

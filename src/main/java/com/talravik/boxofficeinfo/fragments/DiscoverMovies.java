/*
 * Shows a two-column grid of movies from a discover endpoint: first an unfiltered default list,
 * then lists filtered by release year and genre. onCreateView binds the views, sets up the grid,
 * pull-to-refresh and adapter, and starts the default load. searchMovie, called from outside,
 * stores one filter in preYear or preGenre, keeps the other, and requests page 1. Every response
 * refills or extends the single movieList the adapter shows. The flags misLoading, isPaging,
 * stopPaging and isRefreshing are shared by the scroll listener and the network callbacks; they
 * decide whether a scroll may ask for the next page and whether a result replaces or appends.
 */
package com.talravik.boxofficeinfo.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talravik.boxofficeinfo.R;
import com.talravik.boxofficeinfo.activity.HomeActivity;
import com.talravik.boxofficeinfo.adapters.MovieListingAdapter;
import com.talravik.boxofficeinfo.api_interface.ApiInterface;
import com.talravik.boxofficeinfo.api_interface.MyRetrofit;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.app_utils.AppUtils;
import com.talravik.boxofficeinfo.models.movielisting.MovieListResponse;
import com.talravik.boxofficeinfo.models.movielisting.Result;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is responsible to fetch movie list based on ReleaseYear and Genres
 *
 */
public class DiscoverMovies extends BaseFragment {


    @BindView(R.id.rv_discover)
    RecyclerView rvDiscover;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which nulls the three
     * bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_no_rsult_found)
    RelativeLayout rlNodataFound;
    @BindView(R.id.srl_discover)
    SwipeRefreshLayout swipeLayout;
    /**
     * Captured in onCreate; used as the context and cast to HomeActivity to drive its progress
     * bar.
     */
    private Activity mActivity;
    /**
     * One list instance is created in onCreate and shared with the adapter, so loads clear and
     * refill it in place and then notify the adapter.
     */
    private ArrayList<Result> movieList;
    /**
     * Set by the scroll listener before it asks for a next page, so the callbacks append instead
     * of clearing; reset once that page's result is handled.
     */
    private boolean isPaging;
    /**
     * Next page to request. Example: a search with 3 total pages gets page 1 and moves this to 2,
     * then page 2 moves it to 3; after page 3, 3 is not greater than 3, so stopPaging is set
     * instead.
     */
    private int pageCount = 1;
    private MovieListingAdapter movieListingAdapter;
    /**
     * True while a request is in flight; the scroll listener asks for nothing while it is set, so
     * a burst of scroll events sends one page request.
     */
    private boolean misLoading;
    /**
     * Set by pull-to-refresh so the default load skips the activity progress bar, since the swipe
     * indicator is already showing.
     */
    private boolean isRefreshing;
    private GridLayoutManager gridLayoutManager;
    /**
     * Last chosen year and genre. Each search replaces one of them and reuses the other, so every
     * filtered request carries both.
     */
    private String preYear = "2017";
    private String preGenre = "28";
    /**
     * Set after the default load and once a search's last page arrives; the scroll listener then
     * sends nothing until searchMovie clears it.
     */
    private boolean stopPaging;
    private String url;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        movieList = new ArrayList<>();

    }


    /**
     * The adapter holds the shared movieList, so later changes show after notifyDataSetChanged.
     */
    private void settingAdapter() {
        movieListingAdapter = new MovieListingAdapter(mActivity, movieList);
        rvDiscover.setAdapter(movieListingAdapter);
    }

    /**
     * scroll listener to fetch more Movie according to pagecount
     */
    private void settingPagination() {
        // Added by loadDiscoveredMovies only after page 1 of a search reports more pages.
        rvDiscover.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!misLoading && movieList != null && AppUtils.isConnected(mActivity)) {

                    // Fires when the last visible position reaches the last list element. Example:
                    // 20 items and last visible position 19 gives 19 >= 19, so the next page is
                    // requested unless pageCount is 100 or stopPaging is set.
                    if (gridLayoutManager.findLastVisibleItemPosition() >= movieList
                            .size() - 1 && pageCount != 100 && !stopPaging) {
                        isPaging = true;
                        // Built from the current filters and pageCount, which already points at
                        // the next page, so the page continues the current search.
                        url = "discover/movie?api_key=YOUR_API_KEY&language=en-US&primary_release_year=" + preYear + "&with_genres=" + preGenre + "&page=" + pageCount;
                        loadDiscoveredMovies(url);
                    }

                }
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.discover_movies_tvsshows_fragment, container, false);

        // Must run before the setup calls below, because they use the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        // Fields outlive a recreated view, so paging restarts at page 1 here.
        pageCount = 1;
        settingLayoutManager();
        settingRefreshing();
        settingAdapter();
        loadDefaultDiscoverMovies();

        return view;
    }

    private void settingRefreshing() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline, the indicator is stopped at once so it does not spin with no request
                // behind it.
                if (mActivity != null && AppUtils.isConnected(mActivity)) {
                    isRefreshing = true;

                    loadDefaultDiscoverMovies();

                } else
                    swipeLayout.setRefreshing(false);
            }
        });
    }


    private void settingLayoutManager() {
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        rvDiscover.setLayoutManager(gridLayoutManager);
    }


    /**
     * load the default movie list without year and genre filters
     */
    private void loadDefaultDiscoverMovies() {

        // When offline, nothing is sent and no message is shown.
        if (AppUtils.isConnected(mActivity)) {
            if (!isRefreshing)
                ((HomeActivity) mActivity).showProgressbar(true);

            misLoading = true;
            ApiInterface apiInterface = MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class);
            // No year, genre or page parameters, so only the server's first unfiltered page comes
            // back.
            String requestUrl = "discover/movie?api_key=YOUR_API_KEY&language=en-US";

            Call<MovieListResponse> movieCall = apiInterface.getDiscoverMovie(requestUrl);
            movieCall.enqueue(new Callback<MovieListResponse>() {
                @Override
                public void onResponse(Call<MovieListResponse> call, Response<MovieListResponse> response) {

                    // The answer can arrive after the view is destroyed; this check keeps the code
                    // from touching bound fields that unbind has set to null.
                    if (isAdded() && getView() != null && mActivity != null && !mActivity.isFinishing()) {

                        ((HomeActivity) mActivity).showProgressbar(false);
                        swipeLayout.setRefreshing(false);
                        misLoading = false;
                        // A non-200 response changes neither the list nor the no-data view.
                        if (response != null && response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null && response.body().getResults() != null) {

                                // The default list is one page and replaces the list;
                                // scrolling pages only a search's results.
                                if (movieList != null)
                                    movieList.clear();
                                isRefreshing = false;
                                // The default list is never paged, so the scroll listener is
                                // blocked until a search clears this flag.
                                stopPaging = true;

                                movieList.addAll(response.body().getResults());
                                movieListingAdapter.notifyDataSetChanged();

                                if (movieList.size() == 0)
                                    rlNodataFound.setVisibility(View.VISIBLE);
                                else
                                    rlNodataFound.setVisibility(View.GONE);


                            } else {

                                // A 200 response without results shows the no-data view but keeps
                                // the old list.
                                rlNodataFound.setVisibility(View.VISIBLE);
                            }

                        }
                    }

                }

                @Override
                public void onFailure(Call<MovieListResponse> call, Throwable t) {
                    if (isAdded() && getView() != null && mActivity != null && !mActivity.isFinishing()) {
                        ((HomeActivity) mActivity).showProgressbar(false);
                        swipeLayout.setRefreshing(false);
                        // On failure the current list stays and the no-data view is shown over it.
                        rlNodataFound.setVisibility(View.VISIBLE);
                        isPaging = false;
                        misLoading = false;
                    }

                }
            });


        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    /**
     * Search the movie on basis of given ReleaseYear and Genres
     *
     * @param searchKey release year or genre id to filter by
     * @param filterType TYPE_YEAR filters by release year, TYPE_GENRE by genre
     */
    public void searchMovie(String searchKey, int filterType) {

        // Every search starts again from page 1, and may page again up to its own last page.
        pageCount = 1;
        stopPaging = false;

        // Cleared at once so old results disappear while the new request runs.
        if (movieList != null) {
            movieList.clear();
            movieListingAdapter.notifyDataSetChanged();
        }

        // filterType chooses which filter searchKey replaces. Example: searchMovie("2015",
        // TYPE_YEAR) keeps preGenre and requests primary_release_year=2015 with that genre and
        // page=1.
        switch (filterType) {

            case AppConstants.TYPE_YEAR:
                preYear = searchKey;
                url = "discover/movie?api_key=YOUR_API_KEY&language=en-US&primary_release_year=" + preYear + "&with_genres=" + preGenre + "&page=" + pageCount;

                loadDiscoveredMovies(url);
                break;
            case AppConstants.TYPE_GENRE:
                preGenre = searchKey;
                url = "discover/movie?api_key=YOUR_API_KEY&language=en-US&primary_release_year=" + preYear + "&with_genres=" + preGenre + "&page=" + pageCount;

                loadDiscoveredMovies(url);
                break;
            // Any other filterType leaves the list cleared and loads nothing.
            default:

        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. The callbacks check for a view before touching them.
        unbinder.unbind();

    }

    /**
     * load the Movie list by given url
     *
     * @param requestUrl relative request url including query parameters
     */
    private void loadDiscoveredMovies(String requestUrl) {


        // Offline or with a null url, a short toast is shown and nothing is sent.
        if (AppUtils.isConnected(mActivity) && requestUrl != null) {
            ((HomeActivity) mActivity).showProgressbar(true);
            misLoading = true;

            ApiInterface apiInterface = MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class);

            Call<MovieListResponse> movieCall = apiInterface.getDiscoverMovie(requestUrl);
            movieCall.enqueue(new Callback<MovieListResponse>() {
                @Override
                public void onResponse(Call<MovieListResponse> call, Response<MovieListResponse> response) {

                    if (isAdded() && getView() != null && !mActivity.isFinishing()) {

                        ((HomeActivity) mActivity).showProgressbar(false);
                        misLoading = false;
                        if (response != null && response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null && response.body().getResults() != null) {
                                // A new search that found nothing shows the no-data view.
                                rlNodataFound.setVisibility(!isPaging && response.body().getResults().isEmpty() ? View.VISIBLE : View.GONE);
                                // A first page replaces the list and a next page is appended; the
                                // null branch only recreates the list if it is missing.
                                if (!isPaging) {
                                    if (movieList != null)
                                        movieList.clear();
                                    else
                                        movieList = new ArrayList<>();
                                }

                                if (isPaging)
                                    isPaging = false;

                                movieList.addAll(response.body().getResults());

                                movieListingAdapter.notifyDataSetChanged();

                                // More pages remain: on page 1 the scroll listener is attached,
                                // and pageCount advances to the page the next scroll will request.
                                if (response.body().getTotalPages() > pageCount) {
                                    if (pageCount == 1)
                                        settingPagination();
                                    pageCount++;
                                } else
                                    stopPaging = true;
                            } else {

                                // A bad answer to a next page leaves the shown list and the
                                // no-data view as they are.
                                if (!isPaging)
                                    rlNodataFound.setVisibility(View.VISIBLE);
                            }


                        } else {

                            if (!isPaging)
                                rlNodataFound.setVisibility(View.VISIBLE);

                        }

                    }
                }

                @Override
                public void onFailure(Call<MovieListResponse> call, Throwable t) {
                    if (isAdded() && getView() != null && !mActivity.isFinishing()) {
                        ((HomeActivity) mActivity).showProgressbar(false);
                        swipeLayout.setRefreshing(false);
                        misLoading = false;

                        // Only a failed first page shows the no-data view; a failed next page
                        // keeps the list and allows paging to be tried again.
                        if (!isPaging)
                            rlNodataFound.setVisibility(View.VISIBLE);
                        else
                            isPaging = false;
                    }

                }
            });
        } else
            Toast.makeText(mActivity, getString(R.string.s_check_internet), Toast.LENGTH_SHORT).show();


    }


}

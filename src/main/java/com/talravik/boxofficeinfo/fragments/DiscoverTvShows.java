/*
 * Shows a two-column grid of TV shows from a discover endpoint: first an unfiltered default page,
 * then lists filtered by first-air year and genre. onCreateView binds the views, sets up the grid,
 * pull-to-refresh and adapter, and starts the default load. searchTvShows stores one filter in
 * preYear or preGenre, keeps the other, and requests page 1. Every response refills or extends the
 * one tvShowsList the adapter holds. The flags misLoading, isPaging, stopPaging and isRefreshing,
 * shared by the scroll listener and the callbacks, decide whether a scroll fetches another page
 * and whether results replace or append.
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
import com.talravik.boxofficeinfo.adapters.TvShowsAdapter;
import com.talravik.boxofficeinfo.api_interface.ApiInterface;
import com.talravik.boxofficeinfo.api_interface.MyRetrofit;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.app_utils.AppUtils;
import com.talravik.boxofficeinfo.models.tvshows.Result;
import com.talravik.boxofficeinfo.models.tvshows.TvShows;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is responsible for fetching TvShows on bases of Genres and ReleaseYear
 */
public class DiscoverTvShows extends BaseFragment {

    @BindView(R.id.rv_discover)
    RecyclerView rvDiscover;
    /**
     * Binding made in onCreateView; onDestroyView releases it and nulls the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_no_rsult_found)
    RelativeLayout rlNodataFound;
    @BindView(R.id.srl_discover)
    SwipeRefreshLayout swipeLayout;
    private Activity mActivity;
    /**
     * Created once in onCreate and handed to the adapter, so loads clear and add into this same
     * list and then notify the adapter.
     */
    private ArrayList<Result> tvShowsList;
    /**
     * True while a scroll-triggered next page is pending, so the callbacks append instead of
     * clearing; reset when that page's result is handled.
     */
    private boolean isPaging;
    /**
     * Next page to request; a search with 2 total pages moves it from 1 to 2 after page 1, and
     * page 2 then sets stopPaging.
     */
    private int pageCount = 1;
    private TvShowsAdapter tvShowsAdapter;
    /**
     * True during a request, so the scroll listener sends at most one page request at a time.
     */
    private boolean misLoading;
    /**
     * Set by pull-to-refresh so the default load does not also show the activity progress bar.
     */
    private boolean isRefreshing;
    private GridLayoutManager gridLayoutManager;
    /**
     * Last chosen year and genre; each search replaces one and reuses the other, so filtered
     * requests always carry both.
     */
    private String preYear = "2017";
    private String preGenre = "10759";
    private String url;
    /**
     * Set after the default load and after a search's last page; blocks the scroll listener until
     * searchTvShows clears it.
     */
    private boolean stopPaging;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        tvShowsList = new ArrayList<>();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.discover_movies_tvsshows_fragment, container, false);

        // Binding must happen before the setup calls below, which use the bound views.
        unbinder = ButterKnife.bind(this, view);

        settingLayoutManager();
        settingRefreshing();
        // Fields outlive a recreated view, so paging restarts at page 1.
        pageCount = 1;
        settingAdapter();
        loadDefaultDiscoverTvShows();
        return view;
    }


    private void settingRefreshing() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline, the refresh indicator is stopped at once.
                if (mActivity != null && AppUtils.isConnected(mActivity)) {

                    isRefreshing = true;
                    loadDefaultDiscoverTvShows();

                } else
                    swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Scroll listener for pagination
     */
    private void settingPagination() {
        rvDiscover.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Listener is added only once a search's first page reports more pages.
                if (!misLoading && tvShowsList != null && AppUtils.isConnected(mActivity)) {


                    // Example: with 20 items, last visible position 19 reaches 20 - 1, so the next
                    // page is fetched unless pageCount is 100 or stopPaging is set.
                    if (gridLayoutManager.findLastVisibleItemPosition() >= tvShowsList.size() - 1 && pageCount != 100 && !stopPaging) {
                        isPaging = true;

                        // Uses the current filters and pageCount, which already names the next
                        // page.
                        url = "discover/tv?api_key=YOUR_API_KEY&language=en-US&first_air_date_year=" + preYear + "&with_genres=" + preGenre + "&page=" + pageCount;
                        loadDiscoveredTvShows(url);
                    }

                }
            }
        });

    }

    /**
     * setting LayoutManager of list
     */
    private void settingLayoutManager() {
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        rvDiscover.setLayoutManager(gridLayoutManager);
    }


    /**
     * load the default TvShows list without year and genre filters
     */
    private void loadDefaultDiscoverTvShows() {
        // When offline, nothing is sent and no message is shown.
        if (AppUtils.isConnected(mActivity)) {
            pageCount = 1;
            misLoading = true;
            if (!isRefreshing)
                ((HomeActivity) mActivity).showProgressbar(true);
            // No year or genre filters; the page is always 1 because pageCount was just reset.
            String requestUrl = "discover/tv?api_key=YOUR_API_KEY&language=en-US&page=" + pageCount;
            ApiInterface apiInterface = MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class);
            Call<TvShows> tvShowsApiCall = apiInterface.getTvShows(requestUrl);
            tvShowsApiCall.enqueue(new Callback<TvShows>() {
                @Override
                public void onResponse(Call<TvShows> call, Response<TvShows> response) {

                    // Skips all UI work if the answer arrives after the view is destroyed and its
                    // bound fields are null.
                    if (isAdded() && getView() != null && mActivity != null && !mActivity.isFinishing()) {

                        ((HomeActivity) mActivity).showProgressbar(false);
                        swipeLayout.setRefreshing(false);
                        misLoading = false;
                        if (response != null && response.code() == HttpURLConnection.HTTP_OK) {
                            // A missing body or non-200 response leaves both the list and the
                            // no-data view unchanged.
                            if (response.body() != null && response.body().getResults() != null) {


                                // The default list is one page and replaces the list;
                                // scrolling pages only a search's results.
                                if (tvShowsList != null)
                                    tvShowsList.clear();

                                isRefreshing = false;
                                // The default list is one page only, so scrolling it fetches
                                // nothing.
                                stopPaging = true;
                                tvShowsList.addAll(response.body().getResults());
                                tvShowsAdapter.notifyDataSetChanged();

                                // An empty result shows the no-data view; otherwise it is hidden.
                                if (tvShowsList.size() == 0)
                                    rlNodataFound.setVisibility(View.VISIBLE);
                                else
                                    rlNodataFound.setVisibility(View.GONE);


                            }

                        }
                    }

                }

                @Override
                public void onFailure(Call<TvShows> call, Throwable t) {

                    if (isAdded() && getView() != null && mActivity != null && !mActivity.isFinishing()) {

                        ((HomeActivity) mActivity).showProgressbar(false);
                        swipeLayout.setRefreshing(false);
                        misLoading = false;
                        // A failed default load keeps the old list and does not show the no-data
                        // view.
                        isPaging = false;
                    }

                }
            });


        }

    }

    private void settingAdapter() {
        // The adapter shares tvShowsList, so in-place changes appear after notifyDataSetChanged.
        tvShowsAdapter = new TvShowsAdapter(mActivity, tvShowsList);
        rvDiscover.setAdapter(tvShowsAdapter);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    }

    /**
     * Search the tv shows on basis of Given ReleaseYear and Genres
     *
     * @param searchKey release year or genre id to filter by
     * @param filterType TYPE_YEAR filters by release year, TYPE_GENRE by genre
     */
    public void searchTvShows(String searchKey, int filterType) {
        // Old results vanish at once while the new search runs.
        if (tvShowsList != null) {
            tvShowsList.clear();
            tvShowsAdapter.notifyDataSetChanged();
        }

        // Every search starts again from page 1, and may page again up to its own last page.
        pageCount = 1;
        stopPaging = false;


        // Example: searchTvShows("2016", TYPE_GENRE) stores "2016" as preGenre, keeps preYear, and
        // requests page 1 with both.
        switch (filterType) {

            case AppConstants.TYPE_YEAR:
                preYear = searchKey;

                url = "discover/tv?api_key=YOUR_API_KEY&language=en-US&first_air_date_year=" + preYear + "&with_genres="
                        + preGenre + "&page=" + pageCount;

                loadDiscoveredTvShows(url);
                break;
            case AppConstants.TYPE_GENRE:
                preGenre = searchKey;
                url = "discover/tv?api_key=YOUR_API_KEY&language=en-US&first_air_date_year=" + preYear + "&with_genres="
                        + preGenre + "&page=" + pageCount;

                loadDiscoveredTvShows(url);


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
     * load the TvShows list by given url
     *
     * @param requestUrl relative request url including query parameters
     */
    private void loadDiscoveredTvShows(String requestUrl) {


        // Offline or with a null url, a short toast is shown and no request is made.
        if (AppUtils.isConnected(mActivity) && requestUrl != null) {
            ((HomeActivity) mActivity).showProgressbar(true);
            misLoading = true;

            ApiInterface apiInterface = MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class);

            Call<TvShows> tvShowsApiCall = apiInterface.getTvShows(requestUrl);
            tvShowsApiCall.enqueue(new Callback<TvShows>() {
                @Override
                public void onResponse(Call<TvShows> call, Response<TvShows> response) {

                    if (isAdded() && getView() != null && mActivity != null && !mActivity.isFinishing()) {

                        ((HomeActivity) mActivity).showProgressbar(false);
                        misLoading = false;
                        if (response != null && response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null && response.body().getResults() != null) {
                                // A new search that found nothing shows the no-data view.
                                rlNodataFound.setVisibility(!isPaging && response.body().getResults().isEmpty() ? View.VISIBLE : View.GONE);

                                // A first page replaces the list and a next page is appended; the
                                // null branch recreates the list only if it is missing.
                                if (!isPaging) {
                                    if (tvShowsList != null)
                                        tvShowsList.clear();
                                    else
                                        tvShowsList = new ArrayList<>();
                                }

                                if (isPaging)
                                    isPaging = false;

                                tvShowsList.addAll(response.body().getResults());
                                tvShowsAdapter.notifyDataSetChanged();

                                // More pages remain: on page 1 the scroll listener is attached,
                                // and pageCount advances to the next page to fetch.
                                if (response.body().getTotalPages() > pageCount) {
                                    if (pageCount == 1)
                                        settingPagination();
                                    pageCount++;
                                } else
                                    stopPaging = true;

                            } else {

                                // Only a first page with no results shows the no-data view; on a
                                // next page the list stays and paging is re-enabled.
                                if (!isPaging)
                                    rlNodataFound.setVisibility(View.VISIBLE);
                                else
                                    isPaging = false;
                            }

                        } else {

                            // A non-200 answer follows the same rule: a first page shows the
                            // no-data view, a next page only resets isPaging.
                            if (!isPaging)
                                rlNodataFound.setVisibility(View.VISIBLE);
                            else
                                isPaging = false;
                        }

                    }
                }

                @Override
                public void onFailure(Call<TvShows> call, Throwable t) {

                    if (isAdded() && getView() != null && mActivity != null && !mActivity.isFinishing()) {

                        ((HomeActivity) mActivity).showProgressbar(false);
                        misLoading = false;
                        // On failure the shown list is kept; only a failed first page shows the
                        // no-data view.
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

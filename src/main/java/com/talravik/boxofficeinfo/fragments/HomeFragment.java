/*
 * Builds a home screen of horizontal movie rows (popular, top rated, upcoming, now playing and
 * latest) with banner ads, and fills each row from an asynchronous Retrofit call. onCreate creates
 * the backing lists once per fragment instance. onCreateView binds views, sets layout managers,
 * wraps each list in a MovieListingAdapter and then calls callApisAgain, which requests only the
 * rows whose list is still empty. Each callback changes its list in place, notifies its adapter,
 * and switches between the RecyclerView and its no-result layout. A callback returns early once
 * the fragment is detached or the activity is finishing, and the host activity must be a
 * HomeActivity.
 */
package com.talravik.boxofficeinfo.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.talravik.boxofficeinfo.R;
import com.talravik.boxofficeinfo.activity.HomeActivity;
import com.talravik.boxofficeinfo.activity.PopularMoviesActivity;
import com.talravik.boxofficeinfo.activity.TopRatedMoviesActivity;
import com.talravik.boxofficeinfo.activity.UpComingMoviesActivity;
import com.talravik.boxofficeinfo.adapters.MovieListingAdapter;
import com.talravik.boxofficeinfo.api_interface.ApiInterface;
import com.talravik.boxofficeinfo.api_interface.MyRetrofit;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.app_utils.AppUtils;
import com.talravik.boxofficeinfo.interfaces.ActionCallBack;
import com.talravik.boxofficeinfo.models.FeaturedHomeModel;
import com.talravik.boxofficeinfo.models.movielisting.MovieListResponse;
import com.talravik.boxofficeinfo.models.movielisting.Result;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment implements ActionCallBack {
    @BindView(R.id.rv_popular)
    RecyclerView rvPopular;
    @BindView(R.id.tv_popular)
    TextView tvPopular;
    @BindView(R.id.tv_seemore_popular)
    TextView tvSeemorePopular;
    @BindView(R.id.tv_toprated)
    TextView tvToprated;
    @BindView(R.id.tv_seemore_toprated)
    TextView tvSeemoreToprated;
    @BindView(R.id.rv_toprated)
    RecyclerView rvToprated;
    @BindView(R.id.tv_upcoming)
    TextView tvUpcoming;
    @BindView(R.id.tv_seemore_upcoming)
    TextView tvSeemoreUpcoming;
    @BindView(R.id.rv_upcoming)
    RecyclerView rvUpcoming;
    @BindView(R.id.tv_nowplaying)
    TextView tvNowplaying;
    @BindView(R.id.tv_seemore_nowplaying)
    TextView tvSeemoreNowPlaying;
    @BindView(R.id.rv_nowplaying)
    RecyclerView rvNowPlaying;
    @BindView(R.id.tv_latest)
    TextView tvLatest;
    @BindView(R.id.tv_see_more_laetst)
    TextView tvSeeMoreLaetst;
    @BindView(R.id.rv_latest)
    RecyclerView rvLatest;
    Unbinder unbinder;
    @BindView(R.id.rl_popularno_rsult_found)
    RelativeLayout rlPopularnoRsultFound;
    @BindView(R.id.rl_topno_rsult_found)
    RelativeLayout rlTopnoRsultFound;
    @BindView(R.id.rl_upno_rsult_found)
    RelativeLayout rlUpnoRsultFound;
    @BindView(R.id.rl_nowno_rsult_found)
    RelativeLayout rlNownoRsultFound;
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    /**
     * Each adapter wraps one of the list fields below by reference. The callbacks therefore update
     * a row by changing that same list and calling notifyDataSetChanged, never by assigning a new
     * list.
     */
    private MovieListingAdapter latestAdapter;

    private MovieListingAdapter topRatedAdapter;
    private MovieListingAdapter upComingAdapter;
    private MovieListingAdapter nowPlayingAdapter;
    private Activity mActivity;

    private ActionCallBack callBack;
    private MovieListingAdapter popularAdapter;
    /**
     * Pages of the featured pager. Its size decides where the auto-scroll wraps back to page 0.
     */
    private ArrayList<FeaturedHomeModel> featuredHomelist;
    private ArrayList<Result> popularList;
    private ArrayList<Result> topratedList;
    private ArrayList<Result> upCominglist;
    private ArrayList<Result> nowPlaying;
    private ArrayList<Result> latestMovies;

    private AdView mAdView;
    private AdView adview2;
    private AdView adview3;
    private DatabaseReference dbref;
    private FirebaseDatabase fb;

    /**
     * Pause between auto-scroll steps, in milliseconds as Handler.postDelayed expects: 3000 means
     * one page turn every 3 seconds.
     */
    private int AUTO_SCROLL_DELAY = 3000;
    /**
     * The no-argument Handler posts to the looper of the thread that constructs the fragment, and
     * autoScroll runs there.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are created here, once per fragment instance, so they outlive the view. When
        // the view is recreated, the same lists feed the new adapters and callApisAgain skips any
        // row that is already filled.
        if (featuredHomelist == null)
            featuredHomelist = new ArrayList<>();
        if (popularList == null)
            popularList = new ArrayList<>();
        if (topRatedAdapter == null)
            topratedList = new ArrayList<>();
        if (upComingAdapter == null)
            upCominglist = new ArrayList<>();
        if (nowPlaying==null)
            nowPlaying = new ArrayList<>();
        if(latestMovies==null)
            latestMovies = new ArrayList<>();
        // Cached for the connectivity checks, adapters and intents. Callbacks still test isAdded()
        // as well, because this field is not cleared when the fragment detaches.
        mActivity = getActivity();
        callBack = this;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_home_layout, container, false);
        // Binding must come first, because every later step in this method reads @BindView fields.
        unbinder = ButterKnife.bind(this, view);
        // The first banner loads on every view creation. The second and third depend on the flag
        // passed to loadAds.
        mAdView = view.findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        loadAds(view, AppConstants.BANNER);
        // Order matters: the adapters must exist before callApisAgain starts requests, because
        // each callback calls notifyDataSetChanged on its adapter.
        settingLayoutManager();
        settingHomeAdapters();
        callApisAgain();
        return view;
    }

    /**
     * When isHome is true, loads the second and third banners and makes them visible. When it is
     * false, both keep the state the layout gives them.
     */
    private void loadAds(View view, boolean isHome) {
        if (isHome) {
            adview2 = view.findViewById(R.id.adView2);
            adview2.loadAd(new AdRequest.Builder().build());
            adview3 = view.findViewById(R.id.adView3);
            adview3.loadAd(new AdRequest.Builder().build());
            adview2.setVisibility(View.VISIBLE);
            adview3.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fetches the latest-movies endpoint and appends its results to latestMovies rather than
     * replacing them. It never touches any no-result layout.
     */
    private void callGetLatestMovies() {
        // With no connection nothing is requested and the row keeps its current items; the same
        // holds for every fetch method below.
        if (AppUtils.isConnected(mActivity)) {
            Call<MovieListResponse> listCall = MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).
                    getPopularMovies("movie/latest?api_key=YOUR_TMDB_API_KEY&language=en-US");
            listCall.enqueue(new Callback<MovieListResponse>() {
                @Override
                public void onResponse(Call<MovieListResponse> call, Response<MovieListResponse> response) {
                    // The callback arrives after the request completes, possibly after the
                    // fragment was removed. Returning here keeps it from touching views or
                    // adapters that are no longer attached.
                    if (!isAdded() || mActivity == null || mActivity.isFinishing()) return;

                    if (response != null && response.code() == 200) {
                        if (response.body().getResults() != null) {
                            latestMovies.addAll(response.body().getResults());
                            latestAdapter.notifyDataSetChanged();
                        }

                    }
                }

                @Override
                public void onFailure(Call<MovieListResponse> call, Throwable t) {

                }
            });
        }

    }

    /**
     * Fetches page 1 of now playing. On an empty page the row keeps what it already shows: for
     * example, a 200 with 0 results while 20 items are held leaves those 20 visible.
     */
    private void callNowplaying() {
        if (AppUtils.isConnected(mActivity)) {
            Call<MovieListResponse> listCall = MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).
                    getPopularMovies("movie/now_playing?api_key=YOUR_TMDB_API_KEY&language=en-US&page=1");
            listCall.enqueue(new Callback<MovieListResponse>() {
                @Override
                public void onResponse(Call<MovieListResponse> call, Response<MovieListResponse> response) {
                    if (!isAdded() || mActivity.isFinishing()) return;
                    if (response != null && response.code() == 200) {
                        // Only a non-empty page fills the row. It is page 1, so it replaces the
                        // list, and a second response cannot duplicate the items.
                        if (response.body().getResults() != null && response.body().getResults().size() > 0) {
                            rvNowPlaying.setVisibility(View.VISIBLE);
                            rlNownoRsultFound.setVisibility(View.GONE);
                            nowPlaying.clear();
                            nowPlaying.addAll(response.body().getResults());
                            nowPlayingAdapter.notifyDataSetChanged();
                        }
                        // Also reached after an empty page. The no-result layout appears only if
                        // nothing was loaded before.
                        if (nowPlaying.size() == 0) {
                            rvNowPlaying.setVisibility(View.GONE);
                            rlNownoRsultFound.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // A non-200 code hides the row even when nowPlaying still holds items from
                        // an earlier load.
                        rvNowPlaying.setVisibility(View.GONE);
                        rlNownoRsultFound.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<MovieListResponse> call, Throwable t) {
                    // A network or parsing failure passes the same guard, then replaces the row
                    // with its no-result layout.
                    if (!isAdded() || mActivity == null || mActivity.isFinishing()) return;
                    rvNowPlaying.setVisibility(View.GONE);
                    rlNownoRsultFound.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Same flow as callNowplaying for the upcoming endpoint and upCominglist. A 200 with items
     * replaces the list, an empty page keeps existing items, and any other code or a failure shows
     * rlUpnoRsultFound.
     */
    private void callUpComingAPi() {
        if (AppUtils.isConnected(mActivity)) {
            Call<MovieListResponse> listCall = MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).
                    getPopularMovies("movie/upcoming?api_key=YOUR_TMDB_API_KEY&language=en-US&page=1");
            listCall.enqueue(new Callback<MovieListResponse>() {
                @Override
                public void onResponse(Call<MovieListResponse> call, Response<MovieListResponse> response) {
                    if (!isAdded() || mActivity.isFinishing()) return;
                    if (response != null && response.code() == 200) {
                        if (response.body().getResults() != null && response.body().getResults().size() > 0) {
                            rvUpcoming.setVisibility(View.VISIBLE);
                            rlUpnoRsultFound.setVisibility(View.GONE);
                            // Clearing before addAll makes a repeated call replace the page
                            // instead of appending a second copy.
                            upCominglist.clear();
                            upCominglist.addAll(response.body().getResults());
                            upComingAdapter.notifyDataSetChanged();
                        }
                        if (upCominglist.size() == 0) {
                            rlUpnoRsultFound.setVisibility(View.VISIBLE);
                            rvUpcoming.setVisibility(View.GONE);
                        }

                    } else {
                        // A non-200 code shows the no-result layout whatever upCominglist holds.
                        rlUpnoRsultFound.setVisibility(View.VISIBLE);
                        rvUpcoming.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<MovieListResponse> call, Throwable t) {
                    if (!isAdded() || mActivity == null || mActivity.isFinishing()) return;
                    rlUpnoRsultFound.setVisibility(View.VISIBLE);
                    rvUpcoming.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Same flow again for top rated, backed by topratedList and rlTopnoRsultFound.
     */
    private void callTopratedApi() {
        if (AppUtils.isConnected(mActivity)) {
            Call<MovieListResponse> listCall = MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).
                    getPopularMovies("movie/top_rated?api_key=YOUR_TMDB_API_KEY&language=en-US&page=1");
            listCall.enqueue(new Callback<MovieListResponse>() {
                @Override
                public void onResponse(Call<MovieListResponse> call, Response<MovieListResponse> response) {
                    if (!isAdded() || mActivity.isFinishing()) return;
                    if (response != null && response.code() == 200) {
                        if (response.body().getResults() != null && response.body().getResults().size() > 0) {
                            rvToprated.setVisibility(View.VISIBLE);
                            rlTopnoRsultFound.setVisibility(View.GONE);
                            // The list is replaced, not appended to, so a repeat request leaves 20
                            // items rather than 40 for a 20-item page.
                            topratedList.clear();
                            topratedList.addAll(response.body().getResults());
                            topRatedAdapter.notifyDataSetChanged();
                        }
                        if (topratedList.size() == 0) {
                            rlTopnoRsultFound.setVisibility(View.VISIBLE);
                            rvToprated.setVisibility(View.GONE);
                        }

                    } else {
                        rlTopnoRsultFound.setVisibility(View.VISIBLE);
                        rvToprated.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<MovieListResponse> call, Throwable t) {
                    if (!isAdded() || mActivity == null || mActivity.isFinishing()) return;
                    rlTopnoRsultFound.setVisibility(View.VISIBLE);
                    rvToprated.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Creates fresh adapters on every view creation, but over the same list objects. A recreated
     * view therefore shows already loaded items at once.
     */
    private void settingHomeAdapters() {
        popularAdapter = new MovieListingAdapter(mActivity, popularList);
        rvPopular.setAdapter(popularAdapter);

        topRatedAdapter = new MovieListingAdapter(mActivity, topratedList);
        rvToprated.setAdapter(topRatedAdapter);

        upComingAdapter = new MovieListingAdapter(mActivity, upCominglist);
        rvUpcoming.setAdapter(upComingAdapter);

        nowPlayingAdapter = new MovieListingAdapter(mActivity, nowPlaying);
        rvNowPlaying.setAdapter(nowPlayingAdapter);
        // Latest row; its list is filled only by callGetLatestMovies.
        latestAdapter = new MovieListingAdapter(mActivity,latestMovies);
        rvLatest.setAdapter(latestAdapter);

    }

    /**
     * Built by settingAutoScroll and null until then. onDestroyView removes any pending post of
     * it.
     */
    private Runnable autoScroll;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the pending step before unbinding keeps run() from reading vpHome after its
        // binding is released.
        handler.removeCallbacks(autoScroll);
        // Releases the view references bound in onCreateView. The next onCreateView binds a fresh
        // set.
        unbinder.unbind();

    }


    /**
     * Builds the pager auto-scroll step without posting it. Each run advances one page, wraps from
     * the last page to the first and reposts after AUTO_SCROLL_DELAY. With 6 featured items, pages
     * run 0 to 5, and page 5 goes back to 0. A null featuredHomelist stops the cycle, because
     * run() then never reposts.
     */
    private void settingAutoScroll() {
        autoScroll = new Runnable() {
            @Override
            public void run() {
                if (featuredHomelist != null) {

                    // The wrap test compares against size - 1. For any page n below the last, the
                    // pager moves to n + 1.
                    if (vpHome.getCurrentItem() == featuredHomelist.size() - 1) {
                        vpHome.setCurrentItem(0);
                    } else {
                        vpHome.setCurrentItem(vpHome.getCurrentItem() + 1);
                    }
                    // Reposting from inside run() keeps the loop going until removeCallbacks in
                    // onDestroyView drops the pending step.
                    handler.postDelayed(autoScroll, AUTO_SCROLL_DELAY);
                }

            }
        };
    }

    /**
     * Appends six fixed entries to featuredHomelist, each an image URL and two strings. Calling it
     * again appends six more, so the auto-scroll would then wrap after 12 pages instead of 6.
     */
    private void settingFeaturedPostData() {
        featuredHomelist.add(new FeaturedHomeModel("https://i2.wp.com/fullmoviesonline.bid/wp-content/uploads/" +
                "2016/09/Bajirao_Ek_Yodha_South_Hindi_Dubbed_Hindi_Movies.jpg?resize=350%2C200&ssl=1",
                "aaa", "bbb"));
        featuredHomelist.add(new FeaturedHomeModel("https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRZ4I3bN-vnRp8uhw7H5hOQ5X4DLYemzMH_Pd5dFWJSFrOCDM-aWQ",
                "cccc", "dddd"));
        featuredHomelist.add(new FeaturedHomeModel("https://i2.wp.com/fullmoviesonline.bid/wp-content/uploads/" +
                "2016/09/Bajirao_Ek_Yodha_South_Hindi_Dubbed_Hindi_Movies.jpg?resize=350%2C200&ssl=1",
                "eee", "ffff"));
        featuredHomelist.add(new FeaturedHomeModel("https://encrypted-tbn1.gstatic.com/images?q=tbn:ANd9GcTo8H9uA66eAwU2zJMT7o-gdkVI8xCRbACyUSHymRsQTNzHSZ8QDw",
                "ggg", "hh"));
        featuredHomelist.add(new FeaturedHomeModel("https://encrypted-tbn1.gstatic.com/images?q=tbn:ANd9GcT97jzc9FoTpItqzxNpxFPyMdBqq0Zj2J9q3QQkgZxXFuOLh6BGYA",
                "iii", "jjjjj"));
        featuredHomelist.add(new FeaturedHomeModel("https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcT__oASA6I4fCOCIpZa8DhAbxRZgztuGExA79Pl-G1Hx-7L8Rcc",
                "iii", "jjjjj"));

    }


    /**
     * Every row scrolls horizontally, in normal order because reverseLayout is false. A
     * RecyclerView lays out nothing until it has a layout manager.
     */
    private void settingLayoutManager() {
        rvPopular.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvToprated.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvUpcoming.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvNowPlaying.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvLatest.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false));
    }


    /**
     * Fetches page 1 of popular. Unlike the other rows, it checks body() instead of the status
     * code. Retrofit leaves body() null on a non-2xx response, so an error, a missing body or an
     * empty page all take the else branch and show the no-result layout, even when popularList
     * already holds items.
     */
    private void callApi() {
        if (AppUtils.isConnected(mActivity)) {
            Call<MovieListResponse> list = MyRetrofit.getInstance().getRetrofitInstance()
                    .create(ApiInterface.class).
                            getPopularMovies("movie/popular?api_key=YOUR_TMDB_API_KEY&language=en-US&page=1");
            list.enqueue(new Callback<MovieListResponse>() {
                @Override
                public void onResponse(Call<MovieListResponse> call, Response<MovieListResponse> response) {
                    if (!isAdded() || mActivity.isFinishing()) return;
                    if (response != null && response.body() != null
                            && response.body().getResults() != null && response.body().getResults().size() > 0) {
                        if (response.body().getResults() != null) {
                            rvPopular.setVisibility(View.VISIBLE);
                            rlPopularnoRsultFound.setVisibility(View.GONE);
                            popularList.clear();
                            popularList.addAll(response.body().getResults());
                            // The adapter already wraps popularList, so notifying it is enough to
                            // redraw the row.
                            popularAdapter.notifyDataSetChanged();
                        }
                        if (popularList.size() == 0) {
                            rlPopularnoRsultFound.setVisibility(View.VISIBLE);
                            rvPopular.setVisibility(View.GONE);
                        }

                    } else {
                        rlPopularnoRsultFound.setVisibility(View.VISIBLE);
                        rvPopular.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<MovieListResponse> call, Throwable t) {
                    if (!isAdded() || mActivity == null || mActivity.isFinishing()) return;
                    rlPopularnoRsultFound.setVisibility(View.VISIBLE);
                    rvPopular.setVisibility(View.GONE);
                }
            });

        }
    }

    @Override
    public void onAction(Object item, int position, int action, String data) {
    }

    /**
     * Handles exactly these four ids. The see-more view of the latest row is not listed.
     */
    @OnClick({R.id.tv_seemore_upcoming, R.id.tv_seemore_toprated, R.id.tv_seemore_nowplaying, R.id.tv_seemore_popular})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each case opens a new screen for the matching list and leaves this fragment's rows
            // as they are.
            case R.id.tv_seemore_upcoming:
                Intent intent = new Intent(mActivity, UpComingMoviesActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_seemore_toprated:
                Intent intentTopRated = new Intent(mActivity, TopRatedMoviesActivity.class);
                startActivity(intentTopRated);
                break;
            // Now playing reuses UpComingMoviesActivity and adds the AppConstants.NOW_PLAYING
            // extra set to true.
            case R.id.tv_seemore_nowplaying:
                Intent intentnowPlaying = new Intent(mActivity, UpComingMoviesActivity.class);
                intentnowPlaying.putExtra(AppConstants.NOW_PLAYING, true);
                startActivity(intentnowPlaying);
                break;
            case R.id.tv_seemore_popular:
                Intent intentPopular = new Intent(mActivity, PopularMoviesActivity.class);
                startActivity(intentPopular);
                break;
        }
    }

    /**
     * Public so that it can also be called from outside this fragment. A row is requested only
     * while its list is empty, so rows already filled are not fetched twice, and the latest row is
     * not part of this pass.
     */
    public void callApisAgain() {
        // mActivity is cast to HomeActivity to show or hide its no-internet layout, so any other
        // host activity makes this throw ClassCastException.
        if (AppUtils.isConnected(mActivity)) {
            ((HomeActivity) mActivity).showInternetLayout(false);
            if (popularList.size() == 0) {
                callApi();
            }
            if (topratedList.size() == 0) {
                callTopratedApi();
            }
            if (upCominglist.size() == 0) {
                callUpComingAPi();
            }
            if (nowPlaying.size() == 0) {
                callNowplaying();
            }
        } else {

            ((HomeActivity) mActivity).showInternetLayout(true);

        }

    }
}

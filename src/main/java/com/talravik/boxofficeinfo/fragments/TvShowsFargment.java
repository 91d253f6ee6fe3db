/*
 * Shows four horizontal rows of TV shows (popular, top rated, airing today and on the air), each
 * backed by its own list and TvShowsAdapter, plus banner ads. onCreate makes the four lists once
 * per fragment instance. onCreateView binds the views, gives each RecyclerView a horizontal layout
 * and its adapter, then callApisAgain fetches page 1 only for rows whose list is still empty. Each
 * Retrofit callback refills the same list object its adapter was built over and notifies that
 * adapter. Tapping a row's see-more label opens SeeAllTvShowsActivity with that row's path.
 */
package com.talravik.boxofficeinfo.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talravik.boxofficeinfo.R;
import com.talravik.boxofficeinfo.activity.HomeActivity;
import com.talravik.boxofficeinfo.activity.SeeAllTvShowsActivity;
import com.talravik.boxofficeinfo.adapters.TvShowsAdapter;
import com.talravik.boxofficeinfo.api_interface.ApiInterface;
import com.talravik.boxofficeinfo.api_interface.MyRetrofit;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.app_utils.AppUtils;
import com.talravik.boxofficeinfo.interfaces.ActionCallBack;
import com.talravik.boxofficeinfo.models.tvshows.Result;
import com.talravik.boxofficeinfo.models.tvshows.TvShows;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TvShowsFargment extends BaseFragment implements ActionCallBack {


    /**
     * Each adapter is built over one of the lists below; the request callbacks change those same
     * list objects in place, then notify the matching adapter.
     */
    private TvShowsAdapter popularAdapter, topratedAdapter, onTheAirAdapter, airingTodayAdapter;
    /**
     * Created in onCreate and kept when the view is rebuilt, so a list that is already filled
     * stops callApisAgain from fetching that row again.
     */
    private ArrayList<Result> popularList, topratedList, airingTodayList, onTheAirList;
    private ActionCallBack callBack;
    private Activity mActivity;
    private AdView mAdView;

    /**
     * Set only by loadAds, and only when the banner setting is on; otherwise they stay null.
     */
    private AdView adview2,adview3;

    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.tv_popular)
    TextView tvPopular;
    @BindView(R.id.tv_seemore_popular)
    TextView tvSeemorePopular;
    @BindView(R.id.rv_popular)
    RecyclerView rvPopular;
    @BindView(R.id.tv_toprated)
    TextView tvToprated;
    @BindView(R.id.tv_seemore_toprated)
    TextView tvSeemoreToprated;
    @BindView(R.id.rv_toprated)
    RecyclerView rvToprated;
    /**
     * Although named after on-air, this label opens airingTodayUrl, and rvOnAir shows
     * airingTodayList.
     */
    @BindView(R.id.tv_see_more_onair)
    TextView tvOnAir;
    @BindView(R.id.rv_onair)
    RecyclerView rvOnAir;
    /**
     * This label opens onTheAirUrl, matching rvOnTv, which shows onTheAirList.
     */
    @BindView(R.id.tv_seemore_tv_ontv)
    TextView tvonTv;
    @BindView(R.id.rv_ontv)
    RecyclerView rvOnTv;

    Unbinder unbinder;


    private int AUTO_SCROLL_DELAY = 3000;
    /**
     * Paths passed to SeeAllTvShowsActivity; each ends with an empty page parameter, while the row
     * requests below use page 1.
     */
    private String popularUrl="tv/popular?api_key=YOUR_API_KEY&language=en-US&page=";
    private String topratedUrl="tv/top_rated?api_key=YOUR_API_KEY&language=en-US&page=";
    private String airingTodayUrl="tv/airing_today?api_key=YOUR_API_KEY&language=en-US&page=";
    private String onTheAirUrl="tv/on_the_air?api_key=YOUR_API_KEY&language=en-US&page=";

    public TvShowsFargment()
    {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null checks leave any list this instance already holds untouched rather than
        // replacing it with an empty one.
        if (popularList == null) {
            popularList = new ArrayList<>();
        }
        if (topratedList == null) {
            topratedList = new ArrayList<>();
        }
        if (onTheAirList == null) {
            onTheAirList = new ArrayList<>();
        }
        if (airingTodayList == null) {
            airingTodayList = new ArrayList<>();
        }
        // mActivity is used by every request and adapter; callApisAgain casts it to HomeActivity,
        // so the host must be one.
        mActivity = getActivity();
        callBack = this;
    }

    /**
     * Loads and shows the second and third banners only when bannerSetting is true; when false
     * they are never looked up and keep whatever visibility the layout gives them.
     */
    private void loadAds(View v, boolean bannerSetting) {
        if (bannerSetting) {
            adview2 = v.findViewById(R.id.adView2);
            adview2.loadAd(new AdRequest.Builder().build());

            adview3 = v.findViewById(R.id.adView3);
            adview3.loadAd(new AdRequest.Builder().build());

            adview2.setVisibility(View.VISIBLE);
            adview3.setVisibility(View.VISIBLE);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.frag_tvshows,container,false);
        // Binding must come first: the setup calls below read the bound RecyclerViews, which are
        // null until this line runs.
        unbinder = ButterKnife.bind(this, v);

        settingLayoutManager();

        // Adapters are attached before any request is sent, so each callback finds a non-null
        // adapter to notify.
        settingHomeAdapters();

        settingAutoScroll();

        mAdView = v.findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        // Runs after views and adapters are ready; when every list was filled under an earlier
        // view, it sends no request.
        callApisAgain();
        loadAds(v,AppConstants.BANNER);

        return v;
    }


    /**
     * Fills onTheAirList from page 1 of tv/on_the_air and refreshes the adapter on rvOnTv.
     */
    private void callOnTheAirTvShows() {
        if (AppUtils.isConnected(mActivity)) {

            MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).getTvShows("tv/on_the_air?api_key=YOUR_API_KEY&language=en-US&page=1").enqueue(new Callback<TvShows>() {
                @Override
                public void onResponse(Call<TvShows> call, Response<TvShows> response) {

                    // Skips the update once the fragment is detached or the activity is finishing;
                    // an answer other than 200 leaves the list as it was.
                    if (isAdded() && !mActivity.isFinishing() && response != null && response.code() == 200) {
                        if (response.body().getResults() != null) {
                            // Each answer is page 1, so it replaces the list; a second page-1
                            // load then cannot duplicate rows.
                            onTheAirList.clear();
                            onTheAirList.addAll(response.body().getResults());
                            onTheAirAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TvShows> call, Throwable t) {

                }
            });

        }

    }


    /**
     * Fills airingTodayList from page 1 of tv/airing_today and refreshes the adapter on rvOnAir.
     */
    private void callAiringTodayTvShows() {
        if (AppUtils.isConnected(mActivity)) {

            MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).getTvShows("tv/airing_today?api_key=YOUR_API_KEY&language=en-US&page=1").enqueue(new Callback<TvShows>() {
                @Override
                public void onResponse(Call<TvShows> call, Response<TvShows> response) {

                    if (isAdded() && !mActivity.isFinishing() && response != null && response.code() == 200) {
                        if (response.body().getResults() != null) {
                            airingTodayList.clear();
                            airingTodayList.addAll(response.body().getResults());
                            airingTodayAdapter.notifyDataSetChanged();
                        }

                    }
                }

                @Override
                public void onFailure(Call<TvShows> call, Throwable t) {

                }
            });

        }

    }


    /**
     * Fills topratedList from page 1 of tv/top_rated and refreshes the adapter on rvToprated, with
     * the same guard and replace-on-success rule as the other rows.
     */
    private void callTopratedTvShows() {
        if (AppUtils.isConnected(mActivity)) {

            MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).getTvShows("tv/top_rated?api_key=YOUR_API_KEY&language=en-US&page=1").enqueue(new Callback<TvShows>() {
                @Override
                public void onResponse(Call<TvShows> call, Response<TvShows> response) {

                    if (isAdded() && !mActivity.isFinishing() && response != null && response.code() == 200) {
                        if (response.body().getResults() != null) {
                            topratedList.clear();
                            topratedList.addAll(response.body().getResults());
                            topratedAdapter.notifyDataSetChanged();
                        }

                    }
                }

                @Override
                public void onFailure(Call<TvShows> call, Throwable t) {

                }
            });

        }

    }


    /**
     * Pairs each list with a new adapter and its RecyclerView: airingTodayList goes to rvOnAir and
     * onTheAirList to rvOnTv, matching the see-more labels bound to those rows.
     */
    private void settingHomeAdapters() {
        popularAdapter = new TvShowsAdapter(mActivity, popularList);
        rvPopular.setAdapter(popularAdapter);


        topratedAdapter = new TvShowsAdapter(mActivity, topratedList);
        rvToprated.setAdapter(topratedAdapter);


        airingTodayAdapter = new TvShowsAdapter(mActivity, airingTodayList);
        rvOnAir.setAdapter(airingTodayAdapter);


        onTheAirAdapter = new TvShowsAdapter(mActivity, onTheAirList);
        rvOnTv.setAdapter(onTheAirAdapter);
    }



    private void settingAutoScroll() {


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes the click listeners; the next onCreateView
        // creates a fresh unbinder.
        unbinder.unbind();
    }

    /**
     * All four rows scroll sideways; the false flag keeps items in normal, not reversed, order.
     */
    private void settingLayoutManager() {
        rvPopular.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

        rvToprated.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

        rvOnAir.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

        rvOnTv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    }


    /**
     * Fills popularList from page 1 of tv/popular and refreshes the adapter on rvPopular,
     * following the same guard as the other rows.
     */
    private void callPopularTvShows() {

        if (AppUtils.isConnected(mActivity)) {

            MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).getTvShows("tv/popular?api_key=YOUR_API_KEY&language=en-US&page=1").enqueue(new Callback<TvShows>() {
                @Override
                public void onResponse(Call<TvShows> call, Response<TvShows> response) {

                    if (isAdded() && !mActivity.isFinishing() && response != null && response.code() == 200) {
                        if (response.body().getResults() != null) {
                            popularList.clear();
                            popularList.addAll(response.body().getResults());
                            popularAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TvShows> call, Throwable t) {

                }
            });


        }


    }

    @Override
    public void onAction(Object item, int position, int action, String data) {

    }


    /**
     * One handler serves the four see-more labels; the clicked view's id picks which path goes
     * into the intent under AppConstants.URL. Example: tapping tv_see_more_onair sends
     * airingTodayUrl.
     */
    @OnClick({R.id.tv_seemore_popular, R.id.tv_seemore_tv_ontv, R.id.tv_see_more_onair, R.id.tv_seemore_toprated})
    public void onViewClicked(View view) {

        Intent intent=new Intent(mActivity, SeeAllTvShowsActivity.class);
        switch (view.getId()) {
            case R.id.tv_seemore_popular:
                intent.putExtra(AppConstants.URL,popularUrl);
                startActivity(intent);
                break;
            case R.id.tv_seemore_tv_ontv:

                intent.putExtra(AppConstants.URL,onTheAirUrl);
                startActivity(intent);
                break;
            case R.id.tv_see_more_onair:

                intent.putExtra(AppConstants.URL,airingTodayUrl);
                startActivity(intent);
                break;
            case R.id.tv_seemore_toprated:
            intent.putExtra(AppConstants.URL,topratedUrl);
            startActivity(intent);
                break;
        }
    }


    /**
     * Offline, it shows HomeActivity's no-internet layout and sends nothing. Online, it hides that
     * layout and requests only rows whose list is empty. Example: if popularList was filled
     * earlier and the other three are empty, three requests go out.
     */
    public void callApisAgain() {
        if (AppUtils.isConnected(mActivity)) {
            ((HomeActivity) mActivity).showInternetLayout(false);
            if (popularList.size() == 0) {
                callPopularTvShows();
            }
            if (topratedList.size() == 0) {
                callTopratedTvShows();
            }
            if (airingTodayList.size() == 0) {
                callAiringTodayTvShows();
            }
            if (onTheAirList.size() == 0) {
                callOnTheAirTvShows();
            }
        } else {
            ((HomeActivity) mActivity).showInternetLayout(true);

        }
    }
}

/*
 * Builds a detail screen for one TV show from an id passed in the launching Intent. onCreate binds
 * the views, reads the id, the optional title and the optional poster url, gives four lists
 * horizontal layouts and adapters, then starts five asynchronous requests whose urls all embed
 * that id. Each callback appends to one of the shared ArrayLists the adapters already hold and
 * notifies its adapter, or hides that section and shows its "no result" layout. Posters fill a
 * ViewPager in the collapsing toolbar that a Handler advances on a timer until onDestroy. Banner
 * and interstitial ads depend on AppConstants flags and a visit counter.
 */
package com.talravik.boxofficeinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.talravik.boxofficeinfo.R;
import com.talravik.boxofficeinfo.adapters.FeaturedPostAdapter;
import com.talravik.boxofficeinfo.adapters.SimilarMovieAdapter;
import com.talravik.boxofficeinfo.adapters.TrailerAdapter;
import com.talravik.boxofficeinfo.adapters.TvCastCrewAdapter;
import com.talravik.boxofficeinfo.api_interface.ApiInterface;
import com.talravik.boxofficeinfo.api_interface.MyRetrofit;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.app_utils.AppUtils;
import com.talravik.boxofficeinfo.interfaces.ActionCallBack;
import com.talravik.boxofficeinfo.models.movie_images.MovieImages;
import com.talravik.boxofficeinfo.models.movie_images.Poster;
import com.talravik.boxofficeinfo.models.movietrailer_clip.MovieTrailerClip;
import com.talravik.boxofficeinfo.models.similar_tvshows.Result;
import com.talravik.boxofficeinfo.models.similar_tvshows.SimilarTvshows;
import com.talravik.boxofficeinfo.models.tvshow_detail.TvShowsDetails;
import com.talravik.boxofficeinfo.models.tvshows_castcrew.Cast;
import com.talravik.boxofficeinfo.models.tvshows_castcrew.Crew;
import com.talravik.boxofficeinfo.models.tvshows_castcrew.TvShowsCrewCast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ActionCallBack so it can pass itself to FeaturedPostAdapter as the callback.
 */
public class TvShowsDetailsActivity extends AppCompatActivity implements ActionCallBack{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.iv_moviemage)
    ImageView ivMoviemage;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rv_trailer)
    RecyclerView rvTrailer;
    @BindView(R.id.rv_cast)
    RecyclerView rvCast;
    @BindView(R.id.rv_related)
    RecyclerView rvRelated;
    @BindView(R.id.view_internet)
    View viewnoInternet;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.tv_castmore)
    TextView tvCastmore;
    @BindView(R.id.rv_crew)
    RecyclerView rvCrew;
    @BindView(R.id.tv_crewmore)
    TextView tvCrewmore;
    @BindView(R.id.toolbarImage)
    ViewPager toolbarImage;
    @BindView(R.id.rl_castno_rsult_found)
    RelativeLayout rlCastnoRsultFound;
    @BindView(R.id.rl_crewno_rsult_found)
    RelativeLayout rlCrewnoRsultFound;
    @BindView(R.id.rl_trailerno_rsult_found)
    RelativeLayout rlTrailernoRsultFound;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.rl_relatedno_rsult_found)
    RelativeLayout rlRelatednoRsultFound;

    /**
     * Stays empty when the Intent has no MOVIE_ID extra, and every request url is built by plain
     * concatenation with it.
     */
    private String movieid ="";
    /**
     * One adapter class serves both lists. The cast adapter is built with the cast list and null
     * for crew, and the crew adapter the other way round.
     */
    private TvCastCrewAdapter crewAdapter, castAdapter;
    private FeaturedPostAdapter adapter;
    private TrailerAdapter trailerAdapter;
    private SimilarMovieAdapter similarAdapter;
    /**
     * Created in initViews and handed to the adapters by reference. The callbacks only call addAll
     * and notify, so these fields must not be reassigned after settingAdapter or the adapters
     * would keep showing the old lists.
     */
    private ArrayList<Cast> movieCast;
    private ArrayList<Crew> movieCrew;
    private ArrayList<com.talravik.boxofficeinfo.models.movietrailer_clip.Result> trailerClip;
    private ArrayList<Result> similarMovies;
    private ArrayList<Poster>featuredHomelist;
    /**
     * The handler is created on the main thread in onCreate, so the pager runnable runs on the UI
     * thread. The runnable reposts itself until onDestroy removes it.
     */
    private Handler handler;
    private Runnable runnable;


    /**
     * These are looked up and loaded only when showAds receives true. Otherwise the fields stay
     * null.
     */
    private AdView mAdView,adview2,adview3,adview4;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. initViews must create the lists before getmovieId may add a poster
        // and before settingAdapter hands them out. Adapters must exist before callApis so
        // callbacks can notify them, and getmovieId must set the id before any url is built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_shows_details);
        ButterKnife.bind(this);
        initViews();
        showAds(AppConstants.BANNER);
        getmovieId();
        settingLayoutmanager();
        settingAdapter();
        callApis();
        showGoogleAd();
    }
    /**
     * When the flag is false the four ad views are never touched and keep whatever visibility the
     * layout gives them.
     */
    private void showAds(boolean isShowads) {
        if(isShowads) {
            mAdView = findViewById(R.id.adView);
            mAdView.loadAd(new AdRequest.Builder().build());
            adview2 = findViewById(R.id.adView2);
            adview2.loadAd(new AdRequest.Builder().build());
            adview3 = findViewById(R.id.adView3);
            adview3.loadAd(new AdRequest.Builder().build());
            adview4 = findViewById(R.id.adView4);
            adview4.loadAd(new AdRequest.Builder().build());
            mAdView.setVisibility(View.VISIBLE);
            adview2.setVisibility(View.VISIBLE);
            adview3.setVisibility(View.VISIBLE);
            adview4.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Appends the show's posters to the pager list. A non-200 code, null body or empty poster list
     * leaves the pager as it was, with no "no result" layout. For example, if the Intent supplied
     * a url the list already holds 1 poster, and a response with 5 posters makes it 6.
     */
    private void gettvShowsImages() {
        if(AppUtils.isConnected(this)){
            String url="tv/"+movieid+"/images?api_key=YOUR_TMDB_API_KEY&language=en-US&include_image_language=en";
            MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).getMovieImages(url).enqueue(new Callback<MovieImages>() {
                @Override
                public void onResponse(Call<MovieImages> call, Response<MovieImages> response) {
                    if(response!=null){
                        if (response.code()==200)
                            if (response.body()!=null)
                                if (response.body().getPosters()!=null)
                                    if (response.body().getPosters().size()>0) {
                                        featuredHomelist.addAll(response.body().getPosters());
                                        if (featuredHomelist.size()>0){
                                            // The pager adapter exists up front only when a
                                            // poster url was passed in.
                                            if (adapter == null) {
                                                settingfeaturedAdapter();
                                            } else {
                                                adapter.notifyDataSetChanged();
                                            }
                                            // Auto-scroll starts only once posters have arrived
                                            // from the network, not for the single poster from the
                                            // Intent.
                                            settingAutoScroll();
                                        }
                                    }
                    }
                }

                @Override
                public void onFailure(Call<MovieImages> call, Throwable t) {
                    Log.e("TvShowsDetailsActivity", "Poster request failed", t);

                }
            });
        }
    }

    /**
     * Every unsuccessful path, whether transport failure, non-200, null body, null results or zero
     * results, ends the same way: the related list is hidden and its "no result" layout is shown.
     */
    private void kicksimilarmoviesApi() {
        if(AppUtils.isConnected(this)){
            String url="tv/"+movieid+"/similar?api_key=YOUR_TMDB_API_KEY&language=en-US";
            MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).getSimilartvshows(url).enqueue(new Callback<SimilarTvshows>() {
                @Override
                public void onResponse(Call<SimilarTvshows> call, Response<SimilarTvshows> response) {
                    // Checking body() here also covers error responses, whose body is null.
                    if (response!=null && response.body()!=null && response.code()==200){
                        SimilarTvshows similarTvshows=  response.body();
                        if (similarTvshows!=null){
                            if (similarTvshows.getResults()!=null)
                                if (similarTvshows.getResults().size()>0){
                                    similarMovies.addAll(similarTvshows.getResults());
                                    similarAdapter.notifyDataSetChanged();
                                }else {
                                    rvRelated.setVisibility(View.GONE);
                                    rlRelatednoRsultFound.setVisibility(View.VISIBLE);
                                }
                            else {
                                rvRelated.setVisibility(View.GONE);
                                rlRelatednoRsultFound.setVisibility(View.VISIBLE);
                            }

                        }else {
                            rvRelated.setVisibility(View.GONE);
                            rlRelatednoRsultFound.setVisibility(View.VISIBLE);
                        }

                    }else {
                        rvRelated.setVisibility(View.GONE);
                        rlRelatednoRsultFound.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<SimilarTvshows> call, Throwable t) {
                    rvRelated.setVisibility(View.GONE);
                    rlRelatednoRsultFound.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Passes the shared poster list by reference, null as the third argument and this as the
     * callback. It is reached from getmovieId when a url extra exists, otherwise from the first
     * successful poster response.
     */
    private void settingfeaturedAdapter() {
        adapter=new FeaturedPostAdapter(this,featuredHomelist,null,this);
        toolbarImage.setAdapter(adapter);
    }

    /**
     * Fills the trailer list. Any failure, error code or empty result hides the list and shows the
     * trailer "no result" layout instead.
     */
    private void kickOffTrailerApi() {
        if(AppUtils.isConnected(this)){
            String url="tv/"+movieid+"/videos?api_key=YOUR_TMDB_API_KEY&language=en-US";
            MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).getMovieTrailer(url).enqueue(new Callback<MovieTrailerClip>() {
               @Override
               public void onResponse(Call<MovieTrailerClip> call, Response<MovieTrailerClip> response) {
                   if (response!=null && response.body()!=null && response.code()==200){
                       MovieTrailerClip trailerClipRes=response.body();
                       if (trailerClipRes!=null && trailerClipRes.getResults()!=null && trailerClipRes.getResults().size()>0){
                           trailerClip.addAll(trailerClipRes.getResults());
                           trailerAdapter.notifyDataSetChanged();
                       }else {
                           rlTrailernoRsultFound.setVisibility(View.VISIBLE);
                           rvTrailer.setVisibility(View.GONE);
                       }
                   }else {
                       rlTrailernoRsultFound.setVisibility(View.VISIBLE);
                       rvTrailer.setVisibility(View.GONE);
                   }
               }

               @Override
               public void onFailure(Call<MovieTrailerClip> call, Throwable t) {
                   rlTrailernoRsultFound.setVisibility(View.VISIBLE);
                   rvTrailer.setVisibility(View.GONE);

               }
           });
        }
    }

    private void settingAdapter() {
        castAdapter=new TvCastCrewAdapter(this, movieCast,null);
        rvCast.setAdapter(castAdapter);
        crewAdapter=new TvCastCrewAdapter(this,null, movieCrew);
        rvCrew.setAdapter(crewAdapter);
        trailerAdapter=new TrailerAdapter(this,trailerClip);
        rvTrailer.setAdapter(trailerAdapter);
        // The similar-shows list goes into the third constructor slot, with null in the second.
        similarAdapter=new SimilarMovieAdapter(this,null,similarMovies);
        rvRelated.setAdapter(similarAdapter);
    }

    /**
     * The credits response drives two sections independently. For example, 3 crew and 0 cast show
     * the crew list but the cast "no result" layout. Only a null body, an error code or a
     * transport failure hides both together.
     */
    private void kickOffCastCrewApi() {
        if(AppUtils.isConnected(this)){
            String url="tv/"+movieid+"/credits?api_key=YOUR_TMDB_API_KEY&language=en-US";
            MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).getTvCast(url).enqueue(new Callback<TvShowsCrewCast>() {
                @Override
                public void onResponse(Call<TvShowsCrewCast> call, Response<TvShowsCrewCast> response) {
                    if (response!=null && response.body()!=null && response.code()==200){
                        TvShowsCrewCast  tvShowsCrewCast =response.body();
                        if (tvShowsCrewCast!=null) {
                            // Crew is handled first, then cast. Neither branch returns early, so
                            // both sections are always settled from the same response.
                            if(tvShowsCrewCast.getCrew()!=null )
                                if(tvShowsCrewCast.getCrew().size()>0) {
                                    movieCrew.addAll(tvShowsCrewCast.getCrew());
                                    settingMovieCrew();
                                }else {
                                    rlCrewnoRsultFound.setVisibility(View.VISIBLE);
                                    rvCrew.setVisibility(View.GONE);
                                }

                            else {
                                rlCrewnoRsultFound.setVisibility(View.VISIBLE);
                                rvCrew.setVisibility(View.GONE);
                            }

                            if(tvShowsCrewCast.getCast()!=null )
                                if(tvShowsCrewCast.getCast().size()>0) {
                                    movieCast.addAll(tvShowsCrewCast.getCast());
                                    settingMoviescast();

                                } else {
                                    rlCastnoRsultFound.setVisibility(View.VISIBLE);
                                    rvCast.setVisibility(View.GONE);
                                }
                            else {
                                rlCastnoRsultFound.setVisibility(View.VISIBLE);
                                rvCast.setVisibility(View.GONE);
                            }
                        }else {
                            rlCastnoRsultFound.setVisibility(View.VISIBLE);
                            rlCrewnoRsultFound.setVisibility(View.VISIBLE);
                            rvCast.setVisibility(View.GONE);
                            rvCrew.setVisibility(View.GONE);
                        }

                    }else {
                        rlCastnoRsultFound.setVisibility(View.VISIBLE);
                        rlCrewnoRsultFound.setVisibility(View.VISIBLE);
                        rvCast.setVisibility(View.GONE);
                        rvCrew.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<TvShowsCrewCast> call, Throwable t) {
                    rlCastnoRsultFound.setVisibility(View.VISIBLE);
                    rlCrewnoRsultFound.setVisibility(View.VISIBLE);
                    rvCast.setVisibility(View.GONE);
                    rvCrew.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Called after the callback has appended crew rows. It refreshes the list and falls back to
     * the "no result" layout if the list is empty.
     */
    private void settingMovieCrew() {
        crewAdapter.notifyDataSetChanged();
        if (movieCrew.size()==0){
            rlCrewnoRsultFound.setVisibility(View.VISIBLE);
            rvCrew.setVisibility(View.GONE);
        }

    }

    /**
     * Same as the crew method, but for the cast list and its layout.
     */
    private void settingMoviescast() {
        castAdapter.notifyDataSetChanged();
        if (movieCast.size()==0){
            rlCastnoRsultFound.setVisibility(View.VISIBLE);
            rvCast.setVisibility(View.GONE);
        }
    }


    /**
     * setSupportActionBar must come before getSupportActionBar, which returns null until a toolbar
     * is set. Enabling home-as-up produces the android.R.id.home item handled in
     * onOptionsItemSelected.
     */
    private void initViews() {
        handler=new Handler();
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        movieCast=new ArrayList<>();
        movieCrew=new ArrayList<>();
        trailerClip=new ArrayList<>();
        similarMovies=new ArrayList<>();
        featuredHomelist=new ArrayList<>();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves exactly like the back button; any other item goes to the default
        // handling.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * First advance comes 3 s after posters load, then one every 4 s. With 3 posters the pager
     * goes 0→1→2→0, wrapping because index 2 equals size−1. Each run reposts the same runnable
     * field, so there is one chain per call.
     */
    private void settingAutoScroll() {
        runnable=new Runnable() {
            @Override
            public void run() {
                if (featuredHomelist!=null) {
                    // Advance to the next image, wrapping to the first after the last
                    if (toolbarImage.getCurrentItem() == featuredHomelist.size() - 1) {
                        toolbarImage.setCurrentItem(0, true);
                    } else {
                        toolbarImage.setCurrentItem(toolbarImage.getCurrentItem() + 1, true);
                    }
                    handler.postDelayed(runnable, 4000);
                }
            }
        };
        handler.postDelayed(runnable,3000);
    }


    @Override
    protected void onDestroy() {
        // Pending posts are removed before the activity goes away so the runnable cannot move the
        // pager afterwards. Both null checks matter because runnable is set only once posters
        // arrive.
        if (handler!=null && runnable!=null)
            handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * The title and poster extras are read only when a non-null id is present. A url extra becomes
     * a one-item poster list so the toolbar shows an image before any network reply.
     */
    private void getmovieId() {
        if(getIntent().hasExtra(AppConstants.MOVIE_ID) &&getIntent().getStringExtra(AppConstants.MOVIE_ID)!=null){
            movieid=getIntent().getStringExtra(AppConstants.MOVIE_ID);
            String name = getIntent().getStringExtra(AppConstants.MOVIE_NAME);
            if (name != null) {
                collapsingToolbar.setTitle(name);
            }
            if (getIntent().getStringExtra(AppConstants.URL)!=null){
                Poster poster=new Poster();
                poster.setFilePath(getIntent().getStringExtra(AppConstants.URL));
                featuredHomelist.add(poster);
                settingfeaturedAdapter();
            }

        }
    }



    /**
     * Both "more" links open the same screen with both lists and the TV-show flag. Because the
     * lists are ArrayLists, putExtra resolves to its Serializable overload.
     */
    @OnClick({R.id.tv_castmore, R.id.tv_crewmore, R.id.tv_try_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_castmore:
                Intent intent=new Intent(this,CastCrewActivity.class);
                intent.putExtra(AppConstants.TYPE_TVSHOWS,true);
                intent.putExtra(AppConstants.CAST,movieCast);
                intent.putExtra(AppConstants.CREW,movieCrew);
                startActivity(intent);
                break;
            case R.id.tv_crewmore:
                Intent intent1=new Intent(this,CastCrewActivity.class);
                intent1.putExtra(AppConstants.TYPE_TVSHOWS,true);
                intent1.putExtra(AppConstants.CAST,movieCast);
                intent1.putExtra(AppConstants.CREW,movieCrew);
                startActivity(intent1);
                break;
            // Retry reruns every request. It is the only way back from the no-internet view.
            case R.id.tv_try_again:
                callApis();
                break;
        }
    }
    /**
     * Connectivity is checked here to pick between the no-internet view and the requests, and
     * again inside each request method. The cast, crew, trailer and similar lists are cleared
     * first because callbacks only append, so a retry would otherwise show each row twice.
     */
    private void callApis() {
        if (AppUtils.isConnected(this)){
            viewnoInternet.setVisibility(View.GONE);
            if (movieCast!=null){
                movieCast.clear();
            }
            if (movieCrew!=null){
                movieCrew.clear();
            }
            if (trailerClip!=null){
                trailerClip.clear();
            }
            if (similarMovies!=null){
                similarMovies.clear();
            }
            // The five requests run concurrently and can complete in any order. Each callback
            // touches only its own section's views and list.
            kickOffDetailsApi();
            gettvShowsImages();
            kickOffCastCrewApi();
            kickOffTrailerApi();
            kicksimilarmoviesApi();

        }else {
            viewnoInternet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the overview text from the details response is used. A failure, error code or null body
     * leaves the description as the layout had it.
     */
    private void kickOffDetailsApi() {
        if(AppUtils.isConnected(this)){
            String url="tv/"+movieid+"?api_key=YOUR_TMDB_API_KEY&language=en-US";
            MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).getTvshowDetails(url).enqueue(new Callback<TvShowsDetails>() {
                @Override
                public void onResponse(Call<TvShowsDetails> call, Response<TvShowsDetails> response) {
                    if (response!=null)
                        if (response.code()==200)
                            if (response.body()!=null){
                              settingdata(response.body());
                            }
                }

                @Override
                public void onFailure(Call<TvShowsDetails> call, Throwable t) {

                }
            });
        }
    }

    private void settingdata(TvShowsDetails tvShowsDetails) {
        tvDesc.setText(tvShowsDetails.getOverview());
    }

    private void settingLayoutmanager() {
        // All four lists scroll horizontally and none is reversed.
        rvTrailer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCast.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCrew.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvRelated.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onAction(Object item, int position, int action, String data) {

    }

    /**
     * TV_DETAIL is a static counter in AppConstants, so it is shared by every opening of this
     * screen. It is tested before the increment on 533. For example, a value of 3 requests an ad
     * and then becomes 4. isAdShown false skips the ad but still advances the counter.
     */
    private void showGoogleAd() {
        // The interstitial is shown only on every third visit; the counter advances on every visit
        if (AppConstants.isAdShown && AppConstants.TV_DETAIL%3==0){
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    if (mInterstitialAd !=null)
                        mInterstitialAd.show();
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailedToLoad(int i) {
                }
            });
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
        AppConstants.TV_DETAIL++;
    }


}

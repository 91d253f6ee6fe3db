/*
 * Shows the details of one movie, picked by an id from the launching intent. onCreate binds the
 * views and creates the shared lists, then reads the id, name and optional poster url. It then
 * loads banner ads, sets up horizontal lists and adapters over those shared lists, and fires five
 * asynchronous requests through callApis. Each callback either adds to its list and notifies the
 * adapter, or swaps the list for a "no result" layout. Poster images feed a ViewPager that a
 * Handler advances in a loop until onDestroy removes the callback, and a shared counter decides
 * whether an interstitial ad is loaded on this visit.
 */
package com.talravik.boxofficeinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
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
import com.talravik.boxofficeinfo.adapters.CastCrewAdapter;
import com.talravik.boxofficeinfo.adapters.FeaturedPostAdapter;
import com.talravik.boxofficeinfo.adapters.SimilarMovieAdapter;
import com.talravik.boxofficeinfo.adapters.TrailerAdapter;
import com.talravik.boxofficeinfo.api_interface.ApiInterface;
import com.talravik.boxofficeinfo.api_interface.MyRetrofit;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.app_utils.AppUtils;
import com.talravik.boxofficeinfo.interfaces.ActionCallBack;
import com.talravik.boxofficeinfo.models.castcrew.Cast;
import com.talravik.boxofficeinfo.models.castcrew.Crew;
import com.talravik.boxofficeinfo.models.castcrew.MovieCastCrew;
import com.talravik.boxofficeinfo.models.movie_images.MovieImages;
import com.talravik.boxofficeinfo.models.movie_images.Poster;
import com.talravik.boxofficeinfo.models.moviedetail.Genre;
import com.talravik.boxofficeinfo.models.moviedetail.Moviedetails;
import com.talravik.boxofficeinfo.models.movietrailer_clip.MovieTrailerClip;
import com.talravik.boxofficeinfo.models.similarmovies.Result;
import com.talravik.boxofficeinfo.models.similarmovies.SimilarMovie;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ActionCallBack so it can pass itself to FeaturedPostAdapter as the callback; onAction
 * at the end of the class has an empty body.
 */
public class MovieDetailsActivity extends BaseActivity implements ActionCallBack{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.rv_cast)
    RecyclerView rvCast;
    @BindView(R.id.rv_crew)
    RecyclerView rvCrew;
    @BindView(R.id.rv_trailer)
    RecyclerView rvTrailer;
    @BindView(R.id.view_internet)
    View viewnoInternet;
    @BindView(R.id.rv_related)
    RecyclerView rvRelated;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_vote)
    TextView tvVote;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.tv_revenue)
    TextView tvRevenue;
    @BindView(R.id.tv_cat)
    TextView tvCat;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Four adapters, each created once in settingAdapter over one of the lists below, so a
     * callback only has to add to the list and notify.
     */
    private CastCrewAdapter castAdapter;
    private CastCrewAdapter crewAdapter;
    private TrailerAdapter trailerAdapter;
    private SimilarMovieAdapter similarAdapter;
    /**
     * Set only by getmovieId; every request path is built by placing this value between "movie/"
     * and the endpoint suffix.
     */
    private String movieid="";
    /**
     * The lists are created in initViews and shared by reference with their adapters, so they are
     * cleared and refilled but never replaced.
     */
    private ArrayList<Cast> movieCast;
    private ArrayList<Crew> movieCrew;
    /**
     * Fully qualified because the imported Result type belongs to the similar-movies models.
     */
    private ArrayList<com.talravik.boxofficeinfo.models.movietrailer_clip.Result> trailerClip;
    private ArrayList<Result> similarMovies;
    @BindView(R.id.rl_castno_rsult_found)
    RelativeLayout rlCastnoRsultFound;
    @BindView(R.id.rl_crewno_rsult_found)
    RelativeLayout rlCrewnoRsultFound;
    @BindView(R.id.rl_trailerno_rsult_found)
    RelativeLayout rlTrailernoRsultFound;
    @BindView(R.id.rl_relatedno_rsult_found)
    RelativeLayout rlRelatednoRsultFound;
    @BindView(R.id.tv_crewmore)
    TextView tvCrewmore;
    @BindView(R.id.tv_castmore)
    TextView tvCastmore;
    private String imageApi=" https://api.themoviedb.org/3/movie/337167/images?api_key=YOUR_TMDB_API_KEY&language=en-US&include_image_language=en";
    @BindView(R.id.toolbarImage)
    ViewPager toolbarImage;
    /**
     * Backs the header ViewPager; it may already hold one poster from the intent before the images
     * request adds the rest.
     */
    private ArrayList<Poster> featuredHomelist;
    private FeaturedPostAdapter adapter;
    /**
     * The Handler and the Runnable that drive the pager's auto-scroll; onDestroy uses both to
     * cancel pending ticks.
     */
    private Handler handler;
    private Runnable runnable;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private AdView adview2;
    private AdView adview3;
    private AdView adview4;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    /**
     * The order of steps matters: initViews must create the lists before getmovieId adds a poster
     * to one of them, and settingAdapter must run before callApis, because the callbacks call
     * notifyDataSetChanged on the adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);
        ButterKnife.bind(this);
        initViews();
        getmovieId();
        showAds(AppConstants.BANNER);
        settingLayoutmanager();
        settingAdapter();
        callApis();
        showGoogleAd();
    }

/**
 * When the flag is false, the four banner views are neither loaded nor touched, so they keep the
 * visibility set in the layout.
 */
private void showAds(boolean isAds) {
    if (isAds) {
         mAdView=findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        adview2=findViewById(R.id.adView2);
        adview2.loadAd(new AdRequest.Builder().build());

        adview3=findViewById(R.id.adView3);
        adview3.loadAd(new AdRequest.Builder().build());

        adview4=findViewById(R.id.adView4);
        adview4.loadAd(new AdRequest.Builder().build());

        // The banners are made visible only after each has started loading its own new AdRequest.
        mAdView.setVisibility(View.VISIBLE);
        adview2.setVisibility(View.VISIBLE);
        adview3.setVisibility(View.VISIBLE);
        adview4.setVisibility(View.VISIBLE);
    }}
    /**
     * Only a 200 response with at least one poster changes anything; a failure is logged and the
     * header keeps whatever it already shows.
     */
    private void getMovieImages() {
        if(AppUtils.isConnected(this)) {
             String url="movie/"+movieid+"/images?api_key=YOUR_TMDB_API_KEY&language=en-US&include_image_language=en";
            MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).getMovieImages(url).enqueue(new Callback<MovieImages>() {
                @Override
                public void onResponse(Call<MovieImages> call, Response<MovieImages> response) {
                    if (response != null && response.code() == 200 && response.body() != null && response.body().getPosters() != null && response.body().getPosters().size() > 0) {
                        // Posters are appended after any poster taken from the intent, so the
                        // intent's image stays at index zero.
                        featuredHomelist.addAll(response.body().getPosters());
                        // The pager adapter is only created up front when a poster url was passed in.
                        if (adapter == null) {
                            settingfeaturedAdapter();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // Starts a new auto-scroll loop once the pager has more than the first
                        // image to cycle through.
                        settingAutoScroll();
                    }
                }
                @Override
                public void onFailure(Call<MovieImages> call, Throwable t) {
                    Log.e("MovieDetailsActivity", "Poster request failed", t);
                }
            });
        }

    }

    /**
     * A 200 response with an empty result list, any other status code and a network failure all
     * end the same way: the related list is hidden and its "no result" layout is shown.
     */
    private void kicksimilarmoviesApi() {
        if(AppUtils.isConnected(this)) {
            String url="movie/"+movieid+"/similar?api_key=YOUR_TMDB_API_KEY&language=en-US";
            MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).getSimilarMovies(url).enqueue(new Callback<SimilarMovie>() {

                @Override
                public void onResponse(Call<SimilarMovie> call, Response<SimilarMovie> response) {
                    if (response != null && response.code() == 200) {
                        // A 200 response with a null body falls through both branches and leaves
                        // the list and layouts unchanged.
                        if (response.body() != null) {
                            SimilarMovie similarMovie = response.body();
                            if (similarMovie != null && similarMovie.getResults() != null && similarMovie.getResults().size() > 0) {
                                similarMovies.addAll(similarMovie.getResults());
                                similarAdapter.notifyDataSetChanged();
                            }else {
                                rlRelatednoRsultFound.setVisibility(View.VISIBLE);
                                rvRelated.setVisibility(View.GONE);
                            }
                        }
                    }else {
                        rlRelatednoRsultFound.setVisibility(View.VISIBLE);
                        rvRelated.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<SimilarMovie> call, Throwable t) {
                    rlRelatednoRsultFound.setVisibility(View.VISIBLE);
                    rvRelated.setVisibility(View.GONE);
                }
            });}
    }

    /**
     * Called either from getmovieId, when the intent carries a url, or from the images callback
     * when no adapter exists yet; the second list argument is null.
     */
    private void settingfeaturedAdapter() {

        adapter=new FeaturedPostAdapter(this,featuredHomelist,null,this);
        toolbarImage.setAdapter(adapter);
    }

    /**
     * Follows the same pattern as the similar-movies request: results go into trailerClip, and an
     * empty result, a non-200 status or a failure shows the trailer "no result" layout.
     */
    private void kickOffTrailerApi() {
        if(AppUtils.isConnected(this)) {
            String url="movie/"+movieid+"/videos?api_key=YOUR_TMDB_API_KEY&language=en-US";
            MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).getMovieTrailer(url).enqueue(new Callback<MovieTrailerClip>() {

                @Override
                public void onResponse(Call<MovieTrailerClip> call, Response<MovieTrailerClip> response) {
                    if (response != null && response.code() == 200) {
                        if (response.body() != null) {
                            MovieTrailerClip movieTrailerClip = response.body();
                            if (movieTrailerClip != null && movieTrailerClip.getResults() != null && movieTrailerClip.getResults().size() > 0) {
                                trailerClip.addAll(movieTrailerClip.getResults());
                                trailerAdapter.notifyDataSetChanged();
                            }else {
                                rlTrailernoRsultFound.setVisibility(View.VISIBLE);
                                rvTrailer.setVisibility(View.GONE);
                            }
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
            });}
    }

    /**
     * One CastCrewAdapter class serves both lists: the cast adapter gets the cast list and null
     * for crew, and the crew adapter gets the reverse.
     */
    private void settingAdapter() {
        castAdapter= new CastCrewAdapter(this,movieCast,null);
        rvCast.setAdapter(castAdapter);
        crewAdapter= new CastCrewAdapter(this,null,movieCrew);
        rvCrew.setAdapter(crewAdapter);

        trailerAdapter= new TrailerAdapter(this,trailerClip);

        rvTrailer.setAdapter(trailerAdapter);
        similarAdapter= new SimilarMovieAdapter(this,similarMovies,null);
        rvRelated.setAdapter(similarAdapter);
    }

    /**
     * Crew and cast from one credits response are handled separately, so a movie with cast but no
     * crew shows the cast list and the crew "no result" layout.
     */
    private void kickOffCastCrewApi() {
        if(AppUtils.isConnected(this)) {
            String url="movie/"+movieid+"/credits?api_key=YOUR_TMDB_API_KEY&language=en-US";
            MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).getMovieCast(url).enqueue(new Callback<MovieCastCrew>() {

                @Override
                public void onResponse(Call<MovieCastCrew> call, Response<MovieCastCrew> response) {
                    if (response != null && response.code() == 200) {
                        if (response.body() != null) {
                            MovieCastCrew castCrew = response.body();
                            if (castCrew != null) {
                                if (castCrew.getCrew() != null && castCrew.getCrew().size() > 0) {
                                    movieCrew.addAll(castCrew.getCrew());
                                    settingMovieCrew();
                                }else {
                                    // The "no result" layout is shown only if the list is still
                                    // empty, so entries already in the list keep it visible.
                                    if(movieCrew.size()==0) {
                                        rlCrewnoRsultFound.setVisibility(View.VISIBLE);
                                        rvCrew.setVisibility(View.GONE);
                                    }
                                }
                                if (castCrew.getCast() != null && castCrew.getCast().size() > 0) {
                                    movieCast.addAll(castCrew.getCast());
                                    settingMoviescast();
                                }else {
                                    if(movieCast.size()==0) {
                                        rlCastnoRsultFound.setVisibility(View.VISIBLE);
                                        rvCast.setVisibility(View.GONE);
                                    }
                                }

                            }
                        }
                    }else {
                        // Any non-200 status hides both lists at once, because cast and crew come
                        // from the same response.
                        rvCrew.setVisibility(View.GONE);
                        rvCast.setVisibility(View.GONE);
                        rlCastnoRsultFound.setVisibility(View.VISIBLE);
                        rlCrewnoRsultFound.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<MovieCastCrew> call, Throwable t) {
                    rvCrew.setVisibility(View.GONE);
                    rvCast.setVisibility(View.GONE);
                    rlCastnoRsultFound.setVisibility(View.VISIBLE);
                    rlCrewnoRsultFound.setVisibility(View.VISIBLE);
                }
            });}
    }

    /**
     * Only notifies; movieCrew is already the list the crew adapter was built with.
     */
    private void settingMovieCrew() {
crewAdapter.notifyDataSetChanged();
    }

    private void settingMoviescast() {
        castAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        // Created with no Looper argument, so it posts to the thread running onCreate, which is
        // where the pager must be updated.
        handler=new Handler();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // These must exist before getmovieId and settingAdapter run, since both use them.
        movieCast=new ArrayList<>();
        movieCrew=new ArrayList<>();
        trailerClip=new ArrayList<>();
        similarMovies=new ArrayList<>();
        featuredHomelist=new ArrayList<>();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Makes the toolbar's up arrow behave like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void getmovieId() {
        // Nothing is read unless the id extra is present and non-null; the name and url extras are
        // optional and are checked one by one.
        if(getIntent().hasExtra(AppConstants.MOVIE_ID)&&getIntent().getStringExtra(AppConstants.MOVIE_ID)!=null){
            movieid=getIntent().getStringExtra(AppConstants.MOVIE_ID);

            String name=getIntent().getStringExtra(AppConstants.MOVIE_NAME);
            if(name!=null){
                collapsingToolbar.setTitle(name);
            }
            if(getIntent().getStringExtra(AppConstants.URL)!=null){
                // Wraps the intent's url in a Poster so the header can show an image before the
                // images request returns.
                Poster posternew=new Poster();
                posternew.setFilePath(getIntent().getStringExtra(AppConstants.URL));
                featuredHomelist.add(posternew);
                settingfeaturedAdapter();
            }

        }
    }

    /**
     * The counter is static in AppConstants, so it counts visits across activity instances; with
     * it starting at 0, visits with values 0, 3, 6 load an ad, and those with 1, 2, 4, 5 do not.
     */
    private void showGoogleAd() {
        // The interstitial is shown only when the detail counter is a multiple of three.
        if (AppConstants.isAdShown && AppConstants.MOVIE_DETAIL%3==0) {
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd != null) {
                            // The ad is shown from onAdLoaded because loadAd is asynchronous and
                            // show only works once loading has finished.
                            mInterstitialAd.show();

                        }
                    }

                });
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
        // Every visit counts, so the next interstitial comes three visits later.
        AppConstants.MOVIE_DETAIL=AppConstants.MOVIE_DETAIL+1;
    }
    /**
     * The first tick fires after 3000 ms, and each tick then reposts itself every 4000 ms; at the
     * last index it jumps back to 0, so with 3 posters the pages go 0, 1, 2, 0.
     */
    private void settingAutoScroll() {
        runnable = new Runnable() {
            @Override
            public void run() {
                if(featuredHomelist!=null) {
                    if (toolbarImage.getCurrentItem() == featuredHomelist.size() - 1) {
                        toolbarImage.setCurrentItem(0, true);
                    } else {
                        toolbarImage.setCurrentItem(toolbarImage.getCurrentItem() + 1, true);
                    }
                    // Reposting inside run keeps the loop going with no end of its own; only
                    // removeCallbacks in onDestroy stops it.
                    handler.postDelayed(runnable, 4000);
                }
                }

        };

        handler.postDelayed(runnable, 3000);
    }

    @Override
    protected void onDestroy() {
        // Removing pending ticks stops the runnable from moving the pager after the activity is
        // destroyed.
        if(handler!=null && runnable!=null){
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }
    /**
     * Only a 200 response with a body fills the text views; on failure they keep their layout
     * defaults.
     */
    private void kickOffDetailsApi() {
if(AppUtils.isConnected(this)){
    String url="movie/"+movieid+"?api_key=YOUR_TMDB_API_KEY&language=en-US";
    MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).getMovieDetails(url).enqueue(new Callback<Moviedetails>(){

        @Override
        public void onResponse(Call<Moviedetails> call, Response<Moviedetails> response) {
            if(response!=null && response.code()==200 && response.body()!=null){
                settingdata(response.body());
            }
        }

        @Override
        public void onFailure(Call<Moviedetails> call, Throwable t) {

        }
    });
}
    }

    private void settingdata(Moviedetails moviedetails) {
        tvDesc.setText(moviedetails.getOverview());
    // Shown as the average followed by "/10", so 7.5 becomes "7.5/10".
    if(moviedetails.getVoteAverage()>=0){
        tvVote.setText(moviedetails.getVoteAverage()+"/10");
    }
    if(moviedetails.getReleaseDate()!=null){
        tvRelease.setText(moviedetails.getReleaseDate());
    }
    // Budget and revenue are written only when positive, so a value of 0 leaves the layout's text
    // in place.
    if(moviedetails.getBudget()>0){
        tvBudget.setText(""+moviedetails.getBudget());
    }
    if(moviedetails.getRevenue()>0){
        tvRevenue.setText(""+moviedetails.getRevenue());
    }
    // Each name gets a comma in front and the first comma is cut off afterwards, so Action and
    // Drama give ",Action,Drama" and then "Action,Drama"; with no genres the string stays empty.
    String categories="";
    if(moviedetails.getGenres()!=null && moviedetails.getGenres().size()>0){
        for (Genre genres:moviedetails.getGenres()
             ) {
            if(genres!=null && genres.getName()!=null) {
                categories = categories + "," + genres.getName();
            }
        }
    }
    if(categories.length()>1){
         categories=categories.substring(1);
    }
      tvCat.setText(categories);
    String time="";
    // Minutes are split into hours and remainder: 135 gives 2 and 15, shown as "2 hr 15 min"; 120
    // gives "2 hr"; 0 leaves the text empty.
    int runtime=moviedetails.getRuntime();

    int hour=runtime/60;
    int min=(runtime)%60;
    if(hour>0){
        time=hour+" hr";
    }
        if(min>0){
            time=time+" "+min+" min";
        }
        tvTime.setText(time);
    }

    /**
     * All four lists scroll horizontally, and this must run before their adapters start being
     * notified.
     */
    private void settingLayoutmanager() {
        rvTrailer.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        rvCast.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        rvCrew.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        rvRelated.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
    }

    @OnClick({R.id.tv_crewmore, R.id.tv_castmore, R.id.tv_try_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both "more" links open the same screen with the full cast and crew lists and a movie
            // flag, so the handling is the same for either.
            case R.id.tv_crewmore:
                Intent intent = new Intent(this,CastCrewActivity.class);
                intent.putExtra(AppConstants.TYPE_MOVIE,true);
                intent.putExtra(AppConstants.CAST,movieCast);
                intent.putExtra(AppConstants.CREW,movieCrew);
                startActivity(intent);
                break;
            case R.id.tv_castmore:
                Intent intent1 = new Intent(this,CastCrewActivity.class);
                intent1.putExtra(AppConstants.TYPE_MOVIE,true);
                intent1.putExtra(AppConstants.CAST,movieCast);
                intent1.putExtra(AppConstants.CREW,movieCrew);
                startActivity(intent1);
                break;
            // Retry goes back through callApis, which checks the connection again before sending
            // anything.
            case R.id.tv_try_again:
                callApis();
                break;
        }
    }

    /**
     * When offline, only the no-internet view is shown and no request is made. When online, the
     * lists are cleared first so a retry does not add the same entries twice, and then five
     * requests are sent at once; their callbacks can arrive in any order.
     */
    private void callApis() {
        if(AppUtils.isConnected(this)) {
            viewnoInternet.setVisibility(View.GONE);
            if(movieCast!=null){movieCast.clear();}
        if(movieCrew!=null){
            movieCrew.clear();
        }
         if(trailerClip!=null){
             trailerClip.clear();
         }
         if(similarMovies!=null){
             similarMovies.clear();
         }
            kickOffDetailsApi();
            getMovieImages();
            kickOffCastCrewApi();
            kickOffTrailerApi();
            kicksimilarmoviesApi();
        }else {
            viewnoInternet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Required by ActionCallBack; taps reported by FeaturedPostAdapter are ignored here.
     */
    @Override
    public void onAction(Object object, int position, int actionType, String type) {

    }
}

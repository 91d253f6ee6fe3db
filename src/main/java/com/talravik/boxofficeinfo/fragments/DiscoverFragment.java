/*
 * Builds a discover screen with a Movie/TvShows tab pager and year and genre spinners whose
 * choices are sent to the page currently shown. On creation it fills the year and genre name lists
 * and asks the server, through Retrofit, for the movie and TV genre lists, whose entries supply
 * the ids that genre choices are turned into. Each new view binds its fields with ButterKnife,
 * attaches the spinner adapters, keeps tabs and pager in step, loads a banner ad, and only then
 * attaches the spinner listeners. The two page fragments are kept in a list that the pager adapter
 * both reads and updates.
 */
package com.talravik.boxofficeinfo.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talravik.boxofficeinfo.R;
import com.talravik.boxofficeinfo.activity.HomeActivity;
import com.talravik.boxofficeinfo.api_interface.ApiInterface;
import com.talravik.boxofficeinfo.api_interface.MyRetrofit;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.app_utils.AppUtils;
import com.talravik.boxofficeinfo.models.genres.GeneresResponse;
import com.talravik.boxofficeinfo.models.genres.Genre;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscoverFragment extends BaseFragment {

    /**
     * Page fragments in pager order: index 0 is the movie page and index 1 the TV page, an order
     * that checkFragmentAndHitApi and the pager adapter both rely on.
     */
    private ArrayList<Fragment> fragments;
    Unbinder unbinder;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.sp_year)
    android.widget.Spinner spYear;
    @BindView(R.id.sp_poplarity)
    android.widget.Spinner spPoplarity;
    @BindView(R.id.sp_genres)
    android.widget.Spinner spGenres;
    private ArrayList<String> popularity;
    private AdView adview;
    private ArrayList<String> years;
    private ArrayList<String> generes;
    /**
     * Genre entries from the server, appended by getGenresIds and gettvGenresIds; they stay empty
     * until a response arrives, and a genre choice made before then finds no match and starts no
     * search.
     */
    private ArrayList<Genre> moviesgenresId;
    private ArrayList<Genre> tvgenresId;
    private Activity mActivity;
    /**
     * Selection gates: while one is false, the next callback of its spinner only sets it to true
     * and is dropped; while true, callbacks go through to a search.
     */
    private boolean isFirstTimeYears;
    private boolean isFirstTimeGenres;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the network callbacks; every use casts it to HomeActivity, so any other host
        // throws ClassCastException at the first such cast.
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments = new ArrayList<>();
        fragments.add(new DiscoverMovies());
        fragments.add(new DiscoverTvShows());
        years = new ArrayList<>();
        moviesgenresId = new ArrayList<>();
        tvgenresId = new ArrayList<>();
        popularity = new ArrayList<>();
        generes = new ArrayList<>();
        setupYears();
        setupPopularity();
        setupGeneres();
        // Runs once per fragment instance, not once per view, so a view re-created from the back
        // stack reuses the genre lists already filled.
        callApisAgain();
    }

    /**
     * Fetches the movie genre list asynchronously and does nothing when offline. Results are
     * appended, not replaced, so a repeated call adds the same names again; the genre listener
     * stops at the first match, so one choice still gives one search.
     */
    private void getGenresIds() {
        if (AppUtils.isConnected(mActivity)) {
            ((HomeActivity) mActivity).showProgressbar(true);
            MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).getgenre("genre/movie/list?api_key=YOUR_API_KEY&language=en-US").enqueue(new Callback<GeneresResponse>() {
                @Override
                public void onResponse(Call<GeneresResponse> call, Response<GeneresResponse> response) {
                    // The response may arrive after the fragment is detached or while the activity
                    // is finishing; it is then dropped and moviesgenresId stays as it was.
                    if (isAdded() && !mActivity.isFinishing()) {
                        ((HomeActivity) mActivity).showProgressbar(false);
                        // Only HTTP 200 with a non-null genre list is used; any other status just
                        // hides the progress bar.
                        if (response != null && response.code() == 200) {
                           if(response.body()!=null && response.body().getGenres()!=null)
                            moviesgenresId.addAll(response.body().getGenres());
                        }

                    }
                }

                @Override
                public void onFailure(Call<GeneresResponse> call, Throwable t) {
                    // Try again in the host's retry view asks for the genres anew.
                    if (isAdded() && !mActivity.isFinishing()) {
                        ((HomeActivity) mActivity).showProgressbar(false);
                        ((HomeActivity) mActivity).showInternetLayout(true);
                    }
                }
            });
        }
    }

    /**
     * Same flow as getGenresIds, but for TV genres, filling tvgenresId.
     */
    private void gettvGenresIds() {
        if (AppUtils.isConnected(mActivity)) {
            ((HomeActivity) mActivity).showProgressbar(true);
            MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).getgenre("genre/tv/list?api_key=YOUR_API_KEY&language=en-US").enqueue(new Callback<GeneresResponse>() {
                @Override
                public void onResponse(Call<GeneresResponse> call, Response<GeneresResponse> response) {
                    if (isAdded() && !mActivity.isFinishing()) {
                        ((HomeActivity) mActivity).showProgressbar(false);
                        if (response != null && response.code() == 200) {
                            if(response.body()!=null && response.body().getGenres()!=null)
                                tvgenresId.addAll(response.body().getGenres());
                        }

                    }
                }

                @Override
                public void onFailure(Call<GeneresResponse> call, Throwable t) {
                    // Try again in the host's retry view asks for the genres anew.
                    if (isAdded() && !mActivity.isFinishing()) {
                        ((HomeActivity) mActivity).showProgressbar(false);
                        ((HomeActivity) mActivity).showInternetLayout(true);
                    }
                }
            });
        }
    }

    /**
     * Names shown in the genre spinner. A choice becomes an id only by a case-insensitive name
     * match against the server list for the current tab, so a name with no counterpart there never
     * triggers a search.
     */
    private void setupGeneres() {
        generes.add("Action");
        generes.add("Adventure");
        generes.add("Animation");
        generes.add("Comedy");
        generes.add("Crime");
        generes.add("Drama");
        generes.add("Family");
        generes.add("Fantasy");
        generes.add("History");
        generes.add("Horror");
        generes.add("Music");
        generes.add("Mystery");
        generes.add("Romance");
        generes.add("Science Fiction");
        generes.add("Tv Movie");
        generes.add("Thriller");
        generes.add("War");
        generes.add("Western");
    }

    private void setupPopularity() {
        popularity.add("Popularity Descending");
        popularity.add("Popularity Ascending");
        popularity.add("Rating Descending");
        popularity.add("Rating Ascending");
        popularity.add("Relese date Ascending");
        popularity.add("Relese date Descending");
        popularity.add("Title(A-Z)");
        popularity.add("Title(Z-A)");
    }

    /**
     * Runs from 1900 up to the current year inclusive, giving currentYear - 1899 entries, with the
     * current year last at index currentYear - 1900.
     */
    private void setupYears() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 1900; i <= year; i++) {
            years.add(Integer.toString(i));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The next line must come before the setup calls, since settingAdapters, settingTabLayout
        // and settingViewPager all use the bound view fields.
        View view = inflater.inflate(R.layout.discoverfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        settingAdapters();
        settingTabLayout();
        settingViewPager();
        loadAds(view, AppConstants.BANNER);
        // Listeners are attached after the adapters are set. The genre spinner still reports its
        // first selection once laid out, and its isFirstTime flag, reset for each view, absorbs it.
        // The year spinner reported its starting year in setSelection, before any listener.
        isFirstTimeYears = true;
        isFirstTimeGenres = false;
        settingItemClick();
        return view;
    }

    /*
     load ads according to parameters
     * */
    private void loadAds(View view, boolean isnotDetail) {
        // Only when the flag is true is the banner looked up, loaded with a fresh request and made
        // visible; otherwise the ad view keeps whatever state the layout gives it.
        if (isnotDetail) {
            adview = view.findViewById(R.id.adView);
            adview.loadAd(new AdRequest.Builder().build());
            adview.setVisibility(View.VISIBLE);
        }
    }

    private void settingViewPager() {
        viewpager.setAdapter(new Adapter(getChildFragmentManager()));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip on the swiped page; the onTabSelected this triggers then
                // asks the pager for the page it already shows.
                TabLayout.Tab tab = tablayout.getTabAt(position);
                tab.select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void settingTabLayout() {
        TabLayout.Tab tabmovie = tablayout.newTab();
        tabmovie.setText("Movie");
        TabLayout.Tab tabTv = tablayout.newTab();
        tabTv.setText("TvShows");
        tablayout.addTab(tabmovie);
        tablayout.addTab(tabTv);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions equal pager positions because the two tabs are added in page
                // order.
                viewpager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void settingItemClick() {
        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The starting year is not reported here, so every callback is a choice.
                if(isFirstTimeYears) {
                    // Positions index straight into years, so position 0 searches "1900"; the size
                    // and blank checks only drop out-of-range or empty entries.
                    if (years != null && years.size() > position) {
                        String item = years.get(position);
                        if (item != null && item.trim().length() > 0) {
                            checkFragmentAndHitApi(item, AppConstants.TYPE_YEAR);

                        }
                    }
                }
                else
                    isFirstTimeYears=true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spGenres.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(isFirstTimeGenres) {
                    if (generes != null && generes.size() > position) {
                        String genre = generes.get(position);
                        // The shown page picks the list to match against: page 0 looks up movie
                        // genres, page 1 TV genres.
                        if (viewpager != null && viewpager.getCurrentItem() == 0) {
                            if (genre != null && genre.trim().length() > 0 && moviesgenresId != null) {
                                for (Genre apiGenre : moviesgenresId
                                        ) {
                                    if (apiGenre != null && apiGenre.getName() != null) {
                                        if (apiGenre.getName().equalsIgnoreCase(genre)) {
                                            // The numeric id is sent as text.
                                            checkFragmentAndHitApi(apiGenre.getId() + "", AppConstants.TYPE_GENRE);
                                            // Stop at the first match so one choice starts one
                                            // search even if the list holds a name twice.
                                            return;
                                        }
                                    }
                                }


                            }
                        } else if (viewpager != null && viewpager.getCurrentItem() == 1) {
                            if (genre != null && genre.trim().length() > 0 && tvgenresId != null) {
                                for (Genre apiGenre : tvgenresId
                                        ) {
                                    if (apiGenre != null && apiGenre.getName() != null) {
                                        if (apiGenre.getName().equalsIgnoreCase(genre)) {
                                            checkFragmentAndHitApi(apiGenre.getId() + "", AppConstants.TYPE_GENRE);
                                            return;
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                else
                    isFirstTimeGenres=true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Routes a search to the shown page: item 0 goes to the movie page and any other item to the
     * TV page, with codetocall passed through unchanged (TYPE_YEAR or TYPE_GENRE from the
     * listeners).
     */
    private void checkFragmentAndHitApi(String key, int codetocall) {
        if (viewpager != null && fragments != null) {
            if (viewpager.getCurrentItem() == 0 && fragments.get(0) != null && fragments.get(0) instanceof DiscoverMovies) {
                ((DiscoverMovies) fragments.get(0)).searchMovie(key, codetocall);
            } else if (fragments.get(1) != null && fragments.get(1) instanceof DiscoverTvShows) {
                ((DiscoverTvShows) fragments.get(1)).searchTvShows(key, codetocall);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void settingAdapters() {
        // The adapters read the lists built in onCreate. The year spinner starts on its last
        // entry, the current year, and the genre spinner keeps its default first entry, Action.
        ArrayAdapter adapter = new ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, years);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spYear.setAdapter(adapter);
        spYear.setSelection(years.size() - 1, true);
        ArrayAdapter adapter1 = new ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, generes);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spGenres.setAdapter(adapter1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Later callbacks see viewpager as null, which
        // checkFragmentAndHitApi checks for.
        unbinder.unbind();
    }
    /**
     * Starts both genre requests. When offline it only shows the host's no-connection layout;
     * otherwise it hides that layout and fires the two requests, each of which shows the progress
     * bar.
     */
    public void callApisAgain() {
        if (AppUtils.isConnected(mActivity)) {
            ((HomeActivity) mActivity).showInternetLayout(false);
            getGenresIds();
            gettvGenresIds();
        } else
            ((HomeActivity) mActivity).showInternetLayout(true);
    }
    /**
     * Serves pages from fragments, and also writes back into that list any pages the fragment
     * manager restores.
     */
    private class Adapter extends FragmentPagerAdapter {
        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a re-creation the pager shows the pages it restored, so searches go to those.
            Fragment page = (Fragment) super.instantiateItem(container, position);
            // Writing the page back keeps fragments in step, index for index, with what the pager
            // shows.
            fragments.set(position, page);
            return page;
        }
    }

}

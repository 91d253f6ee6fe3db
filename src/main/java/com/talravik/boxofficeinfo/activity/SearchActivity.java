/*
 * Searches one of three kinds, fixed in onCreate from the boolean extras. TV shows win over
 * people, and with neither extra the kind is movies. results is a single untyped list shared by
 * whichever adapter onCreate installs. Each search replaces its contents through SearchCallback,
 * whose subclasses only say where the item list sits in each response type. search runs for a
 * non-empty query from the keyboard's search action or from try-again. Earlier requests are not
 * cancelled, so the last response to arrive decides what is shown.
 */
package com.talravik.boxofficeinfo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.talravik.boxofficeinfo.R;
import com.talravik.boxofficeinfo.adapters.AllMoviesAdapter;
import com.talravik.boxofficeinfo.adapters.PopularPeopleAdapter;
import com.talravik.boxofficeinfo.adapters.TvShowsAdapter;
import com.talravik.boxofficeinfo.api_interface.ApiInterface;
import com.talravik.boxofficeinfo.api_interface.MyRetrofit;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.app_utils.AppUtils;
import com.talravik.boxofficeinfo.models.movielisting.MovieListResponse;
import com.talravik.boxofficeinfo.models.people.PeopleResponse;
import com.talravik.boxofficeinfo.models.tvshows.TvShows;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches movies, TV shows or people, as the extra it was started with says (AppConstants.MOVIES,
 * TVSHOWS or PEOPLE). The query is sent when the keyboard's search action is pressed.
 */
@SuppressWarnings("unchecked")
public class SearchActivity extends AppCompatActivity {

    /**
     * A raw type, so one list can back the movie, TV or people adapter. Its elements match the
     * installed adapter because search branches on the same two flags as onCreate.
     */
    private final ArrayList results = new ArrayList();
    private RecyclerView rvSearch;
    private View rlNoRsultFound, viewnoInternet, progressBar;
    /**
     * Set once in onCreate; if both are true, the screen searches TV shows.
     */
    private boolean isTvShows, isPeople;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        isTvShows = getIntent().getBooleanExtra(AppConstants.TVSHOWS, false);
        isPeople = getIntent().getBooleanExtra(AppConstants.PEOPLE, false);
        rvSearch = findViewById(R.id.rv_search);
        rlNoRsultFound = findViewById(R.id.rl_no_rsult_found);
        viewnoInternet = findViewById(R.id.view_internet);
        progressBar = findViewById(R.id.img_progress_ball);
        final EditText etSearch = findViewById(R.id.et_search);
        ((TextView) findViewById(R.id.tv_tittle)).setText(isTvShows ? AppConstants.SEARCH_TVSHOWS
                : isPeople ? AppConstants.SEARCH_CELEB : AppConstants.SEARCH_MOVIES);
        findViewById(R.id.iv_search).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field's current text, so a retry after editing sends the new query.
                search(etSearch.getText().toString().trim());
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false for other editor actions leaves them to the default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                search(v.getText().toString().trim());
                return true;
            }
        });
        // Shows and people use a two-column grid, and movies use a one-column list.
        if (isTvShows) {
            rvSearch.setLayoutManager(new GridLayoutManager(this, 2));
            rvSearch.setAdapter(new TvShowsAdapter(this, results));
        } else if (isPeople) {
            rvSearch.setLayoutManager(new GridLayoutManager(this, 2));
            rvSearch.setAdapter(new PopularPeopleAdapter(this, results));
        } else {
            rvSearch.setLayoutManager(new LinearLayoutManager(this));
            rvSearch.setAdapter(new AllMoviesAdapter(this, results));
        }
    }

    private void search(String query) {
        // Nothing is sent for an empty query, and earlier results stay on screen.
        if (query.length() == 0) {
            return;
        }
        // Offline, only the no-internet view changes; earlier results stay.
        if (!AppUtils.isConnected(this)) {
            viewnoInternet.setVisibility(View.VISIBLE);
            return;
        }
        viewnoInternet.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // The query is sent as a parameter map keyed by AppConstants.QUERY.
        HashMap<String, String> map = new HashMap<>();
        map.put(AppConstants.QUERY, query);
        ApiInterface apiInterface = MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class);
        if (isTvShows) {
            apiInterface.searchtvShow(map).enqueue(new SearchCallback<TvShows>() {
                @Override
                List results(TvShows body) {
                    return body.getResults();
                }
            });
        } else if (isPeople) {
            apiInterface.searchPeople(map).enqueue(new SearchCallback<PeopleResponse>() {
                @Override
                List results(PeopleResponse body) {
                    return body.getResults();
                }
            });
        } else {
            apiInterface.searchrMovies(map).enqueue(new SearchCallback<MovieListResponse>() {
                @Override
                List results(MovieListResponse body) {
                    return body.getResults();
                }
            });
        }
    }

    /**
     * Shows the found items in place of the earlier ones, or the no-result view when none came.
     */
    private abstract class SearchCallback<T> implements Callback<T> {

        /**
         * Returns the item list from the body. It may return null, and onResponse treats that as
         * no results.
         */
        abstract List results(T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            progressBar.setVisibility(View.GONE);
            // Cleared before the response is checked, so an error response also wipes earlier
            // results.
            results.clear();
            // Example: a 404 or a null body gives found == null, results stays empty, and the
            // no-result view is shown.
            List found = response.code() == 200 && response.body() != null ? results(response.body()) : null;
            if (found != null) {
                results.addAll(found);
            }
            // Notifies whichever adapter onCreate set; each of them is backed by results.
            rvSearch.getAdapter().notifyDataSetChanged();
            rlNoRsultFound.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            progressBar.setVisibility(View.GONE);
            // results is not cleared here, so the list from the previous search stays while the
            // no-result view is shown.
            rlNoRsultFound.setVisibility(View.VISIBLE);
        }
    }
}

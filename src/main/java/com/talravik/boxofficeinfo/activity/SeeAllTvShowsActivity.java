/*
 * Loads one TV list page by page into a two-column grid. loadPage requests url plus pageCount,
 * appends the shows, and advances pageCount until the response's total page count is reached. The
 * scroll listener calls loadPage when the last loaded item comes into view. misLoading stops it
 * from starting a second request while one is out, and stopPaging stops it once the last page has
 * arrived. The title is built from the path in the url extra, and the search icon opens
 * SearchActivity for TV shows.
 */
package com.talravik.boxofficeinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talravik.boxofficeinfo.R;
import com.talravik.boxofficeinfo.adapters.TvShowsAdapter;
import com.talravik.boxofficeinfo.api_interface.ApiInterface;
import com.talravik.boxofficeinfo.api_interface.MyRetrofit;
import com.talravik.boxofficeinfo.app_utils.AppConstants;
import com.talravik.boxofficeinfo.app_utils.AppUtils;
import com.talravik.boxofficeinfo.models.tvshows.Result;
import com.talravik.boxofficeinfo.models.tvshows.TvShows;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All shows of one TV list, page by page on scroll up to its last page. The "url" extra is the
 * list's path ending in "page=", and the page number is appended to it.
 */
public class SeeAllTvShowsActivity extends AppCompatActivity {

    /**
     * Only grows: pages are appended in arrival order and never cleared.
     */
    private final ArrayList<Result> shows = new ArrayList<>();
    private TvShowsAdapter adapter;
    private GridLayoutManager layoutManager;
    private View viewnoInternet;
    private String url;
    /**
     * Next page to request. It starts at 1 and advances only after a successful response.
     */
    private int pageCount = 1;
    /**
     * misLoading is true while a request is out. stopPaging is set after the last page and never
     * reset.
     */
    private boolean misLoading, stopPaging;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_coming_movies);
        url = getIntent().getStringExtra(AppConstants.URL);
        viewnoInternet = findViewById(R.id.view_internet);
        ((TextView) findViewById(R.id.tv_tittle)).setText(listTitle(url));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SeeAllTvShowsActivity.this, SearchActivity.class);
                intent.putExtra(AppConstants.TVSHOWS, true);
                startActivity(intent);
            }
        });
        // Retry from the no-internet view. It calls loadPage directly, outside the scroll
        // listener's checks.
        findViewById(R.id.tv_no_internet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage();
            }
        });
        RecyclerView rvShows = findViewById(R.id.rv_movies);
        layoutManager = new GridLayoutManager(this, 2);
        rvShows.setLayoutManager(layoutManager);
        adapter = new TvShowsAdapter(this, shows);
        rvShows.setAdapter(adapter);
        rvShows.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with 20 shows loaded, scrolling position 19 into view requests the next
                // page.
                if (!misLoading && !stopPaging && layoutManager.findLastVisibleItemPosition() >= shows.size() - 1) {
                    loadPage();
                }
            }
        });
        loadPage();
    }

    /**
     * "tv/airing_today?..." gives "Airing Today TvShows".
     */
    private static String listTitle(String url) {
        StringBuilder title = new StringBuilder();
        // Takes the text between the first '/' and the first '?' and splits it on underscores. The
        // url must contain both characters, and each word must be non-empty, or substring or
        // charAt throws. For example, "tv/top_rated?..." gives "Top Rated TvShows".
        for (String word : url.substring(url.indexOf('/') + 1, url.indexOf('?')).split("_")) {
            title.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1)).append(' ');
        }
        return title.append("TvShows").toString();
    }

    private void loadPage() {
        // Offline, no request is sent and misLoading stays false, so a later scroll tries again.
        if (!AppUtils.isConnected(this)) {
            viewnoInternet.setVisibility(View.VISIBLE);
            return;
        }
        viewnoInternet.setVisibility(View.GONE);
        misLoading = true;
        MyRetrofit.getInstance().getRetrofitInstance().create(ApiInterface.class).getTvShows(url + pageCount).enqueue(new Callback<TvShows>() {
            @Override
            public void onResponse(Call<TvShows> call, Response<TvShows> response) {
                misLoading = false;
                // A non-200 or empty response leaves pageCount unchanged, so the same page is
                // requested next time.
                if (response.code() == 200 && response.body() != null && response.body().getResults() != null) {
                    shows.addAll(response.body().getResults());
                    adapter.notifyDataSetChanged();
                    // Example: with 3 total pages, once page 3 arrives 3 > 3 is false and paging
                    // stops.
                    if (response.body().getTotalPages() > pageCount) {
                        pageCount++;
                    } else {
                        stopPaging = true;
                    }
                }
            }

            @Override
            public void onFailure(Call<TvShows> call, Throwable t) {
                // pageCount is unchanged, so the next trigger retries the same page.
                misLoading = false;
            }
        });
    }
}

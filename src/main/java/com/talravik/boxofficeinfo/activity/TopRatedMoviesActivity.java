package com.talravik.boxofficeinfo.activity;

/**
 * The top rated movies list: the UpComingMoviesActivity screen over movie/top_rated.
 */
public class TopRatedMoviesActivity extends UpComingMoviesActivity {

    @Override
    protected String listPath() {
        return "movie/top_rated";
    }

    @Override
    protected String listTitle() {
        return "Top Rated Movies";
    }
}

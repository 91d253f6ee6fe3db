package com.talravik.boxofficeinfo.activity;

/**
 * The popular movies list: the UpComingMoviesActivity screen over movie/popular.
 */
public class PopularMoviesActivity extends UpComingMoviesActivity {

    @Override
    protected String listPath() {
        return "movie/popular";
    }

    @Override
    protected String listTitle() {
        return "Popular Movies";
    }
}

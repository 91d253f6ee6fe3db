/*
 * One page of a movie list. results holds that page's movies; totalPages is the page count of the
 * whole query, which a caller can compare a page number against.
 */
package com.talravik.boxofficeinfo.models.movielisting;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieListResponse {

    @SerializedName("results")
    private List<Result> results;
    @SerializedName("total_pages")
    private int totalPages;

    public List<Result> getResults() {
        return results;
    }

    public int getTotalPages() {
        return totalPages;
    }
}

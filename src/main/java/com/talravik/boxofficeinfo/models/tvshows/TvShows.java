/*
 * One page of shows. results holds that page's shows, and totalPages is the number of pages the
 * same query can return, 0 when the key is absent.
 */
package com.talravik.boxofficeinfo.models.tvshows;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TvShows {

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

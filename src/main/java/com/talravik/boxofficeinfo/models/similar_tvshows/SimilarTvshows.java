/*
 * Gson target for a show's similar shows. results holds the entries of one response, and no page
 * count is read.
 */
package com.talravik.boxofficeinfo.models.similar_tvshows;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SimilarTvshows {

    @SerializedName("results")
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }
}

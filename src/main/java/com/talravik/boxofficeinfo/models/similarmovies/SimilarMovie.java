/*
 * Gson target for a movie's similar movies. results holds the entries, and no page count is read,
 * so only what one response carries is kept.
 */
package com.talravik.boxofficeinfo.models.similarmovies;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SimilarMovie {

    @SerializedName("results")
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }
}

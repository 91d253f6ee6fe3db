/*
 * Gson target for a movie's videos. results holds one entry per clip, each with a key and a type.
 */
package com.talravik.boxofficeinfo.models.movietrailer_clip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieTrailerClip {

    @SerializedName("results")
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }
}

/*
 * One similar movie: id, title and backdrop path, each read by Gson from its key. The id is 0 and
 * the strings are null when a key is missing.
 */
package com.talravik.boxofficeinfo.models.similarmovies;

import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("backdrop_path")
    private String backdropPath;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBackdropPath() {
        return backdropPath;
    }
}

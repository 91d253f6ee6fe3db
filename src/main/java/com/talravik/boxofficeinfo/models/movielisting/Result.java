/*
 * One movie row in a list page, read by Gson: id, title, backdrop path, vote count, release date
 * and overview. The dates stay raw strings.
 */
package com.talravik.boxofficeinfo.models.movielisting;

import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("backdrop_path")
    private String backdropPath;
    /**
     * A plain int that AppUtils.getCount can shorten, e.g. 15400 to "15.4K"; 0 when the key is
     * missing.
     */
    @SerializedName("vote_count")
    private int voteCount;
    @SerializedName("release_date")
    private String releaseDate;
    @SerializedName("overview")
    private String overview;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getOverview() {
        return overview;
    }
}

/*
 * Gson target for one movie's detail: overview, rating, release date, budget, revenue, genres and
 * runtime. Each is copied from the JSON key in its annotation, and a missing key leaves the Java
 * default.
 */
package com.talravik.boxofficeinfo.models.moviedetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Moviedetails {

    @SerializedName("overview")
    private String overview;
    @SerializedName("vote_average")
    private double voteAverage;
    @SerializedName("release_date")
    private String releaseDate;
    /**
     * budget and revenue are long, so figures above Integer.MAX_VALUE still fit. A missing key
     * leaves 0.
     */
    @SerializedName("budget")
    private long budget;
    @SerializedName("revenue")
    private long revenue;
    @SerializedName("genres")
    private List<Genre> genres;
    /**
     * A whole number as the API sends it, 0 when absent.
     */
    @SerializedName("runtime")
    private int runtime;

    public String getOverview() {
        return overview;
    }

    public double getVoteAverage() {
        return voteAverage;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public long getBudget() {
        return budget;
    }

    public long getRevenue() {
        return revenue;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public int getRuntime() {
        return runtime;
    }
}

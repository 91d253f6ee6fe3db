/*
 * One show in a list page: id, display name, original name, backdrop path and vote count. Both
 * name and original_name are kept, so a caller can pick either.
 */
package com.talravik.boxofficeinfo.models.tvshows;

import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("original_name")
    private String originalName;
    @SerializedName("backdrop_path")
    private String backdropPath;
    /**
     * An int, 0 when the key is missing, just like the movie row's count.
     */
    @SerializedName("vote_count")
    private int voteCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public int getVoteCount() {
        return voteCount;
    }
}

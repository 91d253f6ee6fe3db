/*
 * One similar show: id, name and backdrop path. It reads name where the similar-movie Result reads
 * title, because the annotated keys differ.
 */
package com.talravik.boxofficeinfo.models.similar_tvshows;

import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("backdrop_path")
    private String backdropPath;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBackdropPath() {
        return backdropPath;
    }
}

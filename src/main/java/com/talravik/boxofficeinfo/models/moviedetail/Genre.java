/*
 * A genre inside a movie detail response. Only the name is read, unlike the genre-list Genre,
 * which also holds an id.
 */
package com.talravik.boxofficeinfo.models.moviedetail;

import com.google.gson.annotations.SerializedName;

public class Genre {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}

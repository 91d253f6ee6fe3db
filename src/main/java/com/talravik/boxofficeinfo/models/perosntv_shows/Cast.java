/*
 * One TV role of a person: the show's id, original name, backdrop path and the character played.
 * It reads original_name where the movie version reads original_title.
 */
package com.talravik.boxofficeinfo.models.perosntv_shows;

import com.google.gson.annotations.SerializedName;

public class Cast {

    @SerializedName("id")
    private int id;
    @SerializedName("original_name")
    private String originalName;
    @SerializedName("backdrop_path")
    private String backdropPath;
    @SerializedName("character")
    private String character;

    public int getId() {
        return id;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getCharacter() {
        return character;
    }
}

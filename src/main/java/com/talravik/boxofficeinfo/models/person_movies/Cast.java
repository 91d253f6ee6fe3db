/*
 * One movie role of a person: the movie's id, original title, backdrop path and the character
 * played, each taken from its JSON key. It mirrors the TV role type but reads original_title
 * instead of original_name.
 */
package com.talravik.boxofficeinfo.models.person_movies;

import com.google.gson.annotations.SerializedName;

public class Cast {

    @SerializedName("id")
    private int id;
    @SerializedName("original_title")
    private String originalTitle;
    @SerializedName("backdrop_path")
    private String backdropPath;
    @SerializedName("character")
    private String character;

    public int getId() {
        return id;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getCharacter() {
        return character;
    }
}

/*
 * Gson target for a person's movie credits. Only the cast array is read, so crew entries are
 * dropped.
 */
package com.talravik.boxofficeinfo.models.person_movies;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonMovies {

    @SerializedName("cast")
    private List<Cast> cast;

    public List<Cast> getCast() {
        return cast;
    }
}

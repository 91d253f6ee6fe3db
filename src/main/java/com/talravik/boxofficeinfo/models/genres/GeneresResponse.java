/*
 * Gson target for a genre list response. The genres array becomes the list, which is null when the
 * key is absent.
 */
package com.talravik.boxofficeinfo.models.genres;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeneresResponse {

    @SerializedName("genres")
    private List<Genre> genres;

    public List<Genre> getGenres() {
        return genres;
    }
}

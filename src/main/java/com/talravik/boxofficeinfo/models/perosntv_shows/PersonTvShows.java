/*
 * Gson target for a person's TV credits. Only the cast array is read, so crew entries are not
 * kept.
 */
package com.talravik.boxofficeinfo.models.perosntv_shows;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonTvShows {

    @SerializedName("cast")
    private List<Cast> cast;

    public List<Cast> getCast() {
        return cast;
    }
}

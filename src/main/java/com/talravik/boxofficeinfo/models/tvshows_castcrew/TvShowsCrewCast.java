/*
 * Gson target for a show's credits, with the same two arrays as the movie credits response. Either
 * list is null when its key is missing.
 */
package com.talravik.boxofficeinfo.models.tvshows_castcrew;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TvShowsCrewCast {

    @SerializedName("cast")
    private List<Cast> cast;
    @SerializedName("crew")
    private List<Crew> crew;

    public List<Cast> getCast() {
        return cast;
    }

    public List<Crew> getCrew() {
        return crew;
    }
}

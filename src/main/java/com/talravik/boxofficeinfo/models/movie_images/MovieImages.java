/*
 * Gson target for a movie's images. Only the posters array is read, and other keys are ignored.
 */
package com.talravik.boxofficeinfo.models.movie_images;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieImages {

    @SerializedName("posters")
    private List<Poster> posters;

    public List<Poster> getPosters() {
        return posters;
    }
}

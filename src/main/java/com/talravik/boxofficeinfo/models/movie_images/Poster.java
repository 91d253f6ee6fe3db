/*
 * One image entry. filePath is a relative path that FeaturedPostAdapter appends to
 * AppConstants.imageUrl; the setter lets a poster be built by hand.
 */
package com.talravik.boxofficeinfo.models.movie_images;

import com.google.gson.annotations.SerializedName;

public class Poster {

    @SerializedName("file_path")
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}

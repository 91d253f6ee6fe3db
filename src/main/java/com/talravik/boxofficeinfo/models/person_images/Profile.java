/*
 * One picture of a person, holding only the path from file_path. Unlike Poster, it has no setter.
 */
package com.talravik.boxofficeinfo.models.person_images;

import com.google.gson.annotations.SerializedName;

public class Profile {

    @SerializedName("file_path")
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}

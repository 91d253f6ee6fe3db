/*
 * One title a person is known for. Only original_title is read, so an entry without it holds null.
 */
package com.talravik.boxofficeinfo.models.people;

import com.google.gson.annotations.SerializedName;

public class KnownFor {

    @SerializedName("original_title")
    private String originalTitle;

    public String getOriginalTitle() {
        return originalTitle;
    }
}

/*
 * One video entry. key and type are kept as the raw strings the API sends, with no check on their
 * values.
 */
package com.talravik.boxofficeinfo.models.movietrailer_clip;

import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("key")
    private String key;
    @SerializedName("type")
    private String type;

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }
}

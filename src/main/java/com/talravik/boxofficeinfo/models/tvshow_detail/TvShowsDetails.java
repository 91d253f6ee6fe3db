/*
 * Gson target for a show's detail. Only the overview text is read, and every other key is ignored.
 */
package com.talravik.boxofficeinfo.models.tvshow_detail;

import com.google.gson.annotations.SerializedName;

public class TvShowsDetails {

    @SerializedName("overview")
    private String overview;

    public String getOverview() {
        return overview;
    }
}

/*
 * Gson target for a list of people. results is null if the key is missing and empty if the array
 * is empty.
 */
package com.talravik.boxofficeinfo.models.people;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PeopleResponse {

    @SerializedName("results")
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }
}

/*
 * Gson target for one person's detail: biography, birthday and place of birth. All three are kept
 * as strings, so the birthday is not parsed into a date here, and each is null when its key is
 * missing.
 */
package com.talravik.boxofficeinfo.models.perons_details;

import com.google.gson.annotations.SerializedName;

public class PersonDetails {

    @SerializedName("biography")
    private String biography;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("place_of_birth")
    private String placeOfBirth;

    public String getBiography() {
        return biography;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }
}

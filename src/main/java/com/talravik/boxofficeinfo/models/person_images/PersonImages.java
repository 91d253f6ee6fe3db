/*
 * Gson target for a person's pictures. The profiles array becomes a list of Profile, each holding
 * one file path.
 */
package com.talravik.boxofficeinfo.models.person_images;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonImages {

    @SerializedName("profiles")
    private List<Profile> profiles;

    public List<Profile> getProfiles() {
        return profiles;
    }
}

/*
 * One person in a people list: id, name, profile image path and the titles they are known for.
 * Each KnownFor carries only an original title, and profilePath is null when the key is absent.
 */
package com.talravik.boxofficeinfo.models.people;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("profile_path")
    private String profilePath;
    @SerializedName("known_for")
    private List<KnownFor> knownFor;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public List<KnownFor> getKnownFor() {
        return knownFor;
    }
}

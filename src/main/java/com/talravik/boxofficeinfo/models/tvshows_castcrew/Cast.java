/*
 * One cast credit of a show: person id, name, profile path and the character played. It is
 * Serializable, so lists of it can go into a Bundle or Intent. The movie Cast subclasses it, which
 * lets one cast adapter show both.
 */
package com.talravik.boxofficeinfo.models.tvshows_castcrew;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Cast implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("profile_path")
    private String profilePath;
    @SerializedName("character")
    private String character;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public String getCharacter() {
        return character;
    }
}

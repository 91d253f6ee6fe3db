/*
 * One crew credit of a show: person id, name, profile path and job. Like Cast it is Serializable,
 * and the movie Crew subclasses it, so one adapter lists both.
 */
package com.talravik.boxofficeinfo.models.tvshows_castcrew;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Crew implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("profile_path")
    private String profilePath;
    @SerializedName("job")
    private String job;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public String getJob() {
        return job;
    }
}

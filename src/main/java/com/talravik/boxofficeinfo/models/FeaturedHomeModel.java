package com.talravik.boxofficeinfo.models;

/**
 * One page of the home featured pager: an image with a title and a description.
 */
public class FeaturedHomeModel {

    private String imageUrl;
    private String title;
    private String description;

    public FeaturedHomeModel(String imageUrl, String title, String description) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.description = description;
    }
}

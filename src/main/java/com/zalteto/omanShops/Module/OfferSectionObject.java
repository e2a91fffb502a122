/*
 * Holds one titled offer section parsed from JSON: the "title" key gives its heading and the
 * "list" key gives the SeenProducts under it.
 */
package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferSectionObject {
    @SerializedName("title")
    private String title;
    /**
     * The JSON key is "list", not the field name.
     */
    @SerializedName("list")
    private List<SeenProducts> seenProductsList;

    public OfferSectionObject(String title, List<SeenProducts> seenProductsList) {
        this.title = title;
        this.seenProductsList = seenProductsList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SeenProducts> getSeenProductsList() {
        return seenProductsList;
    }

    public void setSeenProductsList(List<SeenProducts> seenProductsList) {
        this.seenProductsList = seenProductsList;
    }
}

package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One titled product section of the home screen. Its products come from the JSON key "list", like
 * OfferSectionObject, and a missing key leaves the list null.
 */
public class SeenProductsObject {
    @SerializedName("title")
    private String title;
    @SerializedName("list")
    private List<ProductHome> seenProductsList;

    public String getTitle() {
        return title;
    }

    public List<ProductHome> getSeenProductsList() {
        return seenProductsList;
    }
}

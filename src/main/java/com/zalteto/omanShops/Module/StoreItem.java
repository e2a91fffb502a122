/*
 * Maps one store from the stores list, the store search or a seller page's "vendor" list: id, full
 * name and photo, all as text.
 */
package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * A store (vendor) in the stores list.
 */
public class StoreItem {
    @SerializedName("id")
    private String id;
    @SerializedName("full_name")
    private String full_name;
    @SerializedName("photo")
    private String photo;

    public String getId() {
        return id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getPhoto() {
        return photo;
    }
}

package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A sub category. Serializable because it sits inside MainCategory, which travels in a Bundle.
 */
public class SubCategory implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("photo")
    private String photo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPhoto() {
        return photo;
    }
}

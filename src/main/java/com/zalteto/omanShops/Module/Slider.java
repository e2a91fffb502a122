package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * One home slider entry. type picks what a tap opens: "product" (by id), "category" (type_val is
 * the sub category id) or "link" (type_val is a URL).
 */
public class Slider {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("type_val")
    private String type_val;
    @SerializedName("photo")
    private String photo;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getType_val() {
        return type_val;
    }

    public String getPhoto() {
        return photo;
    }
}

package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * One home banner. type is "product", "category" or "link", and type_val is then the product id,
 * the sub category id or the URL.
 */
public class Banner {
    @SerializedName("type")
    private String type;
    @SerializedName("type_val")
    private String type_val;
    @SerializedName("photo")
    private String photo;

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

package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * A saved address of the customer. All values are text; lat and lon are parsed as doubles and id
 * as an int.
 */
public class UserAddress {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("google_description")
    private String google_description;
    @SerializedName("lat")
    private String lat;
    @SerializedName("lon")
    private String lon;
    @SerializedName("city_id")
    private String city_id;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGoogle_description() {
        return google_description;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getCity_id() {
        return city_id;
    }
}

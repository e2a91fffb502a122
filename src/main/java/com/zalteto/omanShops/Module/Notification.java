package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * A notification of the customer; id is the order number it is about.
 */
public class Notification {
    @SerializedName("id")
    private String id;
    @SerializedName("body")
    private String body;
    @SerializedName("date")
    private String date;

    public String getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    public String getDate() {
        return date;
    }
}

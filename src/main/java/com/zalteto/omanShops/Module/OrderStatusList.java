package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * One order status step. id is the status code as text ("-1", "0" to "3"), which the stepper
 * switches on, so it must not be null.
 */
public class OrderStatusList {
    @SerializedName("id")
    private String id;
    @SerializedName("name_ar")
    private String name_ar;

    public String getId() {
        return id;
    }

    public String getName_ar() {
        return name_ar;
    }
}

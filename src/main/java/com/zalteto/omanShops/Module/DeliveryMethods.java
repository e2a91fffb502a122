package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * One delivery method with its cost. method is the value sent as deliveryMethod with the order.
 */
public class DeliveryMethods {
    @SerializedName("method")
    private String method;
    @SerializedName("method_name")
    private String method_name;
    @SerializedName("cost")
    private String cost;
    @SerializedName("logourl")
    private String logourl;

    public String getMethod() {
        return method;
    }

    public String getMethod_name() {
        return method_name;
    }

    public String getCost() {
        return cost;
    }

    public String getLogourl() {
        return logourl;
    }
}

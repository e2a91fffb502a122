package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Delivery methods offered for one city and cart weight. The list is kept in Hawk under
 * "delivery".
 */
public class PriceViaCity {
    @SerializedName("delevery_methods")
    private List<DeliveryMethods> delevery_methods;

    public List<DeliveryMethods> getDelevery_methods() {
        return delevery_methods;
    }
}

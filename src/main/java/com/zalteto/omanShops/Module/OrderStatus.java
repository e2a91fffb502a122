package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The order status lookup parsed under key "10" in LookUpData. Its steps come from the JSON key
 * "value", in the order the order tracking stepper shows them.
 */
public class OrderStatus {
    @SerializedName("value")
    private List<OrderStatusList> orderStatusList;

    public List<OrderStatusList> getOrderStatusList() {
        return orderStatusList;
    }
}

package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * A valid coupon. discount is an amount in the shop currency, as text.
 */
public class Coupon {
    @SerializedName("coupon")
    private String coupon;
    @SerializedName("discount")
    private String discount;

    public String getCoupon() {
        return coupon;
    }

    public String getDiscount() {
        return discount;
    }
}

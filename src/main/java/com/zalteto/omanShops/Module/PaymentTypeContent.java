package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * One payment method of the PaymentType lookup. name is also the value sent as payment_type, and
 * "Thawani" opens the payment page after the order.
 */
public class PaymentTypeContent {
    @SerializedName("name")
    private String name;
    @SerializedName("photo")
    private String photo;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}

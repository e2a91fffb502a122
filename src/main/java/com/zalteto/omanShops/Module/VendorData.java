package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * Delivery and tax settings of the seller whose products are in the cart, kept in Hawk under
 * "vendor_data". delivery_status is "VENDOR" (the seller delivers, cost per city), "ASYAD"
 * (delivery methods priced by city and weight) or "NO" (no delivery).
 */
public class VendorData {
    @SerializedName("delivery_status")
    private String delivery_status;
    /**
     * A fraction such as "0.05", parsed with Double.parseDouble.
     */
    @SerializedName("tax")
    private String tax;
    @SerializedName("delivery_note")
    private String delivery_note;

    public String getDelivery_status() {
        return delivery_status;
    }

    public String getTax() {
        return tax;
    }

    public String getDelivery_note() {
        return delivery_note;
    }
}

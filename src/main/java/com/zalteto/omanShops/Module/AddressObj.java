package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The delivery address of an order. Serializable because OrderDetails is.
 */
public class AddressObj implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("address_tex")
    private String address_tex;

    public String getName() {
        return name;
    }

    public String getAddress_tex() {
        return address_tex;
    }
}

package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * Server reply to saving an address: the new address id.
 */
public class AddUserAddress {
    @SerializedName("address_id")
    private int address_id;

    public int getAddress_id() {
        return address_id;
    }
}

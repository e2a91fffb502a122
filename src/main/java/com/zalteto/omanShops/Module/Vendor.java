package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A seller's page: the seller itself, as the first entry of the "vendor" list, and its products.
 */
public class Vendor {
    @SerializedName("vendor")
    private List<StoreItem> storeItemList;
    @SerializedName("products")
    private List<VendorProducts> vendorProductList;

    public List<StoreItem> getStoreItemList() {
        return storeItemList;
    }

    public List<VendorProducts> getVendorProductList() {
        return vendorProductList;
    }
}

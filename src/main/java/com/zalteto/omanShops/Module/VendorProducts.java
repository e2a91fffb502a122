package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * A product of one seller. typeProduct is "Offer" for an offer, which then shows priceOffer as the
 * new price and price as the old one.
 */
public class VendorProducts {
    @SerializedName("id")
    private String id;
    @SerializedName("typeProduct")
    private String typeProduct;
    /**
     * 1 when the product is in the customer's favourites, 0 otherwise.
     */
    @SerializedName("isFavorite")
    private int isFavorite;
    @SerializedName("name")
    private String name;
    @SerializedName("vendorName")
    private String vendorName;
    @SerializedName("currency")
    private String currency;
    @SerializedName("price")
    private String price;
    @SerializedName("priceOffer")
    private String priceOffer;
    @SerializedName("photo")
    private String photo;

    public String getId() {
        return id;
    }

    public String getTypeProduct() {
        return typeProduct;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getName() {
        return name;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceOffer() {
        return priceOffer;
    }

    public String getPhoto() {
        return photo;
    }
}

package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * A product in offer sections, sub category lists and favourites. typeProduct is "Offer" for an
 * offer, which then shows priceOffer as the new price and price as the old one.
 */
public class SeenProducts {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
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
    /**
     * The average rating as text. Lists parse its first character, or the whole text when it is
     * shorter than three characters, as an int, so it reads like "4" or "4.5".
     */
    @SerializedName("avg")
    private String avg;
    @SerializedName("photo")
    private String photo;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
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

    public String getAvg() {
        return avg;
    }

    public String getPhoto() {
        return photo;
    }
}

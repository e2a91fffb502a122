package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * A product of the home sections. type is the product kind the server sends with it.
 */
public class ProductHome {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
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

    public String getAvg() {
        return avg;
    }

    public String getPhoto() {
        return photo;
    }
}

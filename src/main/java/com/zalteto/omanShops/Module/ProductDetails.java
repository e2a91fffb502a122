package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One product as the details screen shows it: its pictures, prices, option groups, its seller's
 * delivery settings, the rating summary and the three suggestion lists. typeProduct is "Offer" for
 * an offer, which then sells at priceOffer with price as the old price.
 */
public class ProductDetails {
    @SerializedName("name")
    private String name;
    @SerializedName("typeProduct")
    private String typeProduct;
    /**
     * 1 when the product is in the customer's favourites, 0 otherwise.
     */
    @SerializedName("isFavorite")
    private int isFavorite;
    @SerializedName("vendor_id")
    private String vendor_id;
    @SerializedName("vendor_name")
    private String vendor_name;
    @SerializedName("main_category")
    private String main_category;
    @SerializedName("sub_category")
    private String sub_category;
    @SerializedName("currency")
    private String currency;
    @SerializedName("price")
    private String price;
    @SerializedName("priceOffer")
    private String priceOffer;
    @SerializedName("description")
    private String description;
    /**
     * The weight of one piece as a number in text, e.g. "300".
     */
    @SerializedName("weight")
    private String weight;
    @SerializedName("photo")
    private String photo;
    /**
     * The pictures for the slider; only each entry's photo is set.
     */
    @SerializedName("photos")
    private ArrayList<Slider> photos;
    @SerializedName("options")
    private List<OptionOrder> options;
    @SerializedName("vendor_data")
    private VendorData vendor_data;
    /**
     * The average rating as text, like "4" or "4.5".
     */
    @SerializedName("avg")
    private String avg;
    @SerializedName("rate_count")
    private int rate_count;
    /**
     * How many ratings gave 1, 2, 3, 4 and 5 stars, in that order.
     */
    @SerializedName("rate_counts")
    private List<Integer> rate_counts;
    @SerializedName("similar_products")
    private List<SeenProducts> similar_products;
    @SerializedName("liked_products")
    private List<SeenProducts> liked_products;
    @SerializedName("vendor_products")
    private List<SeenProducts> vendor_products;

    public String getName() {
        return name;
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

    public String getVendor_id() {
        return vendor_id;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public String getMain_category() {
        return main_category;
    }

    public String getSub_category() {
        return sub_category;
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

    public String getDescription() {
        return description;
    }

    public String getWeight() {
        return weight;
    }

    public String getPhoto() {
        return photo;
    }

    public ArrayList<Slider> getPhotos() {
        return photos;
    }

    public List<OptionOrder> getOptions() {
        return options;
    }

    public VendorData getVendor_data() {
        return vendor_data;
    }

    public String getAvg() {
        return avg;
    }

    public int getRate_count() {
        return rate_count;
    }

    public List<Integer> getRate_counts() {
        return rate_counts;
    }

    public List<SeenProducts> getSimilar_products() {
        return similar_products;
    }

    public List<SeenProducts> getLiked_products() {
        return liked_products;
    }

    public List<SeenProducts> getVendor_products() {
        return vendor_products;
    }
}

package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One line of the local cart, kept as a Gson list in mSharedPreferences. price is the unit price
 * and total is price times quantity; the cart screen edits quantity, price and total in place.
 */
public class CartModel {
    @SerializedName("name")
    private String name;
    @SerializedName("product_id")
    private String product_id;
    @SerializedName("price")
    private double price;
    @SerializedName("quantity")
    private int quantity;
    /**
     * The chosen options, one OptionArray (option type id, chosen value id) per choice.
     */
    @SerializedName("option")
    private List<OptionArray> option;
    @SerializedName("total")
    private double total;
    /**
     * The line's weight as text, summed with Float.parseFloat, so it must be a number.
     */
    @SerializedName("weight")
    private String weight;
    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("currency")
    private String currency;
    @SerializedName("photo")
    private String photo;

    public CartModel(String name, String product_id, double price, int quantity, List<OptionArray> option, double total, String weight, String categoryName, String currency, String photo) {
        this.name = name;
        this.product_id = product_id;
        this.price = price;
        this.quantity = quantity;
        this.option = option;
        this.total = total;
        this.weight = weight;
        this.categoryName = categoryName;
        this.currency = currency;
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public List<OptionArray> getOption() {
        return option;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getWeight() {
        return weight;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPhoto() {
        return photo;
    }
}

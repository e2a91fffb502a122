package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One cart line as the order and coupon requests send it: Gson writes the list of these into the
 * "cart" field.
 */
public class AddOrder {
    @SerializedName("name")
    private String name;
    @SerializedName("product_id")
    private String product_id;
    @SerializedName("price")
    private double price;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("option")
    private List<OptionArray> option;
    @SerializedName("total")
    private double total;

    public AddOrder(String name, String product_id, double price, int quantity, List<OptionArray> option, double total) {
        this.name = name;
        this.product_id = product_id;
        this.price = price;
        this.quantity = quantity;
        this.option = option;
        this.total = total;
    }
}

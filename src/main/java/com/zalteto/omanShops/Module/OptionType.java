/*
 * Holds one choice of an option group parsed from JSON: ids, name, product id, added price and a
 * default flag, all as strings. A local isSelected flag sits alongside them.
 */
package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

public class OptionType {

    @SerializedName("id")
    private String id;
    @SerializedName("id_option_type")
    private String id_option_type;
    @SerializedName("name")
    private String name;
    @SerializedName("product_id")
    private String product_id;
    /**
     * The added price arrives as a string, so any arithmetic on it needs parsing first.
     */
    @SerializedName("price_added")
    private String price_added;
    /**
     * Like OptionOrder's flags, isDefault is text rather than a boolean.
     */
    @SerializedName("isDefault")
    private String isDefault;

    private boolean isSelected;

    public OptionType(String id, String id_option_type, String name, String product_id, String price_added, String isDefault, boolean isSelected) {
        this.id = id;
        this.id_option_type = id_option_type;
        this.name = name;
        this.product_id = product_id;
        this.price_added = price_added;
        this.isDefault = isDefault;
        this.isSelected = isSelected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId_option_type() {
        return id_option_type;
    }

    public void setId_option_type(String id_option_type) {
        this.id_option_type = id_option_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getPrice_added() {
        return price_added;
    }

    public void setPrice_added(String price_added) {
        this.price_added = price_added;
    }

    /**
     * Follows the bean naming for booleans, so the accessors are isSelected and setSelected rather
     * than get/set names.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}

package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A main category with its sub categories. Serializable because Category, which holds it, travels
 * in a Bundle.
 */
public class MainCategory implements Serializable {
    @SerializedName("category_id")
    private String category_id;
    @SerializedName("category_name")
    private String category_name;
    @SerializedName("category_photo")
    private String category_photo;
    @SerializedName("sub_categories")
    private List<SubCategory> subCategoryList;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_photo() {
        return category_photo;
    }

    public List<SubCategory> getSubCategoryList() {
        return subCategoryList;
    }
}

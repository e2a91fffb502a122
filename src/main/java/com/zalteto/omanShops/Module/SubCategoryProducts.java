package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The products of one sub category, with the names of the sub category and of its main category.
 */
public class SubCategoryProducts {
    @SerializedName("main_category")
    private String mainCategory;
    @SerializedName("sub_category")
    private String subCategory;
    @SerializedName("products")
    private List<SeenProducts> products;

    public String getMainCategory() {
        return mainCategory;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public List<SeenProducts> getProducts() {
        return products;
    }
}

/*
 * Same single mapping of "main_category" to a MainCategory as Category, but not Serializable, so
 * it cannot be passed as a Serializable extra.
 */
package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

public class CategoryData {
    @SerializedName("main_category")
    private MainCategory mainCategory;

    public CategoryData(MainCategory mainCategory) {
        this.mainCategory = mainCategory;
    }

    public MainCategory getMainCategory() {
        return mainCategory;
    }

    public void setMainCategory(MainCategory mainCategory) {
        this.mainCategory = mainCategory;
    }
}

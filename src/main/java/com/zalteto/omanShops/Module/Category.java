/*
 * Wraps one MainCategory read from the "main_category" key; HomeModel's category list holds these,
 * and Serializable lets it be written out only if MainCategory can be too.
 */
package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {
    @SerializedName("main_category")
    private MainCategory mainCategory;

    public Category( MainCategory mainCategory) {
        this.mainCategory = mainCategory;
    }

    public MainCategory getMainCategory() {
        return mainCategory;
    }

    public void setMainCategory(MainCategory mainCategory) {
        this.mainCategory = mainCategory;
    }
}

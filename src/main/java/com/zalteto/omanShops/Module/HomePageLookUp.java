package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * The home page lookup parsed under key "6" in LookUpData. Its HomeModel comes from the JSON key
 * "value", and the home screen replaces it after a refresh.
 */
public class HomePageLookUp {
    @SerializedName("value")
    private HomeModel homeModel;

    public HomeModel getHomeModel() {
        return homeModel;
    }

    public void setHomeModel(HomeModel homeModel) {
        this.homeModel = homeModel;
    }
}

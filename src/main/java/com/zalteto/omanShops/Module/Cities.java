package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * A city the seller delivers to, with its delivery cost as text. city_id may hold two ids joined
 * by a comma ("12,7"), of which the checkout keeps the first.
 */
public class Cities {
    @SerializedName("city_id")
    private String city_id;
    @SerializedName("city")
    private String city;
    @SerializedName("cost")
    private String cost;

    public Cities(String city_id, String city, String cost) {
        this.city_id = city_id;
        this.city = city;
        this.cost = cost;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity() {
        return city;
    }

    public String getCost() {
        return cost;
    }

    /**
     * The city spinner's ArrayAdapter shows each item through toString, so this is the city name.
     */
    @Override
    public String toString() {
        return city;
    }
}

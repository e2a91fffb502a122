package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * One customer's rating of a product. rate is text such as "4" or "3.5"; myRate marks the current
 * customer's own rating.
 */
public class Rating {
    @SerializedName("rate")
    private String rate;
    @SerializedName("full_name")
    private String full_name;
    @SerializedName("date")
    private String date;
    @SerializedName("comment")
    private String comment;
    @SerializedName("isMyRate")
    private boolean myRate;

    public String getRate() {
        return rate;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getDate() {
        return date;
    }

    public String getComment() {
        return comment;
    }

    public boolean isMyRate() {
        return myRate;
    }
}

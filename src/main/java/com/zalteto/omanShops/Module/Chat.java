package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * One chat message. type is "sent" for the customer's own messages and must not be null.
 */
public class Chat {
    @SerializedName("type")
    private String type;
    @SerializedName("msg")
    private String msg;
    @SerializedName("date")
    private String date;
    @SerializedName("photo")
    private String photo;

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public String getDate() {
        return date;
    }

    public String getPhoto() {
        return photo;
    }
}

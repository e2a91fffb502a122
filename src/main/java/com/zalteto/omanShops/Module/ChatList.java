package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * One conversation in the chat list: the other side (to_id, full_name, photo), the product it is
 * about and its last message.
 */
public class ChatList {
    @SerializedName("to_id")
    private String to_id;
    @SerializedName("product_id")
    private String product_id;
    @SerializedName("full_name")
    private String full_name;
    @SerializedName("photo")
    private String photo;
    @SerializedName("msg")
    private String msg;
    @SerializedName("date")
    private String date;

    public String getTo_id() {
        return to_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getMsg() {
        return msg;
    }

    public String getDate() {
        return date;
    }
}

package com.zalteto.omanShops.Module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every API reply: status tells success, msg carries the server's message and data
 * the payload, whose type T comes from the Call the reply belongs to.
 */
public class ResultAPIModel<T> {
    @Expose
    @SerializedName("status")
    public boolean status;
    @Expose
    @SerializedName("msg")
    public String msg;
    @Expose
    @SerializedName("data")
    public T data;
}

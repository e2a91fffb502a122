/*
 * Gson target for an error response body with status, data, http_code and msg; msg is read into
 * message, the field OrdersFragment shows in a toast.
 */
package com.zalteto.omanShops.Module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorModel {
    @Expose
    @SerializedName("status")
    public boolean status;
    @Expose
    @SerializedName("data")
    public Object data;
    @Expose
    @SerializedName("http_code")
    public int http_code;
    @Expose
    @SerializedName("msg")
    public String message;

}

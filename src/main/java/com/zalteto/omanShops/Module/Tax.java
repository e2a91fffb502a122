package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * One text lookup section (tax, privacy, about, currency, delivery, terms). Its content comes from
 * the JSON key "value" as a string; the tax is a fraction such as "0.05" and is parsed with
 * Float.parseFloat.
 */
public class Tax {
    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}

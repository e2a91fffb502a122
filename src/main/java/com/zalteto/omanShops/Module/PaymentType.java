/*
 * Holds the payment section that LookUpData maps from key "11": an id, a name, a
 * fulldescription_ar text and a list of PaymentTypeContent entries.
 */
package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentType {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("fulldescription_ar")
    private String fulldescription_ar;
    /**
     * The JSON key is "value", so the field and its accessors do not match the key. To follow a
     * different key, change the annotation, not the field name.
     */
    @SerializedName("value")
    private List<PaymentTypeContent> paymentTypeContentList;

    public PaymentType(String id, String name, String fulldescription_ar, List<PaymentTypeContent> paymentTypeContentList) {
        this.id = id;
        this.name = name;
        this.fulldescription_ar = fulldescription_ar;
        this.paymentTypeContentList = paymentTypeContentList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PaymentTypeContent> getPaymentTypeContentList() {
        return paymentTypeContentList;
    }

    public void setPaymentTypeContentList(List<PaymentTypeContent> paymentTypeContentList) {
        this.paymentTypeContentList = paymentTypeContentList;
    }

    public String getFulldescription_ar() {
        return fulldescription_ar;
    }

    public void setFulldescription_ar(String fulldescription_ar) {
        this.fulldescription_ar = fulldescription_ar;
    }
}

/*
 * Gson-mapped holder for four strings about an order: its number, payment type, a payment URL and
 * a date, with an all-fields constructor and plain getters and setters.
 */
package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

public class AddOrderServer {
    @SerializedName("order_num")
    private String order_num;
    @SerializedName("payment_type")
    private String payment_type;
    /**
     * The Java name differs from the JSON key: Gson fills bill_pay_url from "thawani_url" and
     * writes it back under that key.
     */
    @SerializedName("thawani_url")
    private String bill_pay_url;
    @SerializedName("date")
    private String date;

    public AddOrderServer(String order_num, String payment_type, String bill_pay_url, String date) {
        this.order_num = order_num;
        this.payment_type = payment_type;
        this.bill_pay_url = bill_pay_url;
        this.date = date;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getBill_pay_url() {
        return bill_pay_url;
    }

    public void setBill_pay_url(String bill_pay_url) {
        this.bill_pay_url = bill_pay_url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

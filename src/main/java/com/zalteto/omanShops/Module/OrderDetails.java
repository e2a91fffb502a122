/*
 * Holds the full detail of one order parsed from JSON. It covers the user, address id, coordinates
 * and address object, the money breakdown and payment type, and the status code and status name.
 * It also holds vendor data, rated and paid flags, a bill payment link, rating data and the cart
 * lines. Every number and flag is kept as a string, so callers parse before comparing or summing.
 * It implements Serializable and can travel whole as a Serializable extra. That works only if the
 * AddressObj, OrderRateData and Cart objects it holds are serializable too.
 */
package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderDetails implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("order_num")
    private String order_num;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("address_id")
    private String address_id;
    /**
     * Coordinates arrive as strings and need parsing before use with any map or location API.
     */
    @SerializedName("lat")
    private String lat;
    @SerializedName("lon")
    private String lon;
    /**
     * The money fields from here through final_total are strings as received; nothing here checks
     * that final_total agrees with the other parts.
     */
    @SerializedName("tax_value")
    private String tax_value;
    @SerializedName("delivery")
    private String delivery;
    @SerializedName("capone")
    private String capone;
    @SerializedName("discount")
    private String discount;
    @SerializedName("final_total")
    private String final_total;
    @SerializedName("payment_type")
    private String payment_type;
    /**
     * The order state comes under two keys, "status" and "statusName"; each getter returns only
     * its own key's value.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("statusName")
    private String statusName;
    @SerializedName("date")
    private String date;
    @SerializedName("vendorName")
    private String vendorName;
    @SerializedName("vendorPhoto")
    private String vendorPhoto;
    @SerializedName("vendor_id")
    private String vendor_id;
    @SerializedName("vendor_phone")
    private String vendor_phone;
    /**
     * is_rated and is_paid are strings rather than booleans, so callers compare text values.
     */
    @SerializedName("is_rated")
    private String is_rated;
    @SerializedName("is_paid")
    private String is_paid;
    /**
     * The JSON key is "thawani_url" while the field and its accessors are named bill_pay_url.
     * Parsing follows the annotation, so the field can be renamed without touching the key.
     */
    @SerializedName("thawani_url")
    private String bill_pay_url;
    /**
     * A nested object under "address_obj", parsed into AddressObj alongside the flat address_id,
     * lat and lon keys.
     */
    @SerializedName("address_obj")
    private AddressObj address_obj;
    @SerializedName("rate_data")
    private List<OrderRateData> rate_data;
    /**
     * The "cart" key holds the ordered lines as Cart objects; the list stays null when the key is
     * absent.
     */
    @SerializedName("cart")
    private List<Cart> cartList;

    /**
     * Parameters follow field declaration order. The first twenty-two are all strings, so the
     * compiler cannot catch two of them being swapped.
     */
    public OrderDetails(String id, String order_num, String user_id, String address_id, String lat, String lon, String tax_value, String delivery, String capone, String discount, String final_total, String payment_type, String status, String statusName, String date, String vendorName, String vendorPhoto, String vendor_id, String vendor_phone, String is_rated, String is_paid, String bill_pay_url, AddressObj address_obj, List<OrderRateData> rate_data, List<Cart> cartList) {
        this.id = id;
        this.order_num = order_num;
        this.user_id = user_id;
        this.address_id = address_id;
        this.lat = lat;
        this.lon = lon;
        this.tax_value = tax_value;
        this.delivery = delivery;
        this.capone = capone;
        this.discount = discount;
        this.final_total = final_total;
        this.payment_type = payment_type;
        this.status = status;
        this.statusName = statusName;
        this.date = date;
        this.vendorName = vendorName;
        this.vendorPhoto = vendorPhoto;
        this.vendor_id = vendor_id;
        this.vendor_phone = vendor_phone;
        this.is_rated = is_rated;
        this.is_paid = is_paid;
        this.bill_pay_url = bill_pay_url;
        this.address_obj = address_obj;
        this.rate_data = rate_data;
        this.cartList = cartList;
    }

    /**
     * Gson uses this no-arg constructor when parsing, so any key missing from the JSON leaves its
     * field null.
     */
    public OrderDetails() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getTax_value() {
        return tax_value;
    }

    public void setTax_value(String tax_value) {
        this.tax_value = tax_value;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getCapone() {
        return capone;
    }

    public void setCapone(String capone) {
        this.capone = capone;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getFinal_total() {
        return final_total;
    }

    public void setFinal_total(String final_total) {
        this.final_total = final_total;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorPhoto() {
        return vendorPhoto;
    }

    public void setVendorPhoto(String vendorPhoto) {
        this.vendorPhoto = vendorPhoto;
    }

    public String getIs_rated() {
        return is_rated;
    }

    public void setIs_rated(String is_rated) {
        this.is_rated = is_rated;
    }

    public String getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(String is_paid) {
        this.is_paid = is_paid;
    }

    public List<OrderRateData> getRate_data() {
        return rate_data;
    }

    public void setRate_data(List<OrderRateData> rate_data) {
        this.rate_data = rate_data;
    }

    /**
     * Returns the held list itself, so changes made through it show in this object.
     */
    public List<Cart> getCartList() {
        return cartList;
    }

    public void setCartList(List<Cart> cartList) {
        this.cartList = cartList;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
    }

    public String getVendor_phone() {
        return vendor_phone;
    }

    public void setVendor_phone(String vendor_phone) {
        this.vendor_phone = vendor_phone;
    }

    /**
     * Returns the value parsed from the "thawani_url" key.
     */
    public String getBill_pay_url() {
        return bill_pay_url;
    }

    public void setBill_pay_url(String bill_pay_url) {
        this.bill_pay_url = bill_pay_url;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * May be null even when address_id is set, since each comes from its own key.
     */
    public AddressObj getAddress_obj() {
        return address_obj;
    }

    public void setAddress_obj(AddressObj address_obj) {
        this.address_obj = address_obj;
    }
}

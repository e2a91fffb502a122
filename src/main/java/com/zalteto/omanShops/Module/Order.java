/*
 * Carries one order summary, parsed from JSON through the annotated keys and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same sequence, because a parcel stores values by position and has no keys. The
 * rate_data list goes last in both. The JSON constructor takes its arguments in a different order,
 * with rate_data before total.
 */
package com.zalteto.omanShops.Module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Order implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("order_num")
    private String order_num;
    @SerializedName("day")
    private String day;
    @SerializedName("date")
    private String date;
    @SerializedName("status")
    private String status;
    @SerializedName("vendor")
    private String vendor;
    @SerializedName("photo")
    private String photo;
    @SerializedName("is_paid")
    private String is_paid;
    @SerializedName("is_rated")
    private String is_rated;
    @SerializedName("total")
    private String total;
    @SerializedName("rate_data")
    private List<OrderRateData> rate_data;

    /**
     * Ten of the eleven parameters are strings, so a swapped argument compiles silently; here
     * total comes after rate_data.
     */
    public Order(String id, String order_num, String day,String date, String status, String vendor, String photo, String is_paid, String is_rated, List<OrderRateData> rate_data, String total) {
        this.id = id;
        this.order_num = order_num;
        this.day = day;
        this.date = date;
        this.status = status;
        this.vendor = vendor;
        this.photo = photo;
        this.is_paid = is_paid;
        this.is_rated = is_rated;
        this.rate_data = rate_data;
        this.total = total;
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

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(String is_paid) {
        this.is_paid = is_paid;
    }

    public String getIs_rated() {
        return is_rated;
    }

    public void setIs_rated(String is_rated) {
        this.is_rated = is_rated;
    }

    public List<OrderRateData> getRate_data() {
        return rate_data;
    }

    public void setRate_data(List<OrderRateData> rate_data) {
        this.rate_data = rate_data;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. A new field must go in at
     * the same position in both methods, or every later value shifts.
     */
    public Order(Parcel in) {
        id = in.readString();
        order_num = in.readString();
        day = in.readString();
        date = in.readString();
        status = in.readString();
        vendor = in.readString();
        photo = in.readString();
        is_paid = in.readString();
        is_rated = in.readString();
        total = in.readString();
        // readList fills an existing list rather than returning one, so a fresh ArrayList is made
        // first. The class loader lets the parcel rebuild the OrderRateData items, which must be a
        // type Parcel.writeList can write. A list that was null when written comes back empty.
        rate_data = new ArrayList<>();
        in.readList(rate_data, OrderRateData.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeString accepts null, and readString returns null for such an entry.
        dest.writeString(id);
        dest.writeString(order_num);
        dest.writeString(day);
        dest.writeString(date);
        dest.writeString(status);
        dest.writeString(vendor);
        dest.writeString(photo);
        dest.writeString(is_paid);
        dest.writeString(is_rated);
        dest.writeString(total);
        dest.writeList(rate_data);

    }



    /**
     * Android finds this public static field by the exact name CREATOR to rebuild an Order from a
     * parcel; it delegates to the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}

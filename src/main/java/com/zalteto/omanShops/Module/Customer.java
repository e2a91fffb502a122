/*
 * User record that Gson fills from the listed JSON keys and that Realm can store, since it extends
 * RealmObject. All thirteen fields are Strings with plain getters and setters.
 */
package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Once an instance is managed by Realm, its setters must run inside a write transaction and it may
 * only be used on the thread that obtained it; instances built with a constructor are unmanaged
 * until copied into Realm.
 */
public class Customer extends RealmObject {
    @SerializedName("id")
    private String id;

    @SerializedName("fname")
    private String fname;

    @SerializedName("lname")
    private String lname;

    @SerializedName("username")
    private String username;

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    @SerializedName("photo")
    private String photo;

    @SerializedName("status")
    private String status;

    @SerializedName("date")
    private String date;

    @SerializedName("phone")
    private String phone;

    @SerializedName("token")
    private String token;

    @SerializedName("userType")
    private String userType;
    /**
     * Kept as its own field; nothing here derives it from fname and lname.
     */
    @SerializedName("full_name")
    private String full_name;

    /**
     * Every argument is a String, in the order id, fname, lname, username, email, password, photo,
     * status, date, phone, token, userType, full_name, so swapped arguments still compile.
     */
    public Customer(String id, String fname, String lname, String username, String email, String password, String photo, String status, String date, String phone, String token,String userType,String full_name) {
        this.id = id;
        this.fname = fname;
        this.lname = lname;
        this.username = username;
        this.email = email;
        this.password = password;
        this.photo = photo;
        this.status = status;
        this.date = date;
        this.phone = phone;
        this.token = token;
        this.userType = userType;
        this.full_name = full_name;
    }

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public Customer() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }
}

/*
 * Stores state in one private SharedPreferences file, each value under its own key, with lists and
 * objects turned into JSON by Gson. Every method that takes a Context reopens that file into the
 * settings field, and setters also keep the editor in a field, then write with apply, which
 * updates the in-memory values at once and saves to disk in the background. The two delete methods
 * without a Context use whatever settings an earlier call left, so a Context-taking call must come
 * first on the same instance. Unwritten keys read back as a fixed default per getter.
 */
package com.zalteto.omanShops.DataBase;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Module.CartModel;
import com.zalteto.omanShops.Module.CategoryData;
import com.zalteto.omanShops.Module.HomeModel;
import com.zalteto.omanShops.Module.LookUpData;
import com.zalteto.omanShops.Module.OrderForApi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class mSharedPreferences {

    /**
     * Refreshed by each Context-taking call; it stays null until the first such call.
     */
    private SharedPreferences settings;
    /**
     * Last editor opened by a setter; each setter opens a fresh one before writing.
     */
    private SharedPreferences.Editor editor;
    /**
     * Name of the preferences file; deleteAllSharedPreferences empties every key in it, tokens and
     * language included.
     */
    private static final String PREFS_NAME = "TARWEEJ";
    private static final String ITEMS = "ITEMS";
    private static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    private static final String COUNT_FOR_BASKET = "COUNT_FOR_BASKET";
    private static final String ORDER_NUM = "ORDER_NUM";
    private static final String POSITION = "POSITION";
    private static final String LONGITUDE = "LONGITUDE";
    private static final String LANGUAGE = "LANGUAGE";
    private static final String ORDER = "ORDER";
    private static final String ORDER_OBJECT = "ORDER_OBJECT";
    private static final String TOKEN_USER_SERVER = "TOKEN_USER_SERVER";
    private static final String HOME_OBJECT = "HOME_OBJECT";
    private static final String LATITUDE = "LATITUDE";
    private static final String LOOK_UP_DATA = "LOOK_UP_DATA";
    private static final String CATEGORY_ID = "CATEGORY_ID";
    /**
     * LAT and LNG hold map coordinates as floats, apart from LATITUDE and LONGITUDE; LONGITUDE
     * holds a boolean.
     */
    private static final String LAT = "LAT";
    private static final String LNG = "LNG";
    private static final String ADDRESS_ID = "ADDRESS_ID";
    private static final String TOTAL_PRICE = "TOTAL_PRICE";
    private static final String FINAL_TOTAL_PRICE = "FINAL_TOTAL_PRICE";
    private static final String COUPON = "COUPON";
    private static final String DISCOUNT = "DISCOUNT";
    private static final String VENDOR_ID = "VENDOR_ID";


    /**
     * One Gson instance serves every conversion in both directions.
     */
    private Gson gson = new Gson();
    /**
     * Last list returned by getOrders; each call replaces it with a new list, and callers get the
     * same object the field holds.
     */
    private List<CartModel> addOrderList;
    private List<CategoryData> categoryDataList;

    /**
     * Reads settings left by an earlier Context-taking call on this instance. On a fresh instance
     * it is still null. Removes the cart list, pending order object, vendor id, coupon and
     * discount, but leaves totals and address id.
     */
    public void deleteSharedPreferencesLaterOrder() {
        settings.edit().remove(ORDER).apply();
        settings.edit().remove(ORDER_OBJECT).apply();
        settings.edit().remove(VENDOR_ID).apply();
        settings.edit().remove(COUPON).apply();
        settings.edit().remove(DISCOUNT).apply();

    }

    /**
     * Removes the literal key "ITEM_ORDER"; as with the method above, settings must already be set
     * by a Context-taking call.
     */
    public void deleteShared() {
        settings.edit().remove("ITEM_ORDER").apply();


    }

    public void deleteAllSharedPreferences(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        // clear() then apply() drops every key in the file, so all getters fall back to their
        // defaults afterward.
        editor.clear().apply();

    }

    public void saveCategories(Context mContext, List<CategoryData> items) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        // The whole list is stored as one JSON string, so saving replaces any earlier list rather
        // than adding to it.
        String jsonItems = gson.toJson(items);
        editor.putString(ITEMS, jsonItems);
        editor.apply();
    }

    public List<CategoryData> getCategories(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String jsonItems = settings.getString(ITEMS, null);
        // A missing key yields a new empty list; a stored JSON "null", written when items was
        // null, would come back as null.
        if (jsonItems == null) {
            categoryDataList = new ArrayList<>();
        } else {
            // The anonymous TypeToken subclass keeps the List<CategoryData> element type that
            // erasure would drop, so Gson builds CategoryData objects instead of maps.
            Type type = new TypeToken<List<CategoryData>>() {
            }.getType();
            categoryDataList = gson.fromJson(jsonItems, type);
        }
        return categoryDataList;

    }


    public void saveTokenUserServer(Context mContext, String token) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(TOKEN_USER_SERVER, token);
        editor.apply();
    }

    public String getTokenUserServer(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns null, not an empty string, when no server token was saved.
        return settings.getString(TOKEN_USER_SERVER, null);

    }


    public void setLanguage(Context mContext, String lang) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(LANGUAGE, lang);
        editor.apply();
    }

    public String getLanguage(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Empty string when no language was set.
        return settings.getString(LANGUAGE, "");

    }


    public void saveFcmToken(Context mContext, String token) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        // The FCM token is stored under ACCESS_TOKEN, separate from the server token under
        // TOKEN_USER_SERVER.
        editor.putString(ACCESS_TOKEN, token);
        editor.apply();
    }

    public String getFcmToken(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(ACCESS_TOKEN, null);

    }

    public void setAddress(Context mContext, String address) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        // The address text is kept under the COUNT_FOR_BASKET key, which getAddress reads back.
        editor.putString(COUNT_FOR_BASKET, address);
        editor.apply();
    }

    public String getAddress(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(COUNT_FOR_BASKET, "");

    }


    public void setOrderNum(Context mContext, String orderNum) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(ORDER_NUM, orderNum);
        editor.apply();
    }

    public String getOrderNum(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(ORDER_NUM, "");

    }


    public void setLongitude(Context mContext, boolean isOpenLongitude) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        // Stores a boolean under LONGITUDE, unrelated to the float kept under LNG.
        editor.putBoolean(LONGITUDE, isOpenLongitude);
        editor.apply();
    }

    public boolean getLongitude(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(LONGITUDE, false);

    }


    public void setPosition(Context mContext, int position) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putInt(POSITION, position);
        editor.apply();
    }

    public int getPosition(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // -1 when no position was saved, a value no list index can take.
        return settings.getInt(POSITION, -1);

    }


    public void setCategoryId(Context mContext, String categoryId) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(CATEGORY_ID, categoryId);
        editor.apply();
    }

    public String getCategoryId(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(CATEGORY_ID, "");

    }

    public void saveHomeObject(Context mContext, HomeModel homeModel) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();

        // toJson of a null homeModel stores the text "null", which getHomeObject turns back into
        // null.
        String jsonItems = gson.toJson(homeModel);


        editor.putString(HOME_OBJECT, jsonItems);
        editor.apply();
    }

    public HomeModel getHomeObject(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // With no stored value the empty string reaches fromJson, which returns null, so callers
        // get a null HomeModel.
        String jsonItems = settings.getString(HOME_OBJECT, "");
        return gson.fromJson(jsonItems, HomeModel.class);

    }


    public void saveOrder(Context mContext, List<CartModel> items) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        editor = settings.edit();
        String jsonItems = gson.toJson(items);
        editor.putString(ORDER, jsonItems);
        editor.apply();
    }


    public List<CartModel> getOrders(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Same scheme as getCategories: an absent key gives a new empty list, stored JSON gives a
        // CartModel list through the TypeToken.
        String jsonItems = settings.getString(ORDER, null);
        if (jsonItems == null) {

            addOrderList = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<CartModel>>() {
            }.getType();
            addOrderList = gson.fromJson(jsonItems, type);

        }

        return addOrderList;


    }

    /**
     * The order object lives under ORDER_OBJECT, apart from the cart list under ORDER.
     */
    public void saveOrderObject(Context mContext, OrderForApi orderForApi) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        editor = settings.edit();
        String jsonItems = gson.toJson(orderForApi);
        editor.putString(ORDER_OBJECT, jsonItems);
        editor.apply();
    }

    public OrderForApi getOrderObject(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        String jsonItems = settings.getString(ORDER_OBJECT, "");
        // An unsaved order object yields null, since fromJson returns null for the empty default.
        return gson.fromJson(jsonItems, OrderForApi.class);
    }

    public void saveLookUpData(Context mContext, LookUpData lookUpData) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        editor = settings.edit();
        String jsonItems = gson.toJson(lookUpData);
        editor.putString(LOOK_UP_DATA, jsonItems);
        editor.apply();
    }

    public LookUpData getLookUpData(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        String jsonItems = settings.getString(LOOK_UP_DATA, "");
        // Likewise null until saveLookUpData has run.
        return gson.fromJson(jsonItems, LookUpData.class);
    }


    public void setlat(Context mContext, float latfromMap) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putFloat(LAT, latfromMap);
        editor.apply();
    }

    public float getlat(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // -1 marks a coordinate never set; getlng uses the same default.
        return settings.getFloat(LAT, -1);

    }


    public void setlng(Context mContext, float lngfromMap) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putFloat(LNG, lngfromMap);
        editor.apply();
    }

    public float getlng(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getFloat(LNG, -1);

    }

    /**
     * The address id is kept as an int, while vendor and category ids are kept as strings.
     */
    public void setAddressId(Context mContext, int addressId) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putInt(ADDRESS_ID, addressId);
        editor.apply();
    }

    public int getAddressId(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // -1 when no address id was saved.
        return settings.getInt(ADDRESS_ID, -1);

    }


    public void setTotalPrice(Context mContext, float totalPrice) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putFloat(TOTAL_PRICE, totalPrice);
        editor.apply();
    }

    public float getTotalPrice(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Prices default to -1, so a stored 0 and an unset price read back differently.
        return settings.getFloat(TOTAL_PRICE, -1);

    }


    public void setFinalTotalPrice(Context mContext, float finalTotalPrice) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putFloat(FINAL_TOTAL_PRICE, finalTotalPrice);
        editor.apply();
    }

    public float getFinalTotalPrice(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Same -1 default as getTotalPrice; the final total is stored on its own and not derived
        // from the total here.
        return settings.getFloat(FINAL_TOTAL_PRICE, -1);

    }


    public void setVendorId(Context mContext, String vendorId) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(VENDOR_ID, vendorId);
        editor.apply();
    }

    public String getVendorId(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Empty string after deleteSharedPreferencesLaterOrder, which removes this key.
        return settings.getString(VENDOR_ID, "");

    }

    public void setCoupon(Context mContext, String coupon) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(COUPON, coupon);
        editor.apply();
    }

    public String getCoupon(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Coupon and discount are kept as strings, and both read back empty after
        // deleteSharedPreferencesLaterOrder.
        return settings.getString(COUPON, "");

    }

    public void setDiscount(Context mContext, String discount) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(DISCOUNT, discount);
        editor.apply();
    }

    public String getDiscount(Context mContext) {
        settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(DISCOUNT, "");

    }


}

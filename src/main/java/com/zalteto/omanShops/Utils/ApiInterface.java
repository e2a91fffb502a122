/*
 * Declares the backend calls as Retrofit methods, and Retrofit builds the implementation from
 * their annotations. Every method but updateProfile takes one Map, whose non-null entries
 * ApiClient's converter writes as form fields; updateProfile sends multipart parts instead. Gson
 * reads each reply into a ResultAPIModel whose type argument fixes the class of data. Methods that
 * return the raw ResultAPIModel leave data untyped, so their callers can rely only on status and
 * msg. Callbacks of enqueued calls run on the main thread through ApiClient's executor.
 */
package com.zalteto.omanShops.Utils;

import com.zalteto.omanShops.Module.AddOrderServer;
import com.zalteto.omanShops.Module.AddUserAddress;
import com.zalteto.omanShops.Module.Category;
import com.zalteto.omanShops.Module.Chat;
import com.zalteto.omanShops.Module.ChatList;
import com.zalteto.omanShops.Module.Cities;
import com.zalteto.omanShops.Module.Coupon;
import com.zalteto.omanShops.Module.Customer;
import com.zalteto.omanShops.Module.HomeModel;
import com.zalteto.omanShops.Module.LookUpData;
import com.zalteto.omanShops.Module.Notification;
import com.zalteto.omanShops.Module.Order;
import com.zalteto.omanShops.Module.OrderDetails;
import com.zalteto.omanShops.Module.PriceViaCity;
import com.zalteto.omanShops.Module.ProductDetails;
import com.zalteto.omanShops.Module.ProductHome;
import com.zalteto.omanShops.Module.Rating;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.Module.SeenProducts;
import com.zalteto.omanShops.Module.StoreItem;
import com.zalteto.omanShops.Module.SubCategory;
import com.zalteto.omanShops.Module.SubCategoryProducts;
import com.zalteto.omanShops.Module.UserAddress;
import com.zalteto.omanShops.Module.Vendor;
import com.zalteto.omanShops.Module.VendorProducts;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The backend's methods. Each is a POST to its own name, relative to ApiClient's base address; a
 * map body goes out as form fields (see ApiClient).
 */
public interface ApiInterface {

    // start-up lookups and home page
    @POST("lookUpData")
    Call<ResultAPIModel<LookUpData>> lookUpData(@Body Map<String, Object> map);

    /**
     * The whole home page arrives as one HomeModel object in data.
     */
    @POST("homePage")
    Call<ResultAPIModel<HomeModel>> homePage(@Body Map<String, Object> map);

    // account
    @POST("register")
    Call<ResultAPIModel> register(@Body Map<String, Object> map);

    /**
     * Raw ResultAPIModel, so only status and msg of the reply are typed; the same holds for the
     * other untyped calls below.
     */
    @POST("rememberPassword")
    Call<ResultAPIModel> rememberPassword(@Body Map<String, Object> map);

    @POST("setNewPassword")
    Call<ResultAPIModel> setNewPassword(@Body Map<String, Object> map);

    /**
     * The customer's data comes as a list of Customer, while login returns a single Customer.
     */
    @POST("viewUserData")
    Call<ResultAPIModel<List<Customer>>> viewUserData(@Body Map<String, Object> map);

    /**
     * Multipart, not a form: each RequestBody goes out as its own named part, and photo is a
     * ready-made part that carries its own name and file, so ApiClient's Map converter plays no
     * role here.
     */
    @Multipart
    @POST("updateProfile")
    Call<ResultAPIModel> updateProfile(@Part("api_data") RequestBody apiData,
                                       @Part("lang") RequestBody lang,
                                       @Part("email") RequestBody email,
                                       @Part("token") RequestBody token,
                                       @Part("full_name") RequestBody fullName,
                                       @Part("phone") RequestBody phone,
                                       @Part MultipartBody.Part photo);

    /**
     * As with register, only status and msg of the reply are typed.
     */
    @POST("editPassword")
    Call<ResultAPIModel> editPassword(@Body Map<String, Object> map);

    // categories and products
    @POST("searchMainCategorysApi")
    Call<ResultAPIModel<List<Category>>> searchMainCategorysApi(@Body Map<String, Object> map);

    /**
     * Returns the matching sub categories as a plain list in data.
     */
    @POST("searchSubCategorysApi")
    Call<ResultAPIModel<List<SubCategory>>> searchSubCategorysApi(@Body Map<String, Object> map);

    /**
     * viewProducts, searchProductsApi and filterProducts share the SubCategoryProducts payload, so
     * the same code can read any of the three replies, category names included.
     */
    @POST("viewProducts")
    Call<ResultAPIModel<SubCategoryProducts>> viewProducts(@Body Map<String, Object> map);

    @POST("searchProductsApi")
    Call<ResultAPIModel<SubCategoryProducts>> searchProductsApi(@Body Map<String, Object> map);

    @POST("filterProducts")
    Call<ResultAPIModel<SubCategoryProducts>> filterProducts(@Body Map<String, Object> map);

    // stores
    @POST("stores")
    Call<ResultAPIModel<List<StoreItem>>> stores(@Body Map<String, Object> map);

    /**
     * Returns the same StoreItem list shape as stores.
     */
    @POST("searchStoresApi")
    Call<ResultAPIModel<List<StoreItem>>> searchStoresApi(@Body Map<String, Object> map);

    /**
     * data is one Vendor, which holds the seller as the first entry of its vendor list, next to
     * its products.
     */
    @POST("getVendor")
    Call<ResultAPIModel<Vendor>> getVendor(@Body Map<String, Object> map);

    /**
     * Unlike getVendor, filtered results come as a bare VendorProducts list without the seller
     * entry.
     */
    @POST("filterProductsVendor")
    Call<ResultAPIModel<List<VendorProducts>>> filterProductsVendor(@Body Map<String, Object> map);

    // favorites
    @POST("addToFavorites")
    Call<ResultAPIModel> addToFavorites(@Body Map<String, Object> map);

    /**
     * Counterpart of addToFavorites; only status and msg of the reply are typed.
     */
    @POST("removeFromFavorites")
    Call<ResultAPIModel> removeFromFavorites(@Body Map<String, Object> map);

    /**
     * Favourites reuse SeenProducts, the class the sub category lists use.
     */
    @POST("viewAllFavorite")
    Call<ResultAPIModel<List<SeenProducts>>> viewAllFavorite(@Body Map<String, Object> map);

    /**
     * Returns the same SeenProducts list shape as viewAllFavorite.
     */
    @POST("searchFavoriteApi")
    Call<ResultAPIModel<List<SeenProducts>>> searchFavoriteApi(@Body Map<String, Object> map);

    // addresses and delivery
    @POST("addUserAddress")
    Call<ResultAPIModel<AddUserAddress>> addUserAddress(@Body Map<String, Object> map);

    @POST("deleteAddressUser")
    Call<ResultAPIModel> deleteAddressUser(@Body Map<String, Object> map);

    /**
     * Each UserAddress keeps lat, lon and id as text, for the caller to parse.
     */
    @POST("viewUserAddresses")
    Call<ResultAPIModel<List<UserAddress>>> viewUserAddresses(@Body Map<String, Object> map);

    @POST("getCitiesList")
    Call<ResultAPIModel<List<Cities>>> getCitiesList(@Body Map<String, Object> map);

    /**
     * Returns one PriceViaCity object, not a list, for the chosen city.
     */
    @POST("getPriceListViaCityID")
    Call<ResultAPIModel<PriceViaCity>> getPriceListViaCityID(@Body Map<String, Object> map);

    // checkout and orders
    @POST("checkCoupon")
    Call<ResultAPIModel<Coupon>> checkCoupon(@Body Map<String, Object> map);

    /**
     * Placing an order answers with a list of AddOrderServer in data, not a single object.
     */
    @POST("addOrder")
    Call<ResultAPIModel<List<AddOrderServer>>> addOrder(@Body Map<String, Object> map);

    @POST("viewOrdersUser")
    Call<ResultAPIModel<List<Order>>> viewOrdersUser(@Body Map<String, Object> map);

    /**
     * Shares the Order list shape of viewOrdersUser.
     */
    @POST("searchOrdersApi")
    Call<ResultAPIModel<List<Order>>> searchOrdersApi(@Body Map<String, Object> map);

    // notifications
    @POST("notification")
    Call<ResultAPIModel<List<Notification>>> notification(@Body Map<String, Object> map);

    /**
     * Same Notification list shape as notification.
     */
    @POST("searchNotificationsApi")
    Call<ResultAPIModel<List<Notification>>> searchNotificationsApi(@Body Map<String, Object> map);

    @POST("clearNotifications")
    Call<ResultAPIModel> clearNotifications(@Body Map<String, Object> map);

    // chats
    @POST("chatList")
    Call<ResultAPIModel<List<ChatList>>> chatList(@Body Map<String, Object> map);

    /**
     * Same ChatList list shape as chatList.
     */
    @POST("searchChatsApi")
    Call<ResultAPIModel<List<ChatList>>> searchChatsApi(@Body Map<String, Object> map);

    @POST("deleteChat")
    Call<ResultAPIModel> deleteChat(@Body Map<String, Object> map);

    // log in (LoginFragment)
    @POST("login")
    Call<ResultAPIModel<Customer>> login(@Body Map<String, Object> map);

    // chat conversation (ChatMsgActivity)
    @POST("viewChat")
    Call<ResultAPIModel<List<Chat>>> viewChat(@Body Map<String, Object> map);

    /**
     * Answers with a single Chat in data, while viewChat returns a list.
     */
    @POST("sendMessage")
    Call<ResultAPIModel<Chat>> sendMessage(@Body Map<String, Object> map);

    // home search (HomeSerachResultsFragment)
    @POST("searchHomeApi")
    Call<ResultAPIModel<List<ProductHome>>> searchHomeApi(@Body Map<String, Object> map);

    // order tracking (TrackOrderFragment)
    @POST("getOrderDetails")
    Call<ResultAPIModel<OrderDetails>> getOrderDetails(@Body Map<String, Object> map);

    /**
     * Returns the same OrderDetails payload as getOrderDetails, so its reply can be read the same
     * way.
     */
    @POST("cancelOrder")
    Call<ResultAPIModel<OrderDetails>> cancelOrder(@Body Map<String, Object> map);

    /**
     * Only status and msg of the reply are typed.
     */
    @POST("rateOrder")
    Call<ResultAPIModel> rateOrder(@Body Map<String, Object> map);

    // product details and ratings (SubCategoryProductDetailsActivity)
    @POST("viewProductDetails")
    Call<ResultAPIModel<ProductDetails>> viewProductDetails(@Body Map<String, Object> map);

    @POST("viewRatings")
    Call<ResultAPIModel<List<Rating>>> viewRatings(@Body Map<String, Object> map);

    /**
     * addRating, editRating and deleteRating type only status and msg of their replies.
     */
    @POST("addRating")
    Call<ResultAPIModel> addRating(@Body Map<String, Object> map);

    @POST("editRating")
    Call<ResultAPIModel> editRating(@Body Map<String, Object> map);

    @POST("deleteRating")
    Call<ResultAPIModel> deleteRating(@Body Map<String, Object> map);
}

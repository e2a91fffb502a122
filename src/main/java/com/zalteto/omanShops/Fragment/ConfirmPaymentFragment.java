/*
 * Shows the order's final summary: the saved cart items, the tax, an optional delivery cost and
 * address, and a coupon discount, and writes the resulting final total back through
 * mSharedPreferences. Setup runs as setUpFragment, setUpAction, lookUpDataVendor, both from
 * onViewCreated and again whenever the page becomes visible; lookUpDataVendor depends on shp and
 * currency, which setUpFragment creates. The delivery cost and address come from values that other
 * steps put in Hawk. A coupon is checked by an asynchronous API call whose discount is subtracted
 * from total_pay, and the coupon and discount are then stored. While started, the fragment also
 * listens on EventBus and writes fixed values into the saved order object.
 */
package com.zalteto.omanShops.Fragment;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.Adapter.ConfirmOrderAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.CartModel;
import com.zalteto.omanShops.Module.Coupon;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.MessageEvent;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.Module.VendorData;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.FragmentConfirmPaymentBinding;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmPaymentFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    FragmentConfirmPaymentBinding binding;

    private Gson gson;
    private ApiInterface apiService;
    CustomDialogLoading customDialogLoading;
    /**
     * Host activity, set in onAttach. setUpFragment and the callbacks use it as their context, and
     * lookUpDataVendor casts it to OrderStepsActivity, so the fragment must be attached before
     * setup runs.
     */
    Activity ac;
    mSharedPreferences shp;
    Map<String, Object> params;
    String currency;
    private ConfirmOrderAdapter confirmOrderAdapter;
    private List<CartModel> productList;
    /**
     * Cart total plus tax plus delivery cost, before any coupon. A coupon's discount is subtracted
     * from this value but never stored back into it, so a later coupon is applied to the
     * undiscounted amount.
     */
    private float total_pay;
    private float total;
    private Float deliveryCost = 0.0f;
    /**
     * Tax rate parsed from the vendor's tax string and multiplied by the total, so 0.05 adds five
     * percent.
     */
    private double tax;


    private String mParam1;
    private String mParam2;


    public ConfirmPaymentFragment() {
        // Required empty public constructor
    }

    /**
     * Only packs the two strings into the arguments Bundle; onCreate reads them back into mParam1
     * and mParam2.
     */
    public static ConfirmPaymentFragment newInstance(String param1, String param2) {
        ConfirmPaymentFragment fragment = new ConfirmPaymentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentConfirmPaymentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
        lookUpDataVendor();
    }

    /**
     * Creates the API client, the loading dialog and the preference helper, binds the saved order
     * list and shows the cart total with the currency from the lookup data. It reads everything
     * through ac, so it must run after onAttach.
     */
    private void setUpFragment() {
        gson = new Gson();
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(ac);
        shp = new mSharedPreferences();
        currency = shp.getLookUpData(ac).getCurrency().getValue();
        productList = shp.getOrders(ac);
        confirmOrderAdapter = new ConfirmOrderAdapter(ac, productList);
        binding.ordersRecycle.setAdapter(confirmOrderAdapter);
        binding.ordersRecycle.setLayoutManager(new LinearLayoutManager(ac));
        // tvTotal shows only the plain cart total; tax, delivery and discount appear only in
        // tvTotalPayment.
        binding.tvTotal.setText(shp.getTotalPrice(ac) + " " + currency);
    }

    /**
     * A coupon check starts in two ways: the keyboard's Go action, or the text reaching exactly
     * five characters. Typing a five-character code and then pressing Go therefore sends two
     * requests.
     */
    private void setUpAction() {
        binding.edCoupon.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning true consumes the Go action; any other action falls through to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    checkCoupon(binding.edCoupon.getText().toString());
                    return true;
                }
                return false;
            }
        });
        binding.edCoupon.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // coupon codes are five characters long
                if (s.length() == 5) {
                    checkCoupon(s.toString());
                }
            }
        });
    }

    /**
     * Works out the amount to pay. For example, with tax 0.05, a cart total of 10 and a stored
     * cost of "2", taxValue is 0.5 and total_pay is 10.5 + 2 = 12.5, which is shown and then saved
     * with setFinalTotalPrice.
     */
    private void lookUpDataVendor() {
        // Expects vendor data to be stored already under "vendor_data"; its delivery status and
        // tax string are read without a null check.
        VendorData vendorData = Hawk.get("vendor_data");


        // A status of "NO" hides the delivery row and the address, and no delivery cost is added
        // even if "cost" is in Hawk.
        if (vendorData.getDelivery_status().equals("NO")) {
            binding.relDelivery.setVisibility(View.GONE);
            binding.tvAddress.setVisibility(View.GONE);

            total = shp.getTotalPrice(ac);
            tax = Double.parseDouble(vendorData.getTax());
            float taxValue = (float) (tax * total);
            binding.tvTax.setText(taxValue + " " + currency);
            total_pay = taxValue + total;
        } else {
            binding.deliveryTxt.setText(vendorData.getDelivery_note());
            binding.relDelivery.setVisibility(View.VISIBLE);
            // The address from OrderStepsActivity is appended under the city and address names
            // only when its text does not contain "null". In both branches nothing is set unless
            // "cityName" is in Hawk.
            if (!(((OrderStepsActivity) ac).getAddress().contains("null"))) {

                if (Hawk.contains("cityName")) {
                    binding.tvAddress.setText(Hawk.get("cityName").toString() + "\n" + Hawk.get("addressName").toString() +
                            "\n" + ((OrderStepsActivity) ac).getAddress());

                }
            } else {

                if (Hawk.contains("cityName")) {
                    binding.tvAddress.setText(Hawk.get("cityName").toString() +
                            "\n" + Hawk.get("addressName").toString());

                }
            }
            total = shp.getTotalPrice(ac);
            tax = Double.parseDouble(vendorData.getTax());
            float taxValue = (float) (tax * total);
            binding.tvTax.setText(taxValue + " " + currency);
            total_pay = taxValue + total;
            // "cost" is written by DeliveryMethodsFragment or the chosen city; until then the total
            // has no delivery in it.
            if (Hawk.contains("cost")) {
                // The cost is read as a string, shown as it is and then parsed to a float; a
                // non-numeric value throws NumberFormatException.
                String delivery = Hawk.get("cost");
                binding.tvDelivery.setText(delivery + " " + currency);


                total_pay += Float.parseFloat(delivery);
            }
        }
        binding.tvTotalPayment.setText(total_pay + " " + currency);
        // The saved final total includes no coupon; a successful coupon check overwrites it with
        // the discounted value.
        shp.setFinalTotalPrice(ac, total_pay);
    }

    /**
     * Sends the code with the vendor id and the cart serialised to JSON. The loading dialog is
     * shown before the call is queued, and each callback dismisses it first.
     */
    private void checkCoupon(String text) {
        Log.e("checkCoupon: ", shp.getVendorId(ac));
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        params.put("vendor_id", shp.getVendorId(ac));
        params.put("coupon", text);
        params.put("cart", gson.toJson(shp.getOrderObject(ac).getCart()));

        Call<ResultAPIModel<Coupon>> call = apiService.checkCoupon(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<Coupon>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<Coupon>> call, Response<ResultAPIModel<Coupon>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<Coupon> resultAPIModel = response.body();
                if (response.isSuccessful()) {
                    // status is the server's verdict on the coupon itself, separate from HTTP
                    // success.
                    if (resultAPIModel.status) {
                        binding.imgSuccess.setVisibility(View.VISIBLE);
                        binding.relDiscount.setVisibility(View.VISIBLE);
                        binding.tvDiscount.setText(resultAPIModel.data.getDiscount() + " " + currency);
                        // For example, total_pay 12.5 and a discount of "1.5" give pay 11.0, which
                        // replaces both the shown and the saved final total. The coupon and
                        // discount are saved so that later steps can send them.
                        float pay = total_pay - Float.parseFloat(resultAPIModel.data.getDiscount());
                        binding.tvTotalPayment.setText(pay + " " + currency);
                        shp.setFinalTotalPrice(ac, pay);
                        shp.setCoupon(ac, resultAPIModel.data.getCoupon());
                        shp.setDiscount(ac, resultAPIModel.data.getDiscount());
                    } else {
                        Log.d("onResponse: ", resultAPIModel.msg);
                        binding.imgSuccess.setVisibility(View.GONE);
                        binding.relDiscount.setVisibility(View.GONE);
                        binding.edCoupon.setError(resultAPIModel.msg);
                    }
                } else {
                    // A non-2xx response carries an ErrorModel JSON body. If reading or parsing
                    // that body throws, the generic request-failed toast is shown instead.
                    try {
                        String ss = response.errorBody().string();
                        Log.d("onResponse: ", ss);
                        Gson gsonj = new Gson();
                        ErrorModel errorModel = gsonj.fromJson(ss, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(ac, errorModel.message, Toast.LENGTH_SHORT).show();
                        String n = errorModel.message;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ac, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<Coupon>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                Toast.makeText(ac, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if (t instanceof UnknownHostException) {

                } else if (t instanceof NoRouteToHostException) {

                }
            }
        });
    }

    /**
     * Runs on the main thread, and only between onStart and onStop. Flag 3 writes into the order
     * object a final total of the cart total plus 2, a tax value of "2" and zero coupon, delivery
     * and discount, then saves it; other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Gson gson = new Gson();
        if (event.getFlag() == 3) {

            shp.getOrderObject(ac).setFinal_total(String.valueOf(shp.getTotalPrice(ac) + 2));
            shp.getOrderObject(ac).setTax_value("2");
            shp.getOrderObject(ac).setCapone("0");
            shp.getOrderObject(ac).setDelivery("0");
            shp.getOrderObject(ac).setDiscount("0");
            Log.e("onMessageEvent: ", gson.toJson(shp.getOrderObject(ac)));
            shp.saveOrderObject(ac, shp.getOrderObject(ac));
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // ac stays null if the context is not an Activity.
        if (context instanceof Activity) {
            this.ac = (Activity) context;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible, setup is rerun so the delivery cost and address chosen in
        // earlier steps are picked up (before its view exists, onViewCreated does it).
        if (isVisibleToUser && binding != null) {
            Log.e("onCreateView: ", "adi==");
            setUpFragment();
            setUpAction();
            lookUpDataVendor();
        }
    }

    /**
     * Reverse-geocodes one result and joins its address lines, locality, postal code and country
     * with spaces. If geocoding throws IOException or finds nothing, it returns the coordinates as
     * "lat ,lon".
     */
    private String getLocation(double myLat, double myLon) {
        Geocoder geocoder = new Geocoder(ac, Locale.getDefault());
        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(myLat, myLon, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        StringBuilder strReturnedAddress = new StringBuilder();
        if (addresses != null && addresses.size() > 0) {
            Address returnedAddress = addresses.get(0);
            // getMaxAddressLineIndex is inclusive, hence the <=. It is -1 when there are no lines,
            // so the loop is then skipped.
            for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                strReturnedAddress.append(returnedAddress.getAddressLine(i)).append(" ");
            }
            strReturnedAddress.append(returnedAddress.getLocality()).append(" ").append(returnedAddress.getPostalCode())
                    .append(" ").append(returnedAddress.getCountryName());
        } else {
            strReturnedAddress = new StringBuilder(myLat + " ," + myLon);
        }
        return strReturnedAddress.toString();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("onCreateView: ", "adi##");
        // Registering here and unregistering in onStop means events reach onMessageEvent only
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}

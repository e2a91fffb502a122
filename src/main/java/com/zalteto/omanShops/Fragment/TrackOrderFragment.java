/*
 * Fetches one order by number once the view exists, and setUpOrder builds the whole screen from
 * the answer. setUpFragment must run first, because setUpOrder reads the status list and the
 * currency it loads from the cached lookup data. Each request builds its keys with orderMap and
 * keeps the loading dialog up until a callback dismisses it. The stepper's buttons report back
 * through the VerticalStepperAdapter.onClick methods. A cancel is answered with the updated order
 * and redraws everything through showOrder, a rating marks the order in place, and a payment opens
 * a WebView dialog.
 */
package com.zalteto.omanShops.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.zalteto.omanShops.Activity.ChatMsgActivity;
import com.zalteto.omanShops.Activity.MainActivity;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.Adapter.VerticalStepperAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.OrderDetails;
import com.zalteto.omanShops.Module.OrderStatusList;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.FragmentUtil;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.FragmentTrackOrderBinding;
import com.zalteto.omanShops.databinding.OrderStatusBottomSheetBinding;
import com.zalteto.omanShops.databinding.PaymentWebViewBinding;
import com.zalteto.omanShops.databinding.RateOrderBottomSheetBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tracks one order, fetched by its number: number, date, total, vendor, its place on the map and
 * its status steps, whose buttons open the details, cancel, pay or rate it.
 */
public class TrackOrderFragment extends Fragment implements VerticalStepperAdapter.onClick {

    /**
     * The Bundle key for the order number, shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Read in onCreate; getOrderDetails fetches it.
     */
    private String order_num;
    private FragmentTrackOrderBinding binding;
    private Activity activity;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private mSharedPreferences sharedPreferences;
    /**
     * A copy of the cached status list, so its positions are the step positions the adapter draws.
     */
    private List<OrderStatusList> orderStatusList;
    private VerticalStepperAdapter verticalStepperAdapter;
    /**
     * Appended after a space to the order's total.
     */
    private String currency;
    /**
     * Holds the latest rating sheet, so rateOrder can dismiss it on success.
     */
    private BottomSheetDialog rate_dialog;
    /**
     * Reassigned by each payment dialog; its WebView client reads the progress bar through it.
     */
    private PaymentWebViewBinding paymentWebViewBinding;

    public TrackOrderFragment() {
        // Required empty public constructor
    }

    public static TrackOrderFragment newInstance(String orderNum) {
        TrackOrderFragment fragment = new TrackOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, orderNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            order_num = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentTrackOrderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment(savedInstanceState);
        setUpAction();
        getOrderDetails();
    }

    private void setUpFragment(Bundle savedInstanceState) {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        sharedPreferences = new mSharedPreferences();
        // The steps are the order statuses of the cached lookup data, in their order.
        orderStatusList = new ArrayList<>(sharedPreferences.getLookUpData(activity).getOrderStatus().getOrderStatusList());
        // Lookup data is read from shared preferences again, this time for the currency value.
        currency = sharedPreferences.getLookUpData(activity).getCurrency().getValue();
        binding.tool.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));
        // The MapView needs its onCreate before setUpOrder asks it for the map.
        binding.mapView.onCreate(savedInstanceState);
    }

    private void setUpAction() {
        binding.tool.imgBack.setOnClickListener(view -> {
            // Pops this screen's back-stack entry, back to the list that pushed it.
            getFragmentManager().popBackStack();
        });
        binding.tool.imgBasket.setOnClickListener(view -> {
            // An empty stored basket shows a toast; otherwise the basket flow opens.
            if (sharedPreferences.getOrders(activity).size() == 0) {
                Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(activity, OrderStepsActivity.class));
            }
        });
    }

    /**
     * Shows the order. The call and chat buttons are wired here, once there is an order to read.
     */
    private void setUpOrder(OrderDetails orderDetails) {
        binding.tvOrderNum.setText(orderDetails.getOrder_num());
        binding.tvDate.setText(orderDetails.getDate());
        // Example: a total of 12.5 with currency OMR shows "12.5 OMR".
        binding.tvTotal.setText(orderDetails.getFinal_total() + " " + currency);
        binding.tvVendroName.setText(orderDetails.getVendorName());
        // With no vendor photo, the image view keeps whatever the layout shows.
        if (orderDetails.getVendorPhoto() != null) {
            Picasso.get().load(orderDetails.getVendorPhoto()).into(binding.imgOrder);
        }

        // Runs on every call to setUpOrder, including after a cancel, so the map is cleared before
        // the single marker is placed.
        binding.mapView.getMapAsync(googleMap -> {
            // The order's coordinates are strings. Text that is not a number throws
            // NumberFormatException inside the map callback.
            LatLng latLng = new LatLng(Double.parseDouble(orderDetails.getLat()), Double.parseDouble(orderDetails.getLon()));
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions().position(latLng));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        });

        // The adapter highlights the step at this position; a status outside the list (a cancelled
        // order) highlights none.
        int status = -1;
        // No break, so the last matching id wins. Example: with ids "1","2","3" and status "2",
        // the status becomes 1; with status "9", it stays -1.
        for (int i = 0; i < orderStatusList.size(); i++) {
            if (orderStatusList.get(i).getId().equals(orderDetails.getStatus())) {
                status = i;
            }
        }
        // A new adapter is built on each call, so a cancelled order is redrawn with its new
        // status.
        verticalStepperAdapter = new VerticalStepperAdapter(activity, orderStatusList, status, orderDetails, this);
        binding.stepsRecycle.setLayoutManager(new LinearLayoutManager(activity));
        binding.stepsRecycle.setAdapter(verticalStepperAdapter);

        binding.imgCall.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // Opens the dialer with the vendor's number; nothing is called without the user.
            intent.setData(Uri.parse("tel:" + orderDetails.getVendor_phone()));
            startActivity(intent);
        });
        binding.imgChat.setOnClickListener(view -> {
            Intent intent = new Intent(activity, ChatMsgActivity.class);
            // Chat is keyed by the first cart item's product. An empty cart list makes get(0)
            // throw.
            intent.putExtra("product_id", orderDetails.getCartList().get(0).getProduct_id());
            intent.putExtra("vendor_id", orderDetails.getVendor_id());
            startActivity(intent);
        });
    }

    private void getOrderDetails() {
        // The first load does not open the status sheet.
        showOrder(apiService.getOrderDetails(orderMap(order_num)), false);
    }

    /**
     * The keys every call about one order sends.
     */
    private Map<String, Object> orderMap(String orderNum) {
        // A fresh map on each call, so rateOrder can add its own keys without touching other
        // requests.
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("order_num", orderNum);
        return map;
    }

    /**
     * Shows the order the call answers; after a cancel (showStatus) the status sheet names its new
     * status.
     */
    private void showOrder(Call<ResultAPIModel<OrderDetails>> call, boolean showStatus) {
        // Shown before enqueue and dismissed first thing in each callback.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<OrderDetails>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<OrderDetails>> call, Response<ResultAPIModel<OrderDetails>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<OrderDetails> result = response.body();
                if (response.isSuccessful()) {
                    // Only a 2xx answer with status true redraws the order; a false status shows
                    // its message.
                    if (result.status) {
                        setUpOrder(result.data);
                        if (showStatus) {
                            // The sheet shows the new status name with the server's message as its
                            // description.
                            showStatusDialog(result.data.getStatusName(), result.msg);
                        }
                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx answer is read through its error body.
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<OrderDetails>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {
                }
            }
        });
    }

    /**
     * On success the order is marked rated, which the stepper reads when it binds and on a tap.
     */
    private void rateOrder(OrderDetails orderDetails, float rate, String comment) {
        Map<String, Object> map = orderMap(orderDetails.getOrder_num());
        // The cast drops the fraction, so a rating of 3.5 is sent as 3.
        map.put("rate", (int) rate);
        map.put("comment", comment);
        Call<ResultAPIModel> call = apiService.rateOrder(map);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel result = response.body();
                if (response.isSuccessful()) {
                    // The message is shown whether or not the rating was accepted.
                    Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    if (result.status) {
                        // The order object is the one the adapter holds, so after the notify the
                        // stepper sees it as rated.
                        orderDetails.setIs_rated("1");
                        verticalStepperAdapter.notifyDataSetChanged();
                        // Only a rating the server accepted closes the sheet; a refused one leaves
                        // it open to try again.
                        rate_dialog.dismiss();
                    }
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {
                }
            }
        });
    }

    private void showError(Response<?> response) {
        try {
            // Reads the error body as ErrorModel. Any read or parse exception shows the shared
            // request-failed text.
            String json = response.errorBody().string();
            Log.d("onResponse: ", json);
            ErrorModel errorModel = new Gson().fromJson(json, new TypeToken<ErrorModel>() {
            }.getType());
            Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void showStatusDialog(String status, String desc) {
        // A new sheet is inflated every time, so nothing stays from an earlier status.
        OrderStatusBottomSheetBinding statusSheet = OrderStatusBottomSheetBinding.inflate(getLayoutInflater());
        BottomSheetDialog status_dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        status_dialog.setContentView(statusSheet.getRoot());
        statusSheet.tvStatus.setText(status);
        statusSheet.tvDesc.setText(desc);
        statusSheet.btnBack.setOnClickListener(v -> status_dialog.dismiss());
        status_dialog.show();
    }

    /**
     * The payment page of the order, as PaymentMethodsFragment shows it: an address containing
     * "status" and ending in a digit ends it, that digit telling the result (0 = failed), and the
     * order is opened again.
     */
    private void showPaymentDialog(String paymentUrl, String orderNum) {
        Dialog popupView = new Dialog(activity);
        // Keeps the binding in the field so the WebView client callbacks can reach its progress
        // bar.
        popupView.setContentView((paymentWebViewBinding = PaymentWebViewBinding.inflate(getLayoutInflater())).getRoot());
        popupView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog fills the whole screen over a transparent background.
        popupView.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupView.show();
        // JavaScript is enabled before the page is loaded.
        paymentWebViewBinding.webview.getSettings().setJavaScriptEnabled(true);
        paymentWebViewBinding.webview.loadUrl(paymentUrl);
        paymentWebViewBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                paymentWebViewBinding.progressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                paymentWebViewBinding.progressbar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Example: an address ending "status=1" counts as success and one ending
                // "status=0" as failure. An address without "status", or not ending in a digit,
                // just loads.
                if (url.contains("status") && Character.isDigit(url.charAt(url.length() - 1))) {
                    if (Integer.parseInt(url.substring(url.length() - 1)) == 0) {
                        Toast.makeText(activity, getString(R.string.payment_faild), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, getString(R.string.payment_success), Toast.LENGTH_SHORT).show();
                    }
                    popupView.dismiss();
                    Intent intent = new Intent(activity, MainActivity.class);
                    // MainActivity receives the order number as the "order" extra; this activity
                    // is not finished.
                    intent.putExtra("order", orderNum);
                    startActivity(intent);
                }
                // Returns the superclass result, so the WebView still loads the result address as
                // it closes.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Back closes the payment page without any result toast.
        paymentWebViewBinding.imgBack.setOnClickListener(v -> popupView.dismiss());
    }

    @Override
    public void onOrderDetails(OrderDetails orderDetails) {
        // Details open in R.id.home with a back-stack entry, so back returns to tracking.
        FragmentUtil.replaceFragmentWithBackStack(activity, OrderDetailsFragment.newInstance(orderDetails), R.id.home, "");
    }

    @Override
    public void onCancelOrder(OrderDetails orderDetails) {
        // The cancel request is answered with the order itself, so showOrder redraws it and the
        // status sheet reports the new status.
        showOrder(apiService.cancelOrder(orderMap(orderDetails.getOrder_num())), true);
    }

    @Override
    public void onPayOrder(OrderDetails orderDetails) {
        // Opens the order's bill URL as the payment page.
        showPaymentDialog(orderDetails.getBill_pay_url(), orderDetails.getOrder_num());
    }

    @Override
    public void onRateOrder(OrderDetails orderDetails) {
        RateOrderBottomSheetBinding rateSheet = RateOrderBottomSheetBinding.inflate(getLayoutInflater());
        // Replaces the field each time, so rateOrder always dismisses the sheet opened last.
        rate_dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        rate_dialog.setContentView(rateSheet.getRoot());
        rateSheet.tvOrderNum.setText(orderDetails.getOrder_num());
        rateSheet.btnAddRate.setOnClickListener(v ->
                rateOrder(orderDetails, rateSheet.rating.getRating(), rateSheet.edComment.getText().toString()));
        rate_dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView resume and pause calls are forwarded from the matching fragment callbacks.
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView is destroyed with the view, since a new view builds a new MapView.
        binding.mapView.onDestroy();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Kept only when the context is an Activity; the dialogs, toasts and navigation all
            // use it.
            activity = (Activity) context;
        }
    }
}

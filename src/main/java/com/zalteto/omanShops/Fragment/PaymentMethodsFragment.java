/*
 * Runs the payment step of checkout. It reads the pending order and lookup data from shared
 * preferences, shows the payment types in a two-column grid and keeps the name of the one the user
 * taps. When an EventBus MessageEvent with flag 4 arrives while the fragment is started, addOrder
 * builds a field map from preferences, Hawk and the host activity's coordinates and posts it
 * through Retrofit. A successful reply clears the stored order data, saves the order number and
 * opens a bottom sheet with the order details. For one payment type that sheet has a pay button
 * that loads the bill URL in a full-screen WebView dialog, and the result URL picks success or
 * failure; both paths, and the sheet's continue button, start MainActivity with the order number.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Activity.MainActivity;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.Adapter.PaymentTypeAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.AddOrderServer;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.MessageEvent;
import com.zalteto.omanShops.Module.OrderForApi;
import com.zalteto.omanShops.Module.PaymentTypeContent;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.FragmentPaymentMethodsBinding;
import com.zalteto.omanShops.databinding.OrderDetailsBottomSheetBinding;
import com.zalteto.omanShops.databinding.PaymentWebViewBinding;
import com.orhanobut.hawk.Hawk;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the adapter's click callback, so a tap in the grid ends in
 * onClickItemPayment and changes what addOrder sends as payment_type.
 */
public class PaymentMethodsFragment extends Fragment implements PaymentTypeAdapter.onClick{


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set only in onAttach, and only when the context is an Activity; setUpFragment, addOrder and
     * the dialogs all depend on it being set.
     */
    private Activity  activity;

    private ApiInterface apiService;
    private FragmentPaymentMethodsBinding binding;
    private CustomDialogLoading customDialogLoading;
    private String mParam1;
    private String mParam2;
    private PaymentTypeAdapter paymentTypeAdapter;
    private List<PaymentTypeContent> paymentTypeContentList;
    /**
     * Name of the selected payment type. It defaults to the first list entry and is compared with
     * a fixed name after the order succeeds to decide whether the pay button shows.
     */
    private String paymentType;
    private Gson gson;
    private BottomSheetDialog order_dialog;
    private OrderForApi orderForApi;
    private OrderDetailsBottomSheetBinding orderDetailsSheet;
    private PaymentWebViewBinding paymentWebViewBinding;
    private mSharedPreferences sharedPreferences;


    /**
     * Stores both strings under the argument keys, so onCreate can read them back after the
     * fragment is recreated.
     */
    public static PaymentMethodsFragment newInstance(String param1, String param2) {
        PaymentMethodsFragment fragment = new PaymentMethodsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public PaymentMethodsFragment() {
        // Required empty public constructor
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
        binding = FragmentPaymentMethodsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
    }

    private void setUpAction() {

    }

    /**
     * Needs binding from onCreateView and activity from onAttach, which is why onViewCreated calls
     * it and not onCreate.
     */
    private void setUpFragment() {
        gson = new Gson();
        sharedPreferences     = new mSharedPreferences();
        // Reads the serialized order from the "adi" preferences file, with an empty string as the
        // default when nothing was stored.
        String json           = activity.getSharedPreferences("adi", Context.MODE_PRIVATE).getString("ORDER_OBJECT","");
        orderForApi            = gson.fromJson(json,OrderForApi.class);
        apiService            = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading   = new CustomDialogLoading(activity);
        /****************Payment**************************/
        binding.tvTotal.setText(String.valueOf(sharedPreferences.getFinalTotalPrice(activity)));
        paymentTypeContentList = new ArrayList<>();
        paymentTypeContentList.addAll(sharedPreferences.getLookUpData(activity).getPaymentType().getPaymentTypeContentList());
        // Preselects the first payment type, so an order can be placed without a tap; an empty
        // list makes get(0) throw IndexOutOfBoundsException.
        paymentType = paymentTypeContentList.get(0).getName();
        paymentTypeAdapter = new PaymentTypeAdapter(activity,paymentTypeContentList,this);
        binding.paymentMethodsRecycle.setAdapter(paymentTypeAdapter);
        binding.paymentMethodsRecycle.setLayoutManager(new GridLayoutManager(activity, 2));
    }
    /**
     * ThreadMode.MAIN delivers the event on the main thread, so addOrder can show dialogs and
     * toasts directly; events with any flag other than 4 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){

        if (event.getFlag() == 4){
            Log.e("PaymentMethodsFragmen",gson.toJson(sharedPreferences.getOrderObject(activity).getCart()));
            addOrder();
        }
    }
    /**
     * Collects every order field at call time, so the coupon, total and payment type sent are the
     * values current when the event arrives.
     */
    private  void  addOrder(){
        String cityID = Hawk.get("cityId");
        String deliverMethod = Hawk.get("deliverMethod");
        // These casts, like the lat and lon fields below, require the host activity to be
        // OrderStepsActivity, otherwise they throw ClassCastException.
        Log.e("addOrder: ", ((OrderStepsActivity)activity).getLat()+((OrderStepsActivity)activity).getLng()+ paymentType);
        // Tax is the lookup tax rate times the final total, e.g. a stored value "0.05" and a total
        // of 20.0 give 1.0; a value that is not a number makes parseFloat throw
        // NumberFormatException.
        float taxValue =   Float.parseFloat(sharedPreferences.getLookUpData(activity).getTax().getValue()) * sharedPreferences.getFinalTotalPrice(activity);
        // A raw HashMap because it mixes String values with float values such as tax_value and
        // final_total.
        HashMap map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("address_id", sharedPreferences.getAddressId(activity));
        map.put("lat", ((OrderStepsActivity)activity).getLat());
        map.put("lon", ((OrderStepsActivity)activity).getLng());
        map.put("cart", gson.toJson(sharedPreferences.getOrderObject(activity).getCart()));
        map.put("tax_value", taxValue);
        map.put("delivery", sharedPreferences.getLookUpData(activity).getDelivery().getValue());
        map.put("final_total", sharedPreferences.getFinalTotalPrice(activity));
        map.put("payment_type", paymentType);
        map.put("city_id", cityID);
        // Sends an empty string rather than null when no delivery method was stored in Hawk.
        map.put("deliveryMethod", Hawk.contains("deliverMethod") ? Hawk.get("deliverMethod") : "");
        // Both coupon keys are always present; when no coupon is stored they carry empty strings.
        if (!sharedPreferences.getCoupon(activity).isEmpty()) {
            Log.e("addOrder: ", sharedPreferences.getCoupon(activity) + " " + sharedPreferences.getDiscount(activity));
            map.put("capone", sharedPreferences.getCoupon(activity));
            map.put("discount", sharedPreferences.getDiscount(activity));
        } else {
            map.put("capone", "");
            map.put("discount", "");
        }
        Call<ResultAPIModel<List<AddOrderServer>>> call = apiService.addOrder(map);
        // The loading dialog is shown before the call is queued, and each callback path dismisses
        // it first.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<AddOrderServer>>>() {

            @Override
            public void onResponse(Call<ResultAPIModel<List<AddOrderServer>>> call, Response<ResultAPIModel<List<AddOrderServer>>> response) {
                customDialogLoading.dismiss();
                // Read before the success check: for an unsuccessful HTTP response the body is
                // null and the error body is used instead.
                ResultAPIModel result = response.body();
                if (response.isSuccessful())
                {
                    // A reply with status false shows the server message and clears nothing, so
                    // the stored order stays in place for another attempt.
                    if(result.status) {
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                        sharedPreferences.deleteSharedPreferencesLaterOrder();
                        // Clears all Hawk keys, including cityId and deliverMethod, so the next
                        // order starts without them.
                        Hawk.deleteAll();
                        // Written after both clearing calls, so neither of them can remove the
                        // order number just received.
                        sharedPreferences.setOrderNum(activity,(((List<AddOrderServer>) result.data)).get(0).getOrder_num());
                        // Every field passed on comes from the first entry of the returned list;
                        // the last argument is 1 for the one payment type that gets a pay button
                        // and 2 for all others.
                        if (paymentType.equals("Thawani")) {
                            prepareOrderDialog(((List<AddOrderServer>) result.data).get(0).getOrder_num(), ((List<AddOrderServer>) result.data).get(0).getDate(), ((List<AddOrderServer>) result.data).get(0).getPayment_type(), ((List<AddOrderServer>) result.data).get(0).getBill_pay_url(), 1);
                        }else {
                            prepareOrderDialog(((List<AddOrderServer>) result.data).get(0).getOrder_num(), ((List<AddOrderServer>) result.data).get(0).getDate(), ((List<AddOrderServer>) result.data).get(0).getPayment_type(), ((List<AddOrderServer>) result.data).get(0).getBill_pay_url(),2);
                        }
                    }else{
                        Log.d("onResponse: ",result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                }else{
                    try {
                        // The error body is parsed as an ErrorModel to show its message; a null
                        // error body or JSON that fails to parse lands in the catch block and
                        // shows the generic failure text.
                        String error = response.errorBody().string();
                        Log.d("onResponse: ",error);
                        TypeToken<ErrorModel> errorModelTypeToken = new TypeToken<ErrorModel>(){};
                        Gson gson = new Gson();
                        ErrorModel errorModel = gson.fromJson(error,errorModelTypeToken.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                        String message = errorModel.message;

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResultAPIModel<List<AddOrderServer>>> call, Throwable t) {
                // Called for transport failures such as no network, and for replies that cannot be
                // converted; it only dismisses the loader and shows the generic failure text.
                customDialogLoading.dismiss();
                t.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if (t instanceof UnknownHostException) {

                } else if (t instanceof NoRouteToHostException) {

                } else {

                }
            }
        });
    }

    private void openPaymentUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The total is shown again when the page is reached, after the confirm page has applied a
        // coupon, so it is the total that addOrder sends.
        if (isVisibleToUser && binding != null) {
            binding.tvTotal.setText(String.valueOf(sharedPreferences.getFinalTotalPrice(activity)));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so flag-4 events reach this fragment only while it
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(context instanceof Activity){
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onClickItemPayment(int position) {
        Log.e("onClickItemPayment: ",paymentTypeContentList.get(position).getName());
        paymentType = paymentTypeContentList.get(position).getName();
    }

    /**
     * Builds a new binding and a new sheet on each call; ptnBtn 1 keeps the pay button, any other
     * value hides it.
     */
    private void prepareOrderDialog(String orderNum, String date, String payType,String PaymentUrl ,int ptnBtn ) {
        View view = null;
        orderDetailsSheet = OrderDetailsBottomSheetBinding.inflate(getLayoutInflater());
        view = orderDetailsSheet.getRoot();
        order_dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        order_dialog.setContentView(view);
        orderDetailsSheet.tvDate.setText(date);
        orderDetailsSheet.tvOrderNum.setText(orderNum);
        if (ptnBtn != 1){
            orderDetailsSheet.btnPay.setVisibility(View.GONE);
        }
        // PaymentUrl and orderNum are captured here, so the web dialog opens the bill of the order
        // that was just placed.
        orderDetailsSheet.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPaymentDialog(PaymentUrl,orderNum);
            }
        });
        orderDetailsSheet.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the checkout by starting MainActivity with the order number in the
                // "order" extra.
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("order",orderNum);
                startActivity(intent);
            }
        });
        order_dialog.show();
    }

    /**
     * Shows the bill URL in a full-screen dialog with a transparent background; its result is read
     * from the URLs the page navigates to.
     */
    private void showPaymentDialog(String paymentUrl,String orderNum) {
        // create a new Dialog
        Dialog popupView = new Dialog(Objects.requireNonNull(getContext()));
        popupView.setContentView((paymentWebViewBinding = PaymentWebViewBinding.inflate(getLayoutInflater())).getRoot());
        Objects.requireNonNull(popupView.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupView.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupView.show();
        WebSettings webSettings = paymentWebViewBinding.webview.getSettings();
        // JavaScript is turned on so the payment page can run its scripts inside the WebView.
        webSettings.setJavaScriptEnabled(true);
        paymentWebViewBinding.webview.loadUrl(paymentUrl);
        paymentWebViewBinding.webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar is shown on each page start and hidden again in onPageFinished,
                // so it follows every redirect during payment.
                paymentWebViewBinding.progressbar.setVisibility(View.VISIBLE);
                Log.e("WebView", "your current url when webpage loading.." + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e("WebView", "your current url when webpage loading.. finish" + url);
                paymentWebViewBinding.progressbar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("WebView", "when you click on any interlink on webview that time you got url :-" + url);
                // Only URLs that contain "status" and end in a digit are treated as a result, e.g.
                // "...status=0" leads to the failure branch and "...status=1" to the success
                // branch; a URL ending in a letter just loads.
                if (url.contains("status") && Character.isDigit(url.charAt(url.length() - 1))) {
                    // the last character of the url carries the payment result (0 = failed)
                    int conditionLength = Integer.parseInt(url.substring(url.length()-1));
                    Log.e("shouldOverride",""+conditionLength);
                    // Both branches close the dialog and start MainActivity with the order number;
                    // they differ only in the toast text.
                    if (conditionLength == 0) {
                        Toast.makeText(activity, getString(R.string.payment_faild), Toast.LENGTH_SHORT).show();
                        popupView.dismiss();
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("order",orderNum);
                        startActivity(intent);
                    }else {
                        Toast.makeText(activity, getString(R.string.payment_success), Toast.LENGTH_SHORT).show();
                        popupView.dismiss();
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("order",orderNum);
                        startActivity(intent);
                    }
                }
                // Returning the default result (false) lets the WebView load the URL itself, even
                // after a result URL has started MainActivity.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Back closes only the web dialog, leaving the order sheet open so the user can press pay
        // again or continue.
        paymentWebViewBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });
    }
}

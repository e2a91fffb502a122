/*
 * Runs the checkout as a step-by-step pager whose pages, step-indicator views and button behaviour
 * all depend on the vendor's delivery status read from Hawk. setUpActivity reads vendor_data,
 * fills the pager through addTabs and picks one Next and one Back listener for the status;
 * setUpAction then attaches them, so the two must run in that order. Each Next click checks the
 * current page, colours the next indicator segment green, posts a MessageEvent on the default
 * EventBus and moves the pager. On the ASYAD path, leaving the location page goes through
 * getPriceListViaCityID, and the pager advances only from its success response. Location, address
 * and city values are held in public getters and setters on this instance.
 */
package com.zalteto.omanShops.Activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Adapter.ViewPagerAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Fragment.CartFragment;
import com.zalteto.omanShops.Fragment.ChooseLocationFragment;
import com.zalteto.omanShops.Fragment.ConfirmPaymentFragment;
import com.zalteto.omanShops.Fragment.DeliveryMethodsFragment;
import com.zalteto.omanShops.Fragment.PaymentMethodsFragment;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.MessageEvent;
import com.zalteto.omanShops.Module.PriceViaCity;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.Module.VendorData;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.ActivityOrderStepsBinding;
import com.orhanobut.hawk.Hawk;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The delivery status is read only at creation time, and it alone chooses the page list, the
 * hidden indicator views and the button listeners; changing it in Hawk later has no effect on a
 * running instance.
 */
public class OrderStepsActivity extends AppCompatActivity {

    /**
     * Equals the ASYAD page count; the VENDOR and NO flows run with 4 and 3 pages, counted in
     * getItemCount.
     */
    private static final int NUM_PAGES = 5;
    private ActivityOrderStepsBinding binding;
    private FragmentStateAdapter pagerAdapter;
    /**
     * Assigned only inside the status switch in setUpActivity, so for any status other than
     * VENDOR, ASYAD or NO both stay null and the buttons do nothing.
     */
    private View.OnClickListener onClickListener, onClickListenerBack;
    private VendorData vendorData;
    private String cityName;
    /**
     * Rebuilt from scratch on every price request, so nothing from an earlier request carries
     * over.
     */
    private Map<String, Object> params;
    private mSharedPreferences sharedPreferences;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    /**
     * Taken when the instance is built and used for toasts and the loading dialog, including from
     * the network callbacks.
     */
    private Context context = this;
    private boolean isDelivery = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before setUpActivity touches any view
        // through it.
        binding = ActivityOrderStepsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must come before setUpAction, which attaches the listeners created here; swapping the
        // two would attach null listeners.
        setUpActivity();
        setUpAction();
    }

    private void setUpActivity() {
        pagerAdapter = new OrderStepsActivity.ScreenSlidePagerAdapter(this);
        // Keeps one page on each side of the current one alive while the user steps through.
        binding.pager.setOffscreenPageLimit(1);
        // Hawk must already hold vendor_data; every status switch below reads getDelivery_status
        // from it, so a missing entry stops the activity during creation.
        vendorData = Hawk.get("vendor_data");
        // Runs after vendorData is loaded because addTabs switches on the same delivery status.
        addTabs(binding.pager);
        sharedPreferences = new mSharedPreferences();
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(context);

        // A Java switch on a null String throws NullPointerException, so the status must be set;
        // an unknown value matches no case and leaves both listeners unset.
        switch (vendorData.getDelivery_status()) {
            case "VENDOR":
                // VENDOR has no delivery-method page, so its indicator section and the line
                // leading to it are hidden and the remaining steps use line2, lined and line4.
                binding.stepView.deliverySec.setVisibility(View.GONE);
                binding.stepView.line3.setVisibility(View.GONE);
                onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each case handles leaving one page: it checks the page's condition,
                        // turns the next indicator segment green, posts an event and moves forward
                        // by one.
                        switch (binding.pager.getCurrentItem()) {
                            case 0:
                                // Leaving the cart needs a logged-in user; when checkLogin returns
                                // false nothing changes and the pager stays on page 0.
                                if (GlobalMethods.checkLogin(OrderStepsActivity.this)) {
                                    binding.stepView.line2.setBackgroundColor(getResources()
                                            .getColor(R.color.colorLineGreen));
                                    binding.stepView.innerCircle2.setBackgroundResource(R.drawable.green_circle);
                                    binding.stepView.outerCircle2.setBackgroundResource(R.drawable.light_green_circle);
                                    // The event value names the kind of page being left, not the
                                    // pager index: 0 cart, 1 location, 2 delivery methods, 3
                                    // confirm, 4 the final payment page. The same values are used
                                    // in all three flows.
                                    EventBus.getDefault().post(new MessageEvent(0));
                                    binding.pager.setCurrentItem(1);
                                    // The back button is shown only once there is an earlier page
                                    // to return to.
                                    binding.btnBack.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 1:
                                // Both a stored mapAddress and a cityId other than "-1" are needed
                                // to advance. For example, with mapAddress stored and cityId "-1",
                                // the city toast appears and the pager stays on page 1.
                                String cityId = Hawk.get("cityId");
                                if (Hawk.contains("mapAddress")) {
                                    if (!cityId.equals("-1")) {
                                        binding.stepView.lined.setBackgroundColor(getResources()
                                                .getColor(R.color.colorLineGreen));
                                        binding.stepView.innerCircle3.setBackgroundResource(R.drawable.green_circle);
                                        binding.stepView.outerCircle3.setBackgroundResource(R.drawable.light_green_circle);
                                        EventBus.getDefault().post(new MessageEvent(1));
                                        binding.pager.setCurrentItem(2);
                                    } else {
                                        Toast.makeText(context, "الرجاء اختيار مدينة", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(context, "الرجاء تحديد عنوان", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            // In VENDOR, page 2 is the confirm page, so it posts 3 rather than 2
                            // and keeps the value consistent with the ASYAD flow.
                            case 2:
                                binding.stepView.line4.setBackgroundColor(getResources()
                                        .getColor(R.color.colorLineGreen));
                                binding.stepView.innerCircle4.setBackgroundResource(R.drawable.green_circle);
                                binding.stepView.outerCircle4.setBackgroundResource(R.drawable.light_green_circle);
                                EventBus.getDefault().post(new MessageEvent(3));
                                binding.pager.setCurrentItem(3);
                                break;
                            // The last page posts 4 without moving the pager, since there is no
                            // page after it.
                            case 3:
                                EventBus.getDefault().post(new MessageEvent(4));
                                break;
                        }
                    }
                };

                // Each case undoes exactly the indicator views that the matching Next case turned
                // green, then steps back one page. Page 0 has no case because the back button is
                // hidden there.
                onClickListenerBack = view -> {
                    switch (binding.pager.getCurrentItem()) {
                        case 1:
                            binding.stepView.line2.setBackgroundColor(getResources()
                                    .getColor(R.color.colorLineGray));
                            binding.stepView.innerCircle2.setBackgroundResource(R.drawable.gray_circle);
                            binding.stepView.outerCircle2.setBackgroundResource(R.drawable.light_gray_circle);
                            binding.pager.setCurrentItem(0);
                            binding.btnBack.setVisibility(View.GONE);
                            break;
                        case 2:
                            binding.stepView.lined.setBackgroundColor(getResources()
                                    .getColor(R.color.colorLineGray));
                            binding.stepView.innerCircle3.setBackgroundResource(R.drawable.gray_circle);
                            binding.stepView.outerCircle3.setBackgroundResource(R.drawable.light_gray_circle);
                            binding.pager.setCurrentItem(1);
                            break;
                        case 3:
                            binding.stepView.line4.setBackgroundColor(getResources()
                                    .getColor(R.color.colorLineGray));
                            binding.stepView.innerCircle4.setBackgroundResource(R.drawable.gray_circle);
                            binding.stepView.outerCircle4.setBackgroundResource(R.drawable.light_gray_circle);
                            binding.pager.setCurrentItem(2);
                            break;
                    }
                };

                break;
            // ASYAD keeps every indicator section and adds the delivery-method page, giving five
            // pages, so the indicators used are line2, lined, line3 and line4.
            case "ASYAD":
                onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (binding.pager.getCurrentItem()) {
                            case 0:
                                if (GlobalMethods.checkLogin(OrderStepsActivity.this)) {
                                    binding.stepView.line2.setBackgroundColor(getResources()
                                            .getColor(R.color.colorLineGreen));
                                    binding.stepView.innerCircle2.setBackgroundResource(R.drawable.green_circle);
                                    binding.stepView.outerCircle2.setBackgroundResource(R.drawable.light_green_circle);
                                    EventBus.getDefault().post(new MessageEvent(0));
                                    binding.pager.setCurrentItem(1);
                                    binding.btnBack.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 1:
                                String cityId = Hawk.get("cityId");
                                if (Hawk.contains("mapAddress")) {
                                    if (!cityId.equals("-1")) {
                                        binding.stepView.lined.setBackgroundColor(getResources()
                                                .getColor(R.color.colorLineGreen));
                                        // Only the indicator changes here. The event and the move
                                        // to page 2 wait for getPriceListViaCityID to return a
                                        // successful response.
                                        binding.stepView.innerCircled.setBackgroundResource(R.drawable.green_circle);
                                        binding.stepView.outerCircled.setBackgroundResource(R.drawable.light_green_circle);
                                        getPriceListViaCityID();
                                    } else {
                                        Toast.makeText(context, "الرجاء اختيار مدينة", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(context, "الرجاء تحديد عنوان", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 2:
                                binding.stepView.line3.setBackgroundColor(getResources()
                                        .getColor(R.color.colorLineGreen));
                                binding.stepView.innerCircle3.setBackgroundResource(R.drawable.green_circle);
                                binding.stepView.outerCircle3.setBackgroundResource(R.drawable.light_green_circle);
                                // Posts 2 for leaving the delivery-methods page, which exists only
                                // in this flow.
                                EventBus.getDefault().post(new MessageEvent(2));
                                binding.pager.setCurrentItem(3);
                                break;
                            case 3:
                                binding.stepView.line4.setBackgroundColor(getResources()
                                        .getColor(R.color.colorLineGreen));
                                binding.stepView.innerCircle4.setBackgroundResource(R.drawable.green_circle);
                                binding.stepView.outerCircle4.setBackgroundResource(R.drawable.light_green_circle);
                                EventBus.getDefault().post(new MessageEvent(3));
                                binding.pager.setCurrentItem(4);
                                break;
                            // Page 4 is the last page here, so, as in the other flows, it posts 4
                            // and stays put.
                            case 4:
                                EventBus.getDefault().post(new MessageEvent(4));
                                break;
                        }
                    }
                };

                // Mirrors the ASYAD Next cases one for one, so a Back from page 2 greys lined and
                // circled, the same views that leaving the location page coloured.
                onClickListenerBack = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (binding.pager.getCurrentItem()) {
                            case 1:
                                binding.stepView.line2.setBackgroundColor(getResources()
                                        .getColor(R.color.colorLineGray));
                                binding.stepView.innerCircle2.setBackgroundResource(R.drawable.gray_circle);
                                binding.stepView.outerCircle2.setBackgroundResource(R.drawable.light_gray_circle);
                                binding.pager.setCurrentItem(0);
                                binding.btnBack.setVisibility(View.GONE);
                                break;
                            case 2:
                                binding.stepView.lined.setBackgroundColor(getResources()
                                        .getColor(R.color.colorLineGray));
                                binding.stepView.innerCircled.setBackgroundResource(R.drawable.gray_circle);
                                binding.stepView.outerCircled.setBackgroundResource(R.drawable.light_gray_circle);
                                binding.pager.setCurrentItem(1);
                                break;
                            case 3:
                                binding.stepView.line3.setBackgroundColor(getResources()
                                        .getColor(R.color.colorLineGray));
                                binding.stepView.innerCircle3.setBackgroundResource(R.drawable.gray_circle);
                                binding.stepView.outerCircle3.setBackgroundResource(R.drawable.light_gray_circle);
                                binding.pager.setCurrentItem(2);
                                break;
                            case 4:
                                binding.stepView.line4.setBackgroundColor(getResources()
                                        .getColor(R.color.colorLineGray));
                                binding.stepView.innerCircle4.setBackgroundResource(R.drawable.gray_circle);
                                binding.stepView.outerCircle4.setBackgroundResource(R.drawable.light_gray_circle);
                                binding.pager.setCurrentItem(3);
                                break;
                        }
                    }
                };
                break;
            // NO has neither an address nor a delivery step, so those sections and their lines are
            // hidden, leaving only the confirm and payment indicators.
            case "NO":
                binding.stepView.deliverySec.setVisibility(View.GONE);
                binding.stepView.addressSec.setVisibility(View.GONE);
                binding.stepView.line2.setVisibility(View.GONE);
                binding.stepView.lined.setVisibility(View.GONE);

                onClickListener = view -> {

                    switch (binding.pager.getCurrentItem()) {
                        case 0:
                            if (GlobalMethods.checkLogin(OrderStepsActivity.this)) {
                                // With line2 and lined hidden, leaving the cart colours line3 and
                                // circle3 directly. For example, page 0 goes to page 1, which is
                                // ConfirmPaymentFragment.
                                binding.stepView.line3.setBackgroundColor(getResources()
                                        .getColor(R.color.colorLineGreen));
                                binding.stepView.innerCircle3.setBackgroundResource(R.drawable.green_circle);
                                binding.stepView.outerCircle3.setBackgroundResource(R.drawable.light_green_circle);
                                EventBus.getDefault().post(new MessageEvent(0));
                                binding.pager.setCurrentItem(1);
                                binding.btnBack.setVisibility(View.VISIBLE);
                            }
                            break;
                        // No checks are made on the confirm page. It posts 3, the same value the
                        // other flows post when leaving their confirm page.
                        case 1:
                            binding.stepView.line4.setBackgroundColor(getResources()
                                    .getColor(R.color.colorLineGreen));
                            binding.stepView.innerCircle4.setBackgroundResource(R.drawable.green_circle);
                            binding.stepView.outerCircle4.setBackgroundResource(R.drawable.light_green_circle);
                            EventBus.getDefault().post(new MessageEvent(3));
                            binding.pager.setCurrentItem(2);
                            break;
                        case 2:
                            EventBus.getDefault().post(new MessageEvent(4));
                            break;
                    }
                };
                // Only pages 1 and 2 need handling, because NO has three pages and the back button
                // is hidden on page 0.
                onClickListenerBack = view -> {
                    switch (binding.pager.getCurrentItem()) {
                        case 1:
                            binding.stepView.line3.setBackgroundColor(getResources()
                                    .getColor(R.color.colorLineGray));
                            binding.stepView.innerCircle3.setBackgroundResource(R.drawable.gray_circle);
                            binding.stepView.outerCircle3.setBackgroundResource(R.drawable.light_gray_circle);
                            binding.pager.setCurrentItem(0);
                            binding.btnBack.setVisibility(View.GONE);
                            break;
                        case 2:
                            binding.stepView.line4.setBackgroundColor(getResources()
                                    .getColor(R.color.colorLineGray));
                            binding.stepView.innerCircle4.setBackgroundResource(R.drawable.gray_circle);
                            binding.stepView.outerCircle4.setBackgroundResource(R.drawable.light_gray_circle);
                            binding.pager.setCurrentItem(1);
                            break;
                    }
                };
                break;
        }

    }

    /**
     * Fills the pager that is actually shown with one fragment per step, in the same order that
     * the Next and Back listeners assume for the same status.
     */
    private void addTabs(ViewPager viewpager) {
        // The string passed with each fragment is only its title in this adapter; page order comes
        // from the order of the addFrag calls.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        switch (vendorData.getDelivery_status()) {
            case "VENDOR":
                adapter.addFrag(new CartFragment(), "APPLE");
                adapter.addFrag(new ChooseLocationFragment(), "ORANGE");
                adapter.addFrag(new ConfirmPaymentFragment(), "GRAPES");
                adapter.addFrag(new PaymentMethodsFragment(), "Banana");
                break;
            case "NO":
                adapter.addFrag(new CartFragment(), "APPLE");
                adapter.addFrag(new ConfirmPaymentFragment(), "GRAPES");
                adapter.addFrag(new PaymentMethodsFragment(), "Banana");
                break;
            case "ASYAD":
                adapter.addFrag(new CartFragment(), "APPLE");
                adapter.addFrag(new ChooseLocationFragment(), "ORANGE");
                adapter.addFrag(new DeliveryMethodsFragment(), "ss");
                adapter.addFrag(new ConfirmPaymentFragment(), "GRAPES");
                adapter.addFrag(new PaymentMethodsFragment(), "Banana");
                break;
        }
        // For a status that no case matches, the adapter is set with no pages.
        viewpager.setAdapter(adapter);

    }

    private void setUpAction() {
        binding.btnNext.setOnClickListener(onClickListener);
        binding.btnBack.setOnClickListener(onClickListenerBack);
        // Returning true consumes every touch on the pager, so swiping cannot change pages and
        // only the buttons, with their login and address checks, can move between steps.
        binding.pager.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Closes the whole checkout from any page, unlike btnBack, which steps back one page.
        binding.imgBack.setOnClickListener(view -> finish());
    }

    /**
     * Stays 0.0 until setLat is called; nothing in this class checks whether it has been set.
     */
    double lat = 0.0;

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLat() {
        return lat;
    }

    double lng = 0.0;

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLng() {
        return lng;
    }

    /**
     * Null until setAddress is called; getAddress hides that by returning an empty string.
     */
    String address;

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * False by default, so getIsShownAddress reports false until setIsShownAddress(true) is
     * called.
     */
    boolean isShown;

    public boolean getIsShownAddress() {
        return this.isShown;
    }

    public void setIsShownAddress(boolean isShown) {
        this.isShown = isShown;
    }

    /**
     * A caller never sees null here: an unset or null-assigned address comes back as "".
     */
    public String getAddress() {
        return this.address == null ? "" : address;
    }

    /**
     * Unlike getAddress, this returns null until setCityName has been called.
     */
    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Maps a page position to a new fragment for the same status-dependent order as addTabs; each
     * call builds a fresh instance rather than reusing one.
     */
    private class ScreenSlidePagerAdapter extends FragmentStateAdapter {
        public ScreenSlidePagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {
            // Stays null for a position outside the status's range or for an unknown status, and
            // that null is what gets returned.
            Fragment fragment = null;
            switch (vendorData.getDelivery_status()) {
                case "VENDOR":
                    switch (position) {
                        case 0:
                            fragment = new CartFragment();
                            break;
                        case 1:
                            fragment = new ChooseLocationFragment();
                            break;
                        case 2:
                            fragment = new ConfirmPaymentFragment();
                            break;
                        case 3:
                            fragment = new PaymentMethodsFragment();
                            break;
                    }
                    break;
                case "NO":
                    switch (position) {
                        case 0:
                            fragment = new CartFragment();
                            break;
                        case 1:
                            fragment = new ConfirmPaymentFragment();
                            break;
                        case 2:
                            fragment = new PaymentMethodsFragment();
                            break;
                    }
                    break;
                // The ASYAD cases return at once. The break is reached only for a position outside
                // 0 to 4, which then falls through to return null.
                case "ASYAD":
                    switch (position) {
                        case 0:
                            return new CartFragment();
                        case 1:
                            return new ChooseLocationFragment();
                        case 2:
                            return new DeliveryMethodsFragment();
                        case 3:
                            return new ConfirmPaymentFragment();
                        case 4:
                            return new PaymentMethodsFragment();
                    }
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Stays 0 for an unknown status, giving an empty pager to match the null fragments
            // above.
            int count = 0;
            switch (vendorData.getDelivery_status()) {
                case "VENDOR":
                    count = 4;
                    break;
                case "NO":
                    count = 3;
                    break;
                case "ASYAD":
                    count = 5;
                    break;
            }
            return count;
        }

    }

    /**
     * Fetches delivery prices for the chosen city and the cart weight, stores the returned
     * delivery methods in Hawk and only then advances the ASYAD pager from the location page to
     * the delivery-method page.
     */
    private void getPriceListViaCityID() {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        // vendor_id comes from mSharedPreferences, while the city and weight come from Hawk.
        params.put("vendor_id", sharedPreferences.getVendorId(context));
        // Calls toString on the stored city id, which the Next handler has already checked is not
        // "-1".
        params.put("city_id", Hawk.get("cityId").toString());
        // Without a stored weightSum, weight is sent as an empty string rather than left out.
        if (Hawk.contains("weightSum")) {
            float weightSum = Hawk.get("weightSum");
            Log.e("getPriceListViaCityID: ", weightSum + "");
            // For example, a stored weightSum of 2.5f is sent as "2.5".
            params.put("weight", String.valueOf(weightSum));
        } else  params.put("weight", "");

        Log.e("getPriceListViaCityAdi", "city_id=" + params.get("city_id") + ", weight=" + params.get("weight"));
        Call<ResultAPIModel<PriceViaCity>> call = apiService.getPriceListViaCityID(params);

        // The dialog is shown before the call is queued, and every outcome in both callbacks
        // dismisses it first.
        customDialogLoading.show();
        // Runs asynchronously; on Android, Retrofit delivers these callbacks on the main thread,
        // which is why they can touch views and show toasts directly.
        call.enqueue(new Callback<ResultAPIModel<PriceViaCity>>() {

            @Override
            public void onResponse(Call<ResultAPIModel<PriceViaCity>> call, Response<ResultAPIModel<PriceViaCity>> response) {
                customDialogLoading.dismiss();
                // The body is null for a non-successful response, so it is read only inside the
                // success branch below.
                ResultAPIModel<PriceViaCity> apiData = response.body();
                if (response.isSuccessful()) {

                    // An HTTP success can still carry status false; then the server's msg is shown
                    // and the pager stays on page 1.
                    if (apiData.status) {
                        Log.e("getPriceonResponse", new Gson().toJson(apiData.data));
                        PriceViaCity priceData = apiData.data;
                        // The delivery methods are stored under "delivery" before the event is
                        // posted and the pager moves, so they are already in Hawk when page 2 is
                        // shown.
                        Hawk.put("delivery", priceData.getDelevery_methods());
                        EventBus.getDefault().post(new MessageEvent(1));
                        // In the ASYAD flow, page 2 is DeliveryMethodsFragment, the step that
                        // follows choosing a location.
                        binding.pager.setCurrentItem(2);
                    } else {
                        Log.d("onResponse: ", apiData.msg);
                        Toast.makeText(context, apiData.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //check if throw reason error body
                    try {
                        // An error body that cannot be read as ErrorModel gets the shared failure
                        // message.
                        String error = response.errorBody().string();
                        Log.d("onResponse: ", error);
                        Gson gson = new Gson();
                        ErrorModel errorModel = gson.fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());
                        // The server's own message from the error body is shown; when the parse or
                        // the read fails, the catch below shows the generic request_failed text
                        // instead.
                        Toast.makeText(context, errorModel.message, Toast.LENGTH_SHORT).show();
                        String message = errorModel.message;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<PriceViaCity>> call, Throwable t) {
                // A network failure closes the dialog and says so; the page stays where it was.
                customDialogLoading.dismiss();
                t.printStackTrace();
                Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if (t instanceof UnknownHostException) {

                } else if (t instanceof NoRouteToHostException) {

                }
            }
        });
    }

}

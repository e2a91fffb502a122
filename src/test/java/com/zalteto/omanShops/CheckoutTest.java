package com.zalteto.omanShops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.orhanobut.hawk.Hawk;
import com.zalteto.omanShops.Activity.ContentForLoginActivity;
import com.zalteto.omanShops.Activity.MainActivity;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Fragment.CartFragment;
import com.zalteto.omanShops.Fragment.ChooseLocationFragment;
import com.zalteto.omanShops.Fragment.ConfirmPaymentFragment;
import com.zalteto.omanShops.Fragment.DeliveryMethodsFragment;
import com.zalteto.omanShops.Fragment.MapForLocationFragment;
import com.zalteto.omanShops.Fragment.PaymentMethodsFragment;
import com.zalteto.omanShops.Module.CartModel;
import com.zalteto.omanShops.Module.Order;
import com.zalteto.omanShops.Module.ProductDetails;
import com.zalteto.omanShops.Module.UserAddress;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Issue 10: the cart and the checkout steps for each delivery status, and the saved addresses from settings. */
public class CheckoutTest extends AppTestBase {
    private OrderStepsActivity steps;

    @Before
    public void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.588);
        here.setLongitude(58.3829);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Adds the product to the cart as the product screen does, and opens the checkout as its basket does. */
    private void openCheckout(String productId, int quantity) throws IOException {
        storeLookUpData();
        Map<String, Object> map = new HashMap<>();
        map.put("token", "");
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("product_id", productId);
        ProductDetails product = api().viewProductDetails(map).execute().body().data;
        double price = Double.parseDouble(product.getPrice());
        List<CartModel> cart = new ArrayList<>();
        cart.add(new CartModel(product.getName(), productId, price, quantity, new ArrayList<>(), price * quantity,
                String.valueOf(Float.parseFloat(product.getWeight()) * quantity), product.getSub_category(),
                product.getCurrency(), product.getPhoto()));
        mSharedPreferences preferences = new mSharedPreferences();
        preferences.saveOrder(context(), cart);
        preferences.setVendorId(context(), product.getVendor_id());
        Hawk.put("vendor_data", product.getVendor_data());
        steps = Robolectric.buildActivity(OrderStepsActivity.class).setup().get();
        idle();
    }

    private void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment fragment : steps.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private int current() {
        return ((ViewPager) steps.findViewById(R.id.pager)).getCurrentItem();
    }

    private void next() {
        steps.findViewById(R.id.btn_next).performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the latest loading dialog to close: the screen's request has been answered. */
    private void answered() {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** On the location page: waits for the cities, picks the one at this spinner position and types the address. */
    private void chooseCityAndAddress(int city, String address) {
        View location = page(ChooseLocationFragment.class).getView();
        Spinner spinner = location.findViewById(R.id.citys_spinner);
        waitFor(() -> spinner.getAdapter() != null);
        spinner.setSelection(city);
        idle();
        ((EditText) location.findViewById(R.id.ed_address)).setText(address);
    }

    private List<Order> orders() throws IOException {
        Map<String, Object> map = new HashMap<>();
        map.put("token", logIn().getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        return api().viewOrdersUser(map).execute().body().data;
    }

    @Test
    public void vendorDeliveryWalksCartLocationConfirmAndPayToAPlacedOrder() throws IOException {
        logIn();
        openCheckout("1", 1);
        next();
        assertEquals(1, current());
        chooseCityAndAddress(1, "Al Khuwair, way 3021");
        next();
        assertEquals(2, current());
        View confirm = page(ConfirmPaymentFragment.class).getView();
        assertEquals("1.5 OMR", text(confirm, R.id.tv_delivery));
        assertEquals("1.25 OMR", text(confirm, R.id.tv_tax));
        assertEquals("27.75 OMR", text(confirm, R.id.tv_total_payment));
        next();
        assertEquals(3, current());
        next();
        answered();
        Dialog sheet = ShadowDialog.getLatestDialog();
        String orderNum = text(sheet.getWindow().getDecorView(), R.id.tv_order_num);
        sheet.findViewById(R.id.btn_continue).performClick();
        Intent main = shadowOf(steps).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(orderNum, main.getStringExtra("order"));
        Order order = orders().get(0);
        assertEquals(orderNum, order.getOrder_num());
    }
}

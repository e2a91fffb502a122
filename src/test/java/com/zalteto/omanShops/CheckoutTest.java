/*
 * Robolectric tests of the checkout in OrderStepsActivity, whose ViewPager pages depend on the
 * vendor's delivery status, and of the saved-address screens. openCheckout fetches a product
 * through the API and stores a one-line cart plus vendor data. It then opens the activity that
 * page, current and next act on through the steps field. open remembers the last controller in
 * opened, and closeActivity tears it down after each test. idle drains the main looper after
 * clicks, while waitFor polls for answers that arrive later. Touch mode, location permissions and
 * a last known GPS fix are set up before every test.
 */
package com.zalteto.omanShops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.orhanobut.hawk.Hawk;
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
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Issue 10: the cart and the checkout steps for each delivery status, and the saved addresses from settings. */
public class CheckoutTest extends AppTestBase {
    /**
     * Only the most recently opened controller is kept; open overwrites it, so an earlier activity
     * is torn down only if a test does so itself.
     */
    private ActivityController<?> opened;
    /**
     * The checkout activity that page, current and next read; set by openCheckout, or by open when
     * a test reopens it.
     */
    private OrderStepsActivity steps;

    @Before
    public void allowLocation() {
        // The user taps a touch screen (by default Robolectric's windows are not in touch mode).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // With these permissions granted, the location page can read the position without a
        // prompt; one test denies them again to exercise the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.588);
        here.setLongitude(58.3829);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The location page shows this fix as "23.588 ,58.3829", which
        // deliveryAddressComesFromTheMapAndTheSavedAddresses waits for.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Adds the product to the cart as the product screen does, and opens the checkout as its basket does. */
    private void openCheckout(String productId, int quantity) throws IOException {
        storeLookUpData();
        Map<String, Object> map = new HashMap<>();
        // Product details are fetched with an empty token, so no login is needed to build the
        // cart.
        map.put("token", "");
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("product_id", productId);
        ProductDetails product = api().viewProductDetails(map).execute().body().data;
        // The unit price is the offer price when the product type is "Offer", otherwise the
        // regular price. Product 2 at 3.00 with quantity 2 gives the 6.00 total the cart test
        // expects.
        double price = Double.parseDouble(product.getTypeProduct().equals("Offer") ? product.getPriceOffer() : product.getPrice());
        List<CartModel> cart = new ArrayList<>();
        // The arguments are: name, id, unit price, quantity, an empty list, line total (price
        // times quantity), total weight as text (unit weight times quantity), sub-category,
        // currency and photo.
        cart.add(new CartModel(product.getName(), productId, price, quantity, new ArrayList<>(), price * quantity,
                String.valueOf(Float.parseFloat(product.getWeight()) * quantity), product.getSub_category(),
                product.getCurrency(), product.getPhoto()));
        mSharedPreferences preferences = new mSharedPreferences();
        preferences.saveOrder(context(), cart);
        preferences.setVendorId(context(), product.getVendor_id());
        Hawk.put("vendor_data", product.getVendor_data());
        // Cart, vendor id and vendor data are all written before the activity is created, so the
        // checkout starts from them.
        steps = open(OrderStepsActivity.class);
        idle();
    }

    /**
     * Starts the activity; it is stopped after the test, so that its pages leave the (process-wide) EventBus.
     */
    private <T extends Activity> T open(Class<T> type) {
        // setup runs the activity to resumed, so its pages exist and their first requests are
        // under way when this returns.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        opened = controller;
        return controller.get();
    }

    @After
    public void closeActivity() {
        // Null when a test opened no activity through open.
        if (opened != null) {
            opened.pause().stop().destroy();
        }
    }

    private void idle() {
        // Runs every task already queued on the main looper, so work posted by a click finishes;
        // answers from the network that arrive later still need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> type) {
        // Returns the first attached fragment of the class; an AssertionError names the missing
        // page so the failure is clear.
        for (Fragment fragment : steps.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private int current() {
        // The page index depends on the delivery status. VENDOR has 4 pages: cart, location,
        // confirm, pay. ASYAD has 5, with delivery methods after location. NO skips location:
        // cart, confirm, pay.
        return ((ViewPager) steps.findViewById(R.id.pager)).getCurrentItem();
    }

    private void next() {
        steps.findViewById(R.id.btn_next).performClick();
        idle();
    }

    /** Waits for the latest loading dialog to close: the screen's request has been answered. */
    private void answered() {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** On the location page: waits for the cities, picks the one at this spinner position and types the address. */
    private void chooseCityAndAddress(int city, String address) {
        // The spinner gets its adapter only when the city list has arrived. Next refuses position
        // 0 as a city.
        View location = page(ChooseLocationFragment.class).getView();
        Spinner spinner = location.findViewById(R.id.citys_spinner);
        waitFor(() -> spinner.getAdapter() != null);
        spinner.setSelection(city);
        // Lets the selection listener run before the address is typed.
        idle();
        ((EditText) location.findViewById(R.id.ed_address)).setText(address);
    }

    /** The sheet that tells the order number, once addOrder has been answered. */
    private Dialog resultSheet() {
        // The order-number sheet is a BottomSheetDialog, which tells it apart from the loading
        // dialogs that come before it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        return ShadowDialog.getLatestDialog();
    }

    private List<Order> orders() throws IOException {
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        // The tests read index 0 as the order they just placed.
        return api().viewOrdersUser(map).execute().body().data;
    }

    /** A tap, or with dx a drag, on the map surface of this screen. */
    private void touchMap(View screen, float dx) {
        // Builds a gesture starting at (100, 100). With a non-zero dx it moves in two steps, half
        // then all of dx, 50 ms apart, and lifts at 120 ms; with dx 0 it is a plain down and up
        // tap. For dx -200 the moves go to x 0 and then x -100.
        View map = screen.findViewById(R.id.map).findViewById(1);
        long time = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        if (dx != 0) {
            map.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 100 + dx / 2, 100, 0));
            map.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 100 + dx, 100, 0));
        }
        map.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, 100 + dx, 100, 0));
        idle();
    }

    /** Opens the saved-addresses dialog once it lists this many addresses (the list is reloaded after a save). */
    private Dialog savedAddresses(View screen, int count) {
        // Each poll taps the icon again, so the newest dialog shows the list as loaded at that
        // moment; the wait ends when it has the expected number of rows.
        waitFor(() -> {
            screen.findViewById(R.id.saved_locations_img).performClick();
            return rows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.saved_locations_recycle).getChildCount() == count;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The row now at this position of the saved-addresses dialog. */
    private View savedRow(Dialog list, int position) {
        // Looks the row up by adapter position rather than child index, so rows that moved after a
        // deletion are found where they now are.
        return rows(list.getWindow().getDecorView(), R.id.saved_locations_recycle).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Saves an address as Settings -> my addresses does: a point and a name, no city. */
    private void saveAddress(String name) throws IOException {
        // A fixed point with no city key; the backend's status must be true, or the test fails
        // here.
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA");
        map.put("lat", 23.61);
        map.put("lon", 58.45);
        map.put("details", "");
        map.put("name", name);
        map.put("google_description", name + " street");
        assertTrue(api().addUserAddress(map).execute().body().status);
    }

    private List<UserAddress> addresses() throws IOException {
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        // The tests expect the addresses in the order they were saved: after Home and then Office,
        // index 1 is Office.
        return api().viewUserAddresses(map).execute().body().data;
    }

    @Test
    public void cartChangesQuantitiesAndDeletingTheLastLineEmptiesTheOrderAndClosesTheCheckout() throws IOException {
        // Two units at 3.00 show 6.00. Increase gives 3 and 9.00, and decrease returns to 6.00.
        // Deleting the only line after "yes" shows the empty-cart toast, empties the stored order
        // and finishes the checkout.
        openCheckout("2", 2);
        View cart = page(CartFragment.class).getView();
        View line = rows(cart, R.id.cart_items_recycle).getChildAt(0);
        assertEquals("2", text(line, R.id.tv_amount));
        assertEquals("3.00", text(line, R.id.tv_unit_price));
        assertEquals("6.00", text(cart, R.id.tv_total));
        line.findViewById(R.id.tv_increase).performClick();
        assertEquals("3", text(line, R.id.tv_amount));
        assertEquals("9.00", text(cart, R.id.tv_total));
        line.findViewById(R.id.tv_decrease).performClick();
        assertEquals("6.00", text(cart, R.id.tv_total));
        line.findViewById(R.id.img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals("السلة أصبحت فارغة", ShadowToast.getTextOfLatestToast());
        assertTrue(new mSharedPreferences().getOrders(context()).isEmpty());
        assertTrue(steps.isFinishing());
    }

    /** A line deleted, then the one that moved up into its place: that one goes, not the line below it. */
    @Test
    public void deletingTheLineThatMovedUpDeletesThatLine() throws IOException {
        // The first checkout is closed before the stored cart is changed, and a new one is opened
        // on the three-line cart. Deleting position 0 twice removes the original line and then
        // Musk, which moved up into its place, leaving Amber.
        openCheckout("2", 1);
        closeActivity();
        List<CartModel> cart = new mSharedPreferences().getOrders(context());
        cart.add(new CartModel("Musk", "2", 3, 1, new ArrayList<>(), 3, "500", "Perfumes", "OMR", null));
        cart.add(new CartModel("Amber", "2", 3, 1, new ArrayList<>(), 3, "500", "Perfumes", "OMR", null));
        new mSharedPreferences().saveOrder(context(), cart);
        steps = open(OrderStepsActivity.class);
        idle();
        View page = page(CartFragment.class).getView();
        for (int i = 0; i < 2; i++) {
            rows(page, R.id.cart_items_recycle).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        }
        assertEquals("Amber", new mSharedPreferences().getOrders(context()).get(0).getName());
    }

    /** VENDOR: cart, location (the city's delivery cost), confirm, pay; the order is then in the orders list. */
    @Test
    public void vendorDeliveryWalksCartLocationConfirmAndPayToAPlacedOrder() throws IOException {
        // Product 1's store delivers itself, so the pager has 4 pages. The confirm page shows 1.5
        // delivery for the city at spinner position 1, 1.0 tax and 22.5 in all. Its address text
        // begins with the city, then the typed address, each on its own line.
        logIn();
        openCheckout("1", 1);
        assertEquals(4, ((ViewPager) steps.findViewById(R.id.pager)).getAdapter().getCount());
        next();
        assertEquals(1, current());
        chooseCityAndAddress(1, "Al Khuwair, way 3021");
        next();
        assertEquals(2, current());
        View line = steps.findViewById(R.id.lined); // the connector from the address to the confirm step
        assertTrue(line.isShown());
        assertEquals(context().getColor(R.color.colorLineGreen), ((ColorDrawable) line.getBackground()).getColor());
        View confirm = page(ConfirmPaymentFragment.class).getView();
        assertEquals("1.5 OMR", text(confirm, R.id.tv_delivery));
        assertEquals("1.0 OMR", text(confirm, R.id.tv_tax));
        assertEquals("22.5 OMR", text(confirm, R.id.tv_total_payment));
        assertTrue(text(confirm, R.id.tv_address).startsWith("Muscat\nAl Khuwair, way 3021\n"));
        next();
        assertEquals(3, current());
        next();
        Dialog sheet = resultSheet();
        String orderNum = text(sheet.getWindow().getDecorView(), R.id.tv_order_num);
        assertEquals("Your order was placed", text(sheet.getWindow().getDecorView(), R.id.tv_status));
        // The pay button is hidden for this order, so Continue is the way on; it opens
        // MainActivity with the order number.
        assertEquals(View.GONE, sheet.findViewById(R.id.btn_pay).getVisibility());
        sheet.findViewById(R.id.btn_continue).performClick();
        Intent main = shadowOf(steps).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(orderNum, main.getStringExtra("order"));
        Order order = orders().get(0);
        assertEquals(orderNum, order.getOrder_num());
        assertEquals("22.5", order.getTotal());
    }

    /** ASYAD: the delivery methods priced by city and weight, Back and Next again, and Thawani's page answering unpaid. */
    @Test
    public void asyadDeliveryWalksThroughTheDeliveryMethodsToAThawaniOrderWhosePaymentFails() throws IOException {
        // Product 4 uses ASYAD: 5 pages, with delivery methods after the location page. Going Back
        // and then Next again reloads the methods. The first method, Standard at 2 OMR, is
        // preselected and stored under "cost"; tapping the second stores 3.5, which the confirm
        // page shows, with 16.1 in all.
        logIn();
        openCheckout("4", 1);
        next();
        chooseCityAndAddress(2, "Firq, house 7");
        next();
        waitFor(() -> current() == 2);
        steps.findViewById(R.id.btn_back).performClick();
        assertEquals(1, current());
        next();
        waitFor(() -> current() == 2);
        RecyclerView methods = rows(page(DeliveryMethodsFragment.class).getView(), R.id.delivery_methods_recycle);
        assertEquals("Standard", text(methods.getChildAt(0), R.id.tv_name));
        assertEquals("2 OMR", text(methods.getChildAt(0), R.id.tv_cost));
        assertEquals("2", Hawk.get("cost"));
        methods.getChildAt(1).performClick();
        assertEquals("3.5", Hawk.get("cost"));
        next();
        assertEquals(3, current());
        View confirm = page(ConfirmPaymentFragment.class).getView();
        assertEquals("3.5 OMR", text(confirm, R.id.tv_delivery));
        assertEquals("16.1 OMR", text(confirm, R.id.tv_total_payment));
        next();
        assertEquals(4, current());
        RecyclerView types = rows(page(PaymentMethodsFragment.class).getView(), R.id.payment_methods_recycle);
        assertEquals("Thawani", text(types.getChildAt(1), R.id.tv_name));
        types.getChildAt(1).performClick();
        next();
        Dialog sheet = resultSheet();
        String orderNum = text(sheet.getWindow().getDecorView(), R.id.tv_order_num);
        sheet.findViewById(R.id.btn_pay).performClick();
        WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        // Redirects are turned off so the 302 answer and its Location header can be read directly
        // from the payment page.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        // a page whose address names "status" but carries no result digit loads as any other
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, shadowOf(web).getLastLoadedUrl() + "/status");
        // The redirect target is handed to the page's client as the WebView would on following it.
        // The failure toast, the return to MainActivity with the order number and the order still
        // being recorded are then checked.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.getHeaderField("Location"));
        assertEquals(context().getString(R.string.payment_faild), ShadowToast.getTextOfLatestToast());
        assertEquals(orderNum, shadowOf(steps).getNextStartedActivity().getStringExtra("order"));
        assertEquals(orderNum, orders().get(0).getOrder_num());
    }

    @Test
    public void aFailedPriceRequestClosesTheLoadingDialogAndSaysSo() throws IOException {
        // Offline only after the city and address are chosen, so the delivery-price request on
        // Next fails and the pager stays on the location page.
        logIn();
        openCheckout("4", 1);
        next();
        chooseCityAndAddress(2, "Firq, house 7");
        goOffline();
        next();
        waitForFailureMessage();
        assertEquals(1, current());
    }

    /** NO: cart, confirm (no delivery, an unknown coupon refused on the field, a known one lowering the total), pay. */
    @Test
    public void noDeliveryWalksCartConfirmWithACouponAndPayToAPlacedOrder() throws IOException {
        // Product 7 has no delivery: 3 pages, with the confirm page at index 1. A swipe from x 300
        // to x 10 leaves the pager on the cart, so only Next moves it. Two units show 8.0 in all.
        // OFF10 brings a 0.8 discount, a tenth of 8.0, giving 7.2, and the payment page and the
        // placed order use that total.
        logIn();
        openCheckout("7", 2);
        View pager = steps.findViewById(R.id.pager);
        long time = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 300, 200, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 10, 200, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, 10, 200, 0));
        idle();
        assertEquals(0, current());
        next();
        assertEquals(1, current());
        View confirm = page(ConfirmPaymentFragment.class).getView();
        assertEquals(View.GONE, confirm.findViewById(R.id.rel_delivery).getVisibility());
        assertEquals("8.0 OMR", text(confirm, R.id.tv_total_payment));
        EditText coupon = confirm.findViewById(R.id.ed_coupon);
        // The page checks a code once for each time it was shown, so the answers are waited for, not the dialog.
        coupon.setText("NOPE1");
        waitFor(() -> coupon.getError() != null);
        assertEquals("This coupon is not valid", coupon.getError().toString());
        coupon.setText("OFF10");
        waitFor(() -> "0.8 OMR".equals(text(confirm, R.id.tv_discount)));
        assertEquals("7.2 OMR", text(confirm, R.id.tv_total_payment));
        next();
        assertEquals("7.2", text(page(PaymentMethodsFragment.class).getView(), R.id.tv_total));
        next();
        resultSheet();
        Order order = orders().get(0);
        assertEquals("7.2", order.getTotal());
        // After the order is placed, the coupon and discount are cleared from the stored
        // preferences.
        assertEquals("", new mSharedPreferences().getCoupon(context())); // not sent with the next order
        assertEquals("", new mSharedPreferences().getDiscount(context()));
    }

    @Test
    public void backToTheCartAndOnAgainKeepsEachLineOnceInTheOrder() throws IOException {
        // Going back to the cart and on again must not add the cart line to the stored order a
        // second time.
        logIn();
        openCheckout("7", 2);
        next();
        steps.findViewById(R.id.btn_back).performClick();
        next();
        assertEquals(1, new mSharedPreferences().getOrderObject(context()).getCart().size());
    }

    /** Offline, the coupon check and then the order close their loading dialogs and say so. */
    @Test
    public void aFailedCouponCheckAndOrderCloseTheLoadingDialogAndSaySo() throws IOException {
        logIn();
        openCheckout("7", 2);
        next();
        goOffline();
        ((EditText) page(ConfirmPaymentFragment.class).getView().findViewById(R.id.ed_coupon)).setText("OFF10");
        waitForFailureMessage();
        // Toasts are cleared so the next wait sees the order's failure message, not the coupon's.
        ShadowToast.reset();
        next();
        // The first Next goes to the payment page, the second places the order, which fails
        // offline.
        next();
        waitForFailureMessage();
    }

    @Test
    public void nextIsRefusedWithoutAnAddressOrACity() throws IOException {
        // An empty address is refused first, even with no city chosen. With an address but spinner
        // position 0, the city is refused. Both times the pager stays on page 1.
        logIn();
        openCheckout("1", 1);
        next();
        chooseCityAndAddress(0, "");
        next();
        assertEquals("الرجاء تحديد عنوان", ShadowToast.getTextOfLatestToast());
        chooseCityAndAddress(0, "Al Khuwair");
        next();
        assertEquals("الرجاء اختيار مدينة", ShadowToast.getTextOfLatestToast());
        assertEquals(1, current());
    }

    /** The location page: current position, a drag, a tapped pin, and saving, picking and deleting saved addresses. */
    @Test
    public void deliveryAddressComesFromTheMapAndTheSavedAddresses() throws IOException {
        // Home is saved first, so the saved-address list later holds Home then Office. A drag
        // moves the point away from the GPS fix, and a tap hides the stop marker. Saving stores
        // Office with city 2 at the pin's position, which differs from the map's centre.
        logIn();
        saveAddress("Home");
        openCheckout("1", 1);
        next();
        View location = page(ChooseLocationFragment.class).getView();
        waitFor(() -> text(location, R.id.ed_search_address).equals("23.588 ,58.3829"));
        touchMap(location, -200);
        assertNotEquals("23.588 ,58.3829", text(location, R.id.ed_search_address));
        touchMap(location, 0);
        assertEquals(View.INVISIBLE, location.findViewById(R.id.markerStop).getVisibility());
        chooseCityAndAddress(2, "Office");
        location.findViewById(R.id.img_save).performClick();
        answered();
        UserAddress saved = addresses().get(1);
        assertEquals("Office", saved.getName());
        assertEquals("2", saved.getCity_id());
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) location.findViewById(R.id.map)).getMapAsync(googleMap -> map[0] = googleMap);
        waitFor(() -> map[0] != null);
        assertNotEquals(map[0].getCameraPosition().target.latitude, Double.parseDouble(saved.getLat()), 1e-6); // the pin, not the centre

        chooseCityAndAddress(1, "Elsewhere");
        Dialog list = savedAddresses(location, 2);
        // Picking Office restores its city, spinner position 2, and its address, and sets the
        // activity's latitude to the saved one.
        savedRow(list, 1).performClick();
        assertEquals(2, ((Spinner) location.findViewById(R.id.citys_spinner)).getSelectedItemPosition());
        assertEquals("Office", text(location, R.id.ed_address));
        assertEquals(Double.parseDouble(saved.getLat()), steps.getLat(), 1e-9);
        location.findViewById(R.id.saved_locations_img).performClick();
        // The same dialog is tapped again after reopening, so it is expected to be reused and keep
        // its rows.
        savedRow(list, 0).performClick(); // no city: the chosen one stays
        assertEquals(2, ((Spinner) location.findViewById(R.id.citys_spinner)).getSelectedItemPosition());
        assertEquals("Home", text(location, R.id.ed_address));
        location.findViewById(R.id.saved_locations_img).performClick();
        // Deleting Home, row 0, leaves Office as the server's first address.
        savedRow(list, 0).findViewById(R.id.img_delete).performClick();
        waitFor(() -> "Your address has been deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Office", addresses().get(0).getName());
    }

    /** Offline: saving an address, then the cities of a checkout opened again; the saved addresses wait for their list. */
    @Test
    public void aFailedAddressSaveAndCityListCloseTheLoadingDialogAndSaySo() throws IOException {
        // Saving the address offline fails first. The checkout is then reopened while still
        // offline, so its city list request fails. Tapping the saved-address icon before any list
        // has loaded must not throw.
        logIn();
        openCheckout("1", 1);
        next();
        chooseCityAndAddress(1, "Office");
        goOffline();
        page(ChooseLocationFragment.class).getView().findViewById(R.id.img_save).performClick();
        waitForFailureMessage();
        ShadowToast.reset();
        // Torn down directly, since open is about to replace the controller in opened.
        opened.pause().stop().destroy();
        steps = open(OrderStepsActivity.class);
        waitForFailureMessage();
        page(ChooseLocationFragment.class).getView().findViewById(R.id.saved_locations_img).performClick(); // no list yet
    }

    /** A geocoder that knows one address, of one line, everywhere. */
    @Implements(Geocoder.class)
    public static class OneLineGeocoder {
        /**
         * Returns the same single address for any coordinates and ignores maxResults. The location
         * page joins it as "Way 3021 Muscat 133 Oman": line, locality, postal code and country,
         * separated by spaces.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address found = new Address(Locale.US);
            found.setAddressLine(0, "Way 3021");
            found.setLocality("Muscat");
            found.setPostalCode("133");
            found.setCountryName("Oman");
            return List.of(found);
        }
    }

    /** Location allowed only in the prompt, a one-line address from the geocoder, a store with no cities yet. */
    @Test
    @Config(shadows = OneLineGeocoder.class)
    public void theMapAnswersAfterTheLocationPromptAndASavedAddressNeedsNoCity() throws Exception {
        // Location starts denied and is granted only after the page opens, as if accepted in its
        // prompt. The touch then fills the address from the geocoder.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The backend store's private vendors array is reached by reflection. The first vendor's
        // cities are replaced with an empty array, so Home, which has no city, must be pickable
        // with no cities at all.
        Field vendors = Store.class.getDeclaredField("vendors");
        vendors.setAccessible(true);
        ((JsonArray) vendors.get(backend.store())).get(0).getAsJsonObject().add("cities", new JsonArray()); // the store of product 1
        logIn();
        saveAddress("Home");
        openCheckout("1", 1);
        next();
        View location = page(ChooseLocationFragment.class).getView();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION); // in the prompt
        touchMap(location, -200);
        assertEquals("Way 3021 Muscat 133 Oman", text(location, R.id.ed_search_address));
        savedRow(savedAddresses(location, 1), 0).performClick();
        assertEquals("Home", text(location, R.id.ed_address));
    }

    /** Settings -> my addresses: the map pin, saving the point through the sheet, showing and deleting it. */
    @Test
    public void savedAddressesFromSettings() throws IOException {
        // Work and Gym are saved through the API before settings opens MapForLocationFragment. A
        // tap on the map gives a "lat ,lon" point that the save sheet prefills. Add is refused
        // while the name field is empty, then saves Home as the third address with that point as
        // its description.
        storeLookUpData();
        logIn();
        saveAddress("Work");
        saveAddress("Gym");
        MainActivity main = open(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_settings);
        waitFor(() -> main.findViewById(R.id.tv_address) != null);
        main.findViewById(R.id.tv_address).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof MapForLocationFragment);
        View screen = main.getSupportFragmentManager().findFragmentById(R.id.home).getView();
        touchMap(screen, 0);
        String point = text(screen, R.id.ed_search_address);
        assertTrue(point.contains(" ,"));
        screen.findViewById(R.id.img_save).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(point, ((EditText) sheet.findViewById(R.id.tv_address)).getText().toString());
        sheet.findViewById(R.id.btn_add).performClick();
        assertNotNull(((EditText) sheet.findViewById(R.id.ed_close_address)).getError());
        ((EditText) sheet.findViewById(R.id.ed_close_address)).setText("Home");
        ((EditText) sheet.findViewById(R.id.ed_details)).setText("Villa 12");
        sheet.findViewById(R.id.btn_add).performClick();
        waitFor(() -> "Your address has been saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Home", addresses().get(2).getName());
        assertEquals(point, addresses().get(2).getGoogle_description());
        Dialog list = savedAddresses(screen, 3);
        savedRow(list, 2).performClick();
        assertEquals("Home", text(screen, R.id.ed_address));
        screen.findViewById(R.id.saved_locations_img).performClick();
        // Deleting shifts the rows up, so Work and then Gym are each removed from position 0,
        // leaving only Home on the server.
        savedRow(list, 0).findViewById(R.id.img_delete).performClick(); // Work
        // Waits on the adapter's count, which drops when the delete is answered, before the next
        // row is taken from position 0.
        waitFor(() -> rows(list.getWindow().getDecorView(), R.id.saved_locations_recycle).getAdapter().getItemCount() == 2);
        savedRow(list, 0).findViewById(R.id.img_delete).performClick(); // then Gym, now the first row
        waitFor(() -> rows(list.getWindow().getDecorView(), R.id.saved_locations_recycle).getAdapter().getItemCount() == 1);
        assertEquals("Home", addresses().get(0).getName());
        assertEquals(1, addresses().size());
    }
}

package com.zalteto.omanShops;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zalteto.omanShops.Activity.ChatMsgActivity;
import com.zalteto.omanShops.Activity.MainActivity;
import com.zalteto.omanShops.Fragment.OrderDetailsFragment;
import com.zalteto.omanShops.Fragment.Tabs.OrdersFragment;
import com.zalteto.omanShops.Fragment.TrackOrderFragment;
import com.zalteto.omanShops.Utils.GlobalMethods;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** Issue 11: the orders tabs and their search, tracking an order (cancel, pay, rate) and its details. */
public class OrdersTest extends AppTestBase {

    private MainActivity main;

    @Before
    public void logInWithLookUps() throws IOException {
        storeLookUpData();
        logIn();
    }

    /** Places an order of 2 x product 2 (Muscat Perfumes) to a saved address, as PaymentMethodsFragment sends it. */
    private String placeOrder(String paymentType) throws IOException {
        Map<String, Object> address = new HashMap<>();
        address.put("token", GlobalMethods.getToken());
        address.put("api_data", "YOUR_API_DATA_KEY");
        address.put("lat", 23.6);
        address.put("lon", 58.5);
        address.put("details", "Villa 7");
        address.put("name", "Home");
        address.put("google_description", "Al Khuwair, Muscat");
        address.put("city_id", "1");
        int addressId = api().addUserAddress(address).execute().body().data.getAddress_id();
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("address_id", addressId);
        map.put("lat", 23.6);
        map.put("lon", 58.5);
        map.put("cart", "[{\"name\":\"Rose water\",\"product_id\":\"2\",\"price\":\"3\",\"quantity\":\"2\",\"total\":\"6\"}]");
        map.put("tax_value", 0.3f);
        map.put("delivery", "1.5");
        map.put("final_total", 7.8f);
        map.put("payment_type", paymentType);
        map.put("city_id", "1");
        map.put("deliveryMethod", "");
        map.put("capone", "");
        map.put("discount", "");
        return api().addOrder(map).execute().body().data.get(0).getOrder_num();
    }

    /** Sets a stored order's status, as the seller's side would. */
    private void setStatus(String orderNum, String status) {
        JsonObject order = backend.store().order(orderNum);
        order.addProperty("status", status);
        order.addProperty("statusName", status.equals("3") ? "Delivered" : "Accepted by the seller");
    }

    private Fragment home() {
        return main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    /** The order numbers a tab of OrdersFragment lists (0 current, 1 archived), once its page exists. */
    private String tab(Fragment orders, int position) {
        ((TabLayout) orders.getView().findViewById(R.id.tabLayout)).getTabAt(position).select();
        waitFor(() -> orders.getChildFragmentManager().findFragmentByTag("f" + position) != null
                && orders.getChildFragmentManager().findFragmentByTag("f" + position).getView() != null);
        RecyclerView list = rows(orders.getChildFragmentManager().findFragmentByTag("f" + position).getView(), R.id.orders_recycle);
        StringBuilder numbers = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            numbers.append(numbers.length() == 0 ? "" : ",").append(text(list.getChildAt(i), R.id.tv_num));
        }
        return numbers.toString();
    }

    /** The orders tab of MainActivity, once its orders have arrived. */
    private Fragment openOrders() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_orders);
        waitFor(() -> home() instanceof OrdersFragment && home().getView() != null
                && ((TabLayout) home().getView().findViewById(R.id.tabLayout)).getTabCount() == 2);
        return home();
    }

    /** MainActivity started with `order`, as checkout, notifications and pushes start it; the tracking once loaded. */
    private View track(String orderNum) {
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("order", orderNum)).setup().get();
        waitFor(() -> home() instanceof TrackOrderFragment && home().getView() != null
                && text(home().getView(), R.id.tv_order_num).equals(orderNum));
        return home().getView();
    }

    /** The step row at position (0 sent, 1 waiting for the seller, 2 accepted, 3 on the way, 4 delivered). */
    private View step(View track, int position) {
        return rows(track, R.id.steps_recycle).getChildAt(position);
    }

    /** Call dials the vendor (Muscat Perfumes); chat opens ChatMsgActivity about the order's product with that vendor. */
    private void assertCallAndChat(View screen) {
        screen.findViewById(R.id.img_call).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:96824000001", dial.getDataString());
        screen.findViewById(R.id.img_chat).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatMsgActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("product_id"));
        assertEquals("1", chat.getStringExtra("vendor_id"));
    }

    @Test
    public void ordersAreSplitIntoCurrentAndArchivedAndATapTracksOne() throws IOException {
        String delivered = placeOrder("Thawani");
        String waiting = placeOrder("الدفع عند التسليم");
        setStatus(delivered, "3");
        Fragment orders = openOrders();
        assertEquals(waiting, tab(orders, 0));
        assertEquals(delivered, tab(orders, 1));

        rows(orders.getChildFragmentManager().findFragmentByTag("f1").getView(), R.id.orders_recycle).getChildAt(0).performClick();
        waitFor(() -> home() instanceof TrackOrderFragment && home().getView() != null
                && text(home().getView(), R.id.tv_order_num).equals(delivered));
    }

    @Test
    public void searchListsTheMatchingOrdersInTheTabsAndKeepsTheTab() throws IOException {
        placeOrder("Thawani");
        String delivered = placeOrder("Thawani");
        setStatus(delivered, "3");
        Fragment orders = openOrders();
        tab(orders, 1);

        EditText search = orders.getView().findViewById(R.id.ed_search);
        search.setText(delivered);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> search.getText().length() == 0);
        assertEquals(1, ((ViewPager2) orders.getView().findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(delivered, tab(orders, 1));
        assertEquals("", tab(orders, 0));
    }

    @Test
    public void mainActivityWithAnOrderTracksItOnTheMapAndStepsWithCallAndChat() throws IOException {
        String orderNum = placeOrder("الدفع عند التسليم");
        View track = track(orderNum);
        JsonObject stored = backend.store().order(orderNum);
        assertEquals(stored.get("date").getAsString(), text(track, R.id.tv_date));
        assertEquals("7.8 OMR", text(track, R.id.tv_total));
        assertEquals("Muscat Perfumes", text(track, R.id.tv_vendro_name));

        GoogleMap[] map = new GoogleMap[1];
        ((MapView) track.findViewById(R.id.mapView)).getMapAsync(googleMap -> map[0] = googleMap);
        waitFor(() -> map[0] != null);
        assertEquals(23.6, map[0].getCameraPosition().target.latitude, 1e-9);
        assertEquals(58.5, map[0].getCameraPosition().target.longitude, 1e-9);

        RecyclerView steps = rows(track, R.id.steps_recycle);
        assertEquals(5, steps.getChildCount());
        assertEquals("Waiting for the seller", text(step(track, 1), R.id.tv_status));
        assertEquals(View.VISIBLE, step(track, 1).findViewById(R.id.card_status).getVisibility());
        assertEquals(View.GONE, step(track, 2).findViewById(R.id.card_status).getVisibility());

        assertCallAndChat(track);
    }

    @Test
    public void theDetailsStepShowsLinesAddressTotalsWithCallAndChat() throws IOException {
        String orderNum = placeOrder("الدفع عند التسليم");
        setStatus(orderNum, "1");
        View track = track(orderNum);
        step(track, 2).findViewById(R.id.tv_order_details).performClick();
        waitFor(() -> home() instanceof OrderDetailsFragment && home().getView() != null);
        View details = home().getView();
        assertEquals(orderNum, text(details, R.id.tv_order_num));
        assertEquals("Accepted by the seller", text(details, R.id.tv_status_name));
        View line = rows(details, R.id.order_details_recycle).getChildAt(0);
        assertEquals("Rose water", text(line, R.id.tv_product_name));
        assertEquals("2", text(line, R.id.tv_product_amount));
        assertEquals("6", text(line, R.id.tv_product_total));
        assertEquals("Al Khuwair, Muscat", text(details, R.id.tv_address));
        assertEquals("Muscat", text(details, R.id.tv_city));
        assertEquals("7.8 OMR", text(details, R.id.id_final_total));
        assertEquals("1.5 OMR", text(details, R.id.tv_deliver));

        assertCallAndChat(details);
    }

    @Test
    public void cancellingShowsTheOrderCancelledInTheStatusSheet() throws IOException {
        String orderNum = placeOrder("الدفع عند التسليم");
        View track = track(orderNum);
        step(track, 1).findViewById(R.id.tv_cancel_order).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_status) != null);
        assertEquals("Cancelled", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_status));
        assertEquals("10", backend.store().order(orderNum).get("status").getAsString());
    }

    @Test
    public void cancellingAnAcceptedOrderShowsTheRefusal() throws IOException {
        String orderNum = placeOrder("الدفع عند التسليم");
        View track = track(orderNum);
        setStatus(orderNum, "1");
        step(track, 1).findViewById(R.id.tv_cancel_order).performClick();
        waitFor(() -> "This order can no longer be cancelled".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", backend.store().order(orderNum).get("status").getAsString());
    }

    @Test
    public void payingAPendingOrderOpensItsPaymentPageWhichAnswersUnpaid() throws IOException {
        String orderNum = placeOrder("Thawani");
        View track = track(orderNum);
        View pay = step(track, 1).findViewById(R.id.tv_order_pay);
        assertEquals(View.VISIBLE, pay.getVisibility());
        pay.performClick();
        WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        String payUrl = backend.store().order(orderNum).get("thawani_url").getAsString();
        assertEquals(payUrl, shadowOf(web).getLastLoadedUrl());

        HttpURLConnection page = (HttpURLConnection) new URL(payUrl).openConnection();
        page.setInstanceFollowRedirects(false);
        String result = page.getHeaderField("Location");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, result);
        assertEquals(main.getString(R.string.payment_faild), ShadowToast.getTextOfLatestToast());
        Intent reopened = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals(orderNum, reopened.getStringExtra("order"));
    }

    @Test
    public void ratingADeliveredOrderOnceWithStars() throws IOException {
        String orderNum = placeOrder("الدفع عند التسليم");
        setStatus(orderNum, "3");
        View track = track(orderNum);
        step(track, 4).findViewById(R.id.tv_rate_order).performClick();
        Dialog rateDialog = ShadowDialog.getLatestDialog();
        View sheet = rateDialog.findViewById(android.R.id.content);
        assertEquals(orderNum, text(sheet, R.id.tv_order_num));
        sheet.findViewById(R.id.btn_add_rate).performClick();
        waitFor(() -> "Choose a rating from 1 to 5".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("0", backend.store().order(orderNum).get("is_rated").getAsString());

        ((RatingBar) sheet.findViewById(R.id.rating)).setRating(4);
        ((EditText) sheet.findViewById(R.id.ed_comment)).setText("Quick delivery");
        sheet.findViewById(R.id.btn_add_rate).performClick();
        waitFor(() -> "1".equals(backend.store().order(orderNum).get("is_rated").getAsString())
                && !rateDialog.isShowing());
        JsonObject rating = backend.store().order(orderNum).getAsJsonArray("rate_data").get(0).getAsJsonObject();
        assertEquals("4", rating.get("rate").getAsString());
        assertEquals("Quick delivery", rating.get("comment").getAsString());

        step(track, 4).findViewById(R.id.tv_rate_order).performClick();
        assertEquals("الطلب مقيم بالفعل", ShadowToast.getTextOfLatestToast());
        assertEquals("تم تقييم الطلب", text(step(track, 4), R.id.tv_rate_order));
    }
}

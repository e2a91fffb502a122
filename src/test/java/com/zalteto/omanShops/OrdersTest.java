/*
 * Tests the orders tab and order tracking in MainActivity against the seeded backend orders. The
 * @Before method stores the lookup data and logs in, so every test runs as a customer. openOrders
 * and track then build MainActivity, either switching to the orders tab or passing an order extra
 * that makes it open TrackOrderFragment, and wait until the fragment on show has loaded. Tabs,
 * steps and details are read from their RecyclerViews. Cancel, rate and pay results are checked on
 * screen and also in backend.store(). Two tests bind adapters by hand to show that a recycled row
 * is reset.
 */
package com.zalteto.omanShops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalteto.omanShops.Activity.ChatMsgActivity;
import com.zalteto.omanShops.Activity.MainActivity;
import com.zalteto.omanShops.Adapter.OrderStepperAdapter;
import com.zalteto.omanShops.Adapter.OrdersAdapter;
import com.zalteto.omanShops.Adapter.VerticalStepperAdapter;
import com.zalteto.omanShops.Fragment.OrderDetailsFragment;
import com.zalteto.omanShops.Fragment.Tabs.OrdersFragment;
import com.zalteto.omanShops.Fragment.TrackOrderFragment;
import com.zalteto.omanShops.Module.Order;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;

/** Issue 11: the orders tabs and their search, tracking an order (cancel, pay, rate) and its details, on the seeded orders. */
public class OrdersTest extends AppTestBase {

    /**
     * Set by openOrders, track or the test itself; home() and the started-intent checks read it.
     */
    private MainActivity main;

    @Before
    public void logInWithLookUps() throws IOException {
        storeLookUpData();
        logIn();
    }

    private Fragment home() {
        // The fragment that currently fills R.id.home, or null before one is attached.
        return main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    /** The order numbers a tab of OrdersFragment lists (0 current, 1 archived), once its page exists. */
    private String tab(Fragment orders, int position) {
        ((TabLayout) orders.getView().findViewById(R.id.tabLayout)).getTabAt(position).select();
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" followed by its item id,
        // which by default is the position. Pages are created lazily, so the wait covers both the
        // fragment and its view.
        waitFor(() -> orders.getChildFragmentManager().findFragmentByTag("f" + position) != null
                && orders.getChildFragmentManager().findFragmentByTag("f" + position).getView() != null);
        RecyclerView list = rows(orders.getChildFragmentManager().findFragmentByTag("f" + position).getView(), R.id.orders_recycle);
        StringBuilder numbers = new StringBuilder();
        // Reads the laid-out rows in order and joins their numbers with commas, e.g.
        // "100003,100002,100001"; an empty tab gives "".
        for (int i = 0; i < list.getChildCount(); i++) {
            numbers.append(numbers.length() == 0 ? "" : ",").append(text(list.getChildAt(i), R.id.tv_num));
        }
        return numbers.toString();
    }

    /** The orders tab of MainActivity, once its orders have arrived. */
    private Fragment openOrders() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_orders);
        // A tab count of 2 shows that OrdersFragment has built its current and archived tabs.
        waitFor(() -> home() instanceof OrdersFragment && home().getView() != null
                && ((TabLayout) home().getView().findViewById(R.id.tabLayout)).getTabCount() == 2);
        return home();
    }

    /** MainActivity started with `order`, as checkout, notifications and pushes start it; the tracking once loaded. */
    private View track(String orderNum) {
        // With the order extra, MainActivity goes straight to tracking. The wait lasts until the
        // order number is on screen, which means that order's data has arrived.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("order", orderNum)).setup().get();
        waitFor(() -> home() instanceof TrackOrderFragment && home().getView() != null
                && text(home().getView(), R.id.tv_order_num).equals(orderNum));
        return home().getView();
    }

    /** The step row at position (0 sent, 1 waiting for the seller, 2 accepted, 3 on the way, 4 delivered). */
    private View step(View track, int position) {
        // position is a child index, so it depends on all five step rows being laid out.
        return rows(track, R.id.steps_recycle).getChildAt(position);
    }

    /** Call dials the vendor (Muscat Perfumes); chat opens ChatMsgActivity about the order's product with that vendor. */
    private void assertCallAndChat(View screen) {
        screen.findViewById(R.id.img_call).performClick();
        // Each getNextStartedActivity call takes the next intent, so the dial and the chat are
        // read in click order.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:96824000001", dial.getDataString());
        screen.findViewById(R.id.img_chat).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatMsgActivity.class.getName(), chat.getComponent().getClassName());
        // Product 2 and vendor 1 are the ones this tracked order belongs to in the seed data.
        assertEquals("2", chat.getStringExtra("product_id"));
        assertEquals("1", chat.getStringExtra("vendor_id"));
    }

    @Test
    public void ordersAreSplitIntoCurrentAndArchivedAndATapTracksOne() {
        Fragment orders = openOrders();
        // Current orders are listed newest first, and the archived ones likewise.
        assertEquals("100003,100002,100001", tab(orders, 0));
        assertEquals("100005,100004", tab(orders, 1));

        // Child 1 of the archived tab is 100004, so tracking must show that number.
        rows(orders.getChildFragmentManager().findFragmentByTag("f1").getView(), R.id.orders_recycle).getChildAt(1).performClick();
        waitFor(() -> home() instanceof TrackOrderFragment && home().getView() != null
                && text(home().getView(), R.id.tv_order_num).equals("100004"));
    }

    /** An order row bound again to another order, as a recycled row is, shows that order's seller, photo and badge. */
    @Test
    public void aReboundOrderRowShowsOnlyItsOwnOrder() {
        // One order has only a number and status -1, with no seller or photo; the other is the
        // seeded delivered order 100004, read from the store.
        Order sent = new Gson().fromJson("{\"order_num\":\"100009\",\"status\":\"-1\"}", Order.class);
        Order delivered = new Gson().fromJson(backend.store().order("100004"), Order.class);
        // The click listener does nothing; only binding is under test.
        OrdersAdapter adapter = new OrdersAdapter(context(), Arrays.asList(sent, delivered), (position, status) -> { });
        // The FrameLayout only serves as the parent for inflation, with view type 0.
        OrdersAdapter.MyViewHolder row = adapter.createViewHolder(new FrameLayout(context()), 0);
        adapter.bindViewHolder(row, 0);
        // Binding 100004 second fills the same holder with its seller, and its photo starts
        // loading.
        adapter.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.seller_name).getVisibility());
        ImageView photo = row.itemView.findViewById(R.id.img_order);
        waitFor(() -> { // Picasso hands its results over in batches, 200 ms apart
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return photo.getDrawable() != null;
        });
        // Binding the bare order again must clear what 100004 left behind: the photo, the status
        // text and the status badge background.
        adapter.bindViewHolder(row, 0);
        assertNull(photo.getDrawable());
        assertEquals("", text(row.itemView, R.id.tv_status));
        assertNull(row.itemView.findViewById(R.id.tv_status).getBackground());
    }

    @Test
    public void aFailedOrdersLoadSaysSo() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The network is cut before the tab opens, so the orders request itself fails.
        goOffline();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_orders);
        waitForFailureMessage();
    }

    @Test
    public void searchListsTheMatchingOrdersInTheTabsAndKeepsTheTab() {
        Fragment orders = openOrders();
        // The archived tab is selected first, so the test can check that the search keeps it.
        tab(orders, 1);

        EditText search = orders.getView().findViewById(R.id.ed_search);
        search.setText("100004");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The search field being emptied is the sign that the search has been handled.
        waitFor(() -> search.getText().length() == 0);
        assertEquals(1, ((ViewPager2) orders.getView().findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("100004", tab(orders, 1));
        // The current tab comes out empty because 100004 is archived.
        assertEquals("", tab(orders, 0));
    }

    @Test
    public void mainActivityWithAnOrderTracksItOnTheMapAndStepsWithCallAndChat() {
        View track = track("100001");
        assertEquals("2026-12-01 10:00", text(track, R.id.tv_date));
        assertEquals("7.8 OMR", text(track, R.id.tv_total));
        assertEquals("Muscat Perfumes", text(track, R.id.tv_vendro_name));

        // A one-element array lets the callback hand the map back, since a lambda can only capture
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) track.findViewById(R.id.mapView)).getMapAsync(googleMap -> map[0] = googleMap);
        waitFor(() -> map[0] != null);
        // The camera is centred on the order's location, compared within 1e-9.
        assertEquals(23.6, map[0].getCameraPosition().target.latitude, 1e-9);
        assertEquals(58.5, map[0].getCameraPosition().target.longitude, 1e-9);

        RecyclerView steps = rows(track, R.id.steps_recycle);
        // All five steps are listed even though 100001 has only reached step 1.
        assertEquals(5, steps.getChildCount());
        assertEquals("Waiting for the seller", text(step(track, 1), R.id.tv_status));
        // Only the step the order is at shows its status card; the next step keeps it hidden.
        assertEquals(View.VISIBLE, step(track, 1).findViewById(R.id.card_status).getVisibility());
        assertEquals(View.GONE, step(track, 2).findViewById(R.id.card_status).getVisibility());

        assertCallAndChat(track);
    }

    /** A step row bound again to another step, as a recycled row is, shows that step as a fresh row would. */
    @Test
    public void aReboundStepRowShowsOnlyItsOwnStep() {
        RecyclerView steps = rows(track("100001"), R.id.steps_recycle); // waiting for the seller, not paid
        VerticalStepperAdapter adapter = (VerticalStepperAdapter) steps.getAdapter();
        // A freshly created row that was never bound is the reference for how a clean row looks.
        View fresh = adapter.createViewHolder(steps, 0).itemView;
        VerticalStepperAdapter.MyViewHolder row = adapter.createViewHolder(steps, 0);
        // Step 1 of this unpaid order shows the pay button. Binding step 0 into the same holder
        // must hide it again and restore the line, card, circle, line height and text colour of a
        // fresh row.
        adapter.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tv_order_pay).getVisibility());
        adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.line0).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.card_status).getVisibility());
        assertEquals(View.INVISIBLE, row.itemView.findViewById(R.id.outer_circle).getVisibility());
        assertEquals(fresh.findViewById(R.id.line1).getLayoutParams().height, row.itemView.findViewById(R.id.line1).getLayoutParams().height);
        assertEquals(((TextView) fresh.findViewById(R.id.tv_status)).getCurrentTextColor(),
                ((TextView) row.itemView.findViewById(R.id.tv_status)).getCurrentTextColor());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_order_pay).getVisibility());
        // Binding step 2 turns line0 invisible, so the visible line0 after step 0 was set by that
        // bind and is not a leftover.
        adapter.bindViewHolder(row, 2);
        assertEquals(View.INVISIBLE, row.itemView.findViewById(R.id.line0).getVisibility());

        // OrderStepperAdapter is checked with its own list of two titles: position 1 shows the
        // second one.
        OrderStepperAdapter stepper = new OrderStepperAdapter(context(), Arrays.asList("Sent", "Delivered"));
        OrderStepperAdapter.MyViewHolder step = stepper.createViewHolder(steps, 0);
        stepper.bindViewHolder(step, 1);
        assertEquals("Delivered", text(step.itemView, R.id.tv_title));
    }

    @Test
    public void anOrderOpenedThroughTheOrdersScreenIsTrackedOnceAfterTheActivityIsRecreated() {
        Intent intent = new Intent(context(), MainActivity.class).putExtra("order", "100002");
        ActivityController<MainActivity> controller;
        // The backend answers each request under the store's lock, so holding it makes the first screens' answers land
        // after the activity was recreated, as a slow network would.
        synchronized (backend.store()) {
            controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
            main = controller.get();
            waitFor(() -> home() instanceof TrackOrderFragment);
            // Opening the order from the intent adds exactly one back-stack entry.
            assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
            // recreate() runs while the lock is still held, so the first activity's requests are
            // still unanswered.
            main = controller.recreate().get();
        }
        // Once the lock is released, the pending answers arrive. The loading dialog must end up
        // closed, and the recreated activity must still hold a single entry, so the tracking was
        // not pushed twice.
        waitFor(() -> !loadingDialogShown());
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void theDetailsStepShowsLinesAddressTotalsWithCallAndChat() {
        View track = track("100002");
        // For 100002 the details link is on step 2, the accepted step.
        step(track, 2).findViewById(R.id.tv_order_details).performClick();
        waitFor(() -> home() instanceof OrderDetailsFragment && home().getView() != null);
        View details = home().getView();
        assertEquals("100002", text(details, R.id.tv_order_num));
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
    public void cancellingShowsTheOrderCancelledThenASecondCancelTheRefusal() {
        View track = track("100001");
        step(track, 1).findViewById(R.id.tv_cancel_order).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_status) != null);
        // The status text is read from the dialog's content view.
        assertEquals("Cancelled", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_status));
        // The store is checked as well, so the change is real and not only on screen.
        assertEquals("10", backend.store().order("100001").get("status").getAsString());

        // The same button, pressed once the order is cancelled, must get the backend's refusal as
        // a toast.
        step(track, 1).findViewById(R.id.tv_cancel_order).performClick();
        // String.valueOf turns the null given while no toast has been shown into "null", so the
        // comparison just fails instead of throwing.
        waitFor(() -> "This order can no longer be cancelled".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aFailedCancelClosesTheLoadingDialogAndSaysSo() {
        View track = track("100001");
        // The network is cut only after tracking has loaded, so only the cancel request fails, and
        // its loading dialog must still close.
        goOffline();
        step(track, 1).findViewById(R.id.tv_cancel_order).performClick();
        waitForFailureMessage();
    }

    @Test
    public void payingAPendingOrderOpensItsPaymentPageWhichAnswersUnpaid() throws IOException {
        View track = track("100001");
        View pay = step(track, 1).findViewById(R.id.tv_order_pay);
        assertEquals(View.VISIBLE, pay.getVisibility());
        pay.performClick();
        // Tapping pay opens a dialog whose WebView loads the payment URL stored for the order.
        WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        String payUrl = backend.store().order("100001").get("thawani_url").getAsString();
        assertEquals(payUrl, shadowOf(web).getLastLoadedUrl());

        HttpURLConnection page = (HttpURLConnection) new URL(payUrl).openConnection();
        // With redirects off, the payment page's Location header can be read; it is the result URL
        // the WebView would be sent to.
        page.setInstanceFollowRedirects(false);
        String result = page.getHeaderField("Location");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, payUrl + "/status"); // no result digit: loads on
        // The result URL reports the order unpaid, so the client shows the payment-failed string
        // and starts MainActivity on the same order again.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, result);
        assertEquals(main.getString(R.string.payment_faild), ShadowToast.getTextOfLatestToast());
        Intent reopened = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals("100001", reopened.getStringExtra("order"));
    }

    @Test
    public void ratingADeliveredOrderOnceWithStars() {
        View track = track("100004");
        // The rate button is on step 4, the delivered step.
        step(track, 4).findViewById(R.id.tv_rate_order).performClick();
        Dialog rateDialog = ShadowDialog.getLatestDialog();
        View sheet = rateDialog.findViewById(android.R.id.content);
        assertEquals("100004", text(sheet, R.id.tv_order_num));
        // Submitting with no stars must be refused with a toast and must leave is_rated at 0 in
        // the store.
        sheet.findViewById(R.id.btn_add_rate).performClick();
        waitFor(() -> "Choose a rating from 1 to 5".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("0", backend.store().order("100004").get("is_rated").getAsString());

        ((RatingBar) sheet.findViewById(R.id.rating)).setRating(4);
        ((EditText) sheet.findViewById(R.id.ed_comment)).setText("Quick delivery");
        sheet.findViewById(R.id.btn_add_rate).performClick();
        // The wait ends once the store marks the order rated and the sheet has closed.
        waitFor(() -> "1".equals(backend.store().order("100004").get("is_rated").getAsString())
                && !rateDialog.isShowing());
        // The first rate_data entry holds the stars as the string "4" together with the comment.
        JsonObject rating = backend.store().order("100004").getAsJsonArray("rate_data").get(0).getAsJsonObject();
        assertEquals("4", rating.get("rate").getAsString());
        assertEquals("Quick delivery", rating.get("comment").getAsString());

        // A second tap on a rated order only shows a toast, and the step's button text has
        // changed.
        step(track, 4).findViewById(R.id.tv_rate_order).performClick();
        assertEquals("الطلب مقيم بالفعل", ShadowToast.getTextOfLatestToast());
        assertEquals("تم تقييم الطلب", text(step(track, 4), R.id.tv_rate_order));
    }
}

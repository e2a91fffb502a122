/*
 * Covers the notifications tab of MainActivity and the push-message service. openNotifications
 * stores the lookup data, logs in and places two cash orders through the API so the backend adds
 * two notifications. It then switches the bottom navigation to the notifications tab and waits for
 * both rows, which the tests search, clear or tap. The push tests hand a RemoteMessage built from
 * a Bundle to MyFirebaseMessagingService. They check the EventBus event it posts and the
 * notification it shows, whose tap intent starts MainActivity with the order extra. The test
 * instance itself subscribes to EventBus and collects events in a list.
 */
package com.zalteto.omanShops;

import static com.zalteto.omanShops.ChatsTest.typeAndEnter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.zalteto.omanShops.Activity.MainActivity;
import com.zalteto.omanShops.Fragment.NotificationsFragment;
import com.zalteto.omanShops.Fragment.TrackOrderFragment;
import com.zalteto.omanShops.Module.MessageEvent;
import com.zalteto.omanShops.Utils.MyFirebaseMessagingService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Issue 12: the notifications tab (list, search, clear all, open the order) and push messages. */
public class NotificationsTest extends AppTestBase {

    /**
     * Filled only while this test instance is registered on the default EventBus.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    /**
     * With no thread mode given, EventBus calls this on the thread that posts the event.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event);
    }

    /** Places a cash order of one product; the backend adds a notification about it. */
    private void placeOrder(String token, String productId) throws IOException {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("api_data", "YOUR_API_DATA_KEY");
        // The cart is a JSON array string with a single line: quantity 1 at price 5, so its total
        // and final_total are both 5.
        map.put("cart", "[{\"product_id\":\"" + productId + "\",\"price\":\"5\",\"quantity\":\"1\",\"total\":\"5\"}]");
        map.put("payment_type", "الدفع عند التسليم");
        map.put("final_total", "5");
        map.put("lat", 23.588);
        map.put("lon", 58.3829);
        // Stops the test at once if the backend refuses the order.
        assertTrue(api().addOrder(map).execute().body().status);
    }

    /** Two orders after the five seeded ones (100006 with Muscat Perfumes, 100007 with Nizwa Crafts), then the notifications tab. */
    private View openNotifications() throws IOException {
        storeLookUpData();
        String token = logIn().getToken();
        // Both orders are placed before MainActivity exists, so the tab's first load can already
        // see both notifications.
        placeOrder(token, "1");
        placeOrder(token, "4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_notifications);
        // Selecting the item swaps the fragment in R.id.home; the wait covers that transaction.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof NotificationsFragment);
        View screen = main.getSupportFragmentManager().findFragmentById(R.id.home).getView();
        // getChildCount counts laid-out child views, so the wait lasts until both rows are
        // actually on screen and not merely in the adapter.
        waitFor(() -> rows(screen, R.id.notification_recycle).getChildCount() == 2);
        return screen;
    }

    @Test
    public void notificationsSearchAndATapOpensThatOrdersTracking() throws IOException {
        View screen = openNotifications();
        // The top row names 100007, the order placed last.
        assertTrue(text(rows(screen, R.id.notification_recycle), 0, R.id.tv_title).contains("100007"));

        EditText search = screen.findViewById(R.id.ed_search);
        // The search leaves one row, the notification about order 100006.
        typeAndEnter(search, "muscat");
        waitFor(() -> rows(screen, R.id.notification_recycle).getChildCount() == 1);
        assertTrue(text(rows(screen, R.id.notification_recycle), 0, R.id.tv_title).contains("100006"));

        // A tap on a notification starts MainActivity itself, with the order number in the order
        // extra, instead of opening a tracking screen directly.
        rows(screen, R.id.notification_recycle).getChildAt(0).performClick();
        Intent started = shadowOf((MainActivity) screen.getContext()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("100006", started.getStringExtra("order"));
        // Building a new activity from the captured intent checks the other half: MainActivity
        // reads the extra and shows TrackOrderFragment for that order.
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        waitFor(() -> opened.getSupportFragmentManager().findFragmentById(R.id.home) instanceof TrackOrderFragment);
        Fragment track = opened.getSupportFragmentManager().findFragmentById(R.id.home);
        waitFor(() -> "100006".equals(((TextView) track.getView().findViewById(R.id.tv_order_num)).getText().toString()));
    }

    @Test
    public void clearAllEmptiesTheList() throws IOException {
        View screen = openNotifications();
        screen.findViewById(R.id.tv_delete_all).performClick();
        // The wait needs both the confirmation toast and an empty list.
        waitFor(() -> "Your notifications have been cleared".equals(ShadowToast.getTextOfLatestToast())
                && rows(screen, R.id.notification_recycle).getChildCount() == 0);
    }

    @Test
    public void aFailedListOrClearClosesTheDialogAndSaysSo() throws IOException {
        storeLookUpData();
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // From here on requests fail; the tab switch and the clear-all tap that follow must each
        // end in the failure message.
        goOffline();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_notifications);
        waitForFailureMessage();
        // Clearing the toast keeps the first failure from counting for the clear-all tap.
        ShadowToast.reset();
        main.findViewById(R.id.tv_delete_all).performClick();
        waitForFailureMessage();
    }

    @Test
    public void pushMessagePostsTheEventAndShowsANotificationThatOpensTheOrder() {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.notification.e", "1");
        bundle.putString("gcm.notification.title", "Order update");
        bundle.putString("gcm.notification.body", "Your order 100001 is on its way");
        // order_num sits beside the notification fields as a data entry; both the event flag and
        // the tap extra come from it.
        bundle.putString("order_num", "100001");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Registering only around onMessageReceived, and unregistering in finally, keeps this
        // instance off the bus even when the call throws, so no stray events reach the list later.
        EventBus.getDefault().register(this);
        try {
            service.onMessageReceived(new RemoteMessage(bundle));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, events.size());
        // The event carries the order number as an int, 100001.
        assertEquals(100001, events.get(0).getFlag());

        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric's shadow NotificationManager records the posted notifications, so exactly
        // one must be there.
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Order update", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your order 100001 is on its way", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // The PendingIntent's saved intent is what a tap on the notification would start.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("100001", tap.getStringExtra("order"));
    }

    @Test
    public void aPushWithoutAnOrderNumberStillShowsItsNotification() {
        // The same kind of push without order_num must still produce its notification.
        Bundle bundle = new Bundle();
        bundle.putString("gcm.notification.e", "1");
        bundle.putString("gcm.notification.title", "New offers");
        bundle.putString("gcm.notification.body", "See this week's offers");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("New offers", shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }
}

package com.zalteto.omanShops;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.zalteto.omanShops.DataBase.Session;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.Customer;
import com.zalteto.omanShops.Module.LookUpData;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.backend.StubBackend;
import com.karumi.dexter.Dexter;
import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against a fresh stub backend for every test. The backend's port is chosen once per
 * JVM and handed to the app through its one setting (omanShops.api), before ApiClient builds its Retrofit.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static int port;
    protected StubBackend backend;

    @Before
    public void startBackend() throws IOException {
        // Robolectric does not start the manifest's content providers; Picasso.get() takes its context from this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        if (port == 0) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            System.setProperty("omanShops.api", "http://127.0.0.1:" + port + "/api/");
        }
        backend = StubBackend.start(port);
    }

    @After
    public void stopBackend() throws ReflectiveOperationException {
        backend.stop();
        // Each test is a new start of the app, whose process has a new EventBus and no Dexter request under way: screens
        // a test left open must not receive the next test's events, nor block its permission check.
        forget(EventBus.class, "defaultInstance");
        forget(Dexter.class, "instance");
    }

    private static void forget(Class<?> type, String staticField) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Takes the backend away, as a lost connection would: each request from now on fails. */
    protected void goOffline() {
        backend.stop();
    }

    /** Waits for the message of a request that failed, and checks that no loading dialog is left over the screen. */
    protected void waitForFailureMessage() {
        waitFor(() -> context().getString(R.string.request_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loadingDialogShown());
    }

    /** Whether a loading dialog is still open, on any screen. */
    protected static boolean loadingDialogShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // CustomDialogLoading's dialog is a plain Dialog holding dialog_layout.
            if (dialog.getClass() == Dialog.class && dialog.findViewById(R.id.image) != null && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (where Retrofit delivers its answers) until the condition holds, for a minute at most. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting");
    }

    /** Lays a list out (as a frame would) so that its rows exist, and gives it back. */
    protected static RecyclerView rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of a view in a row of a laid-out list. */
    protected static String text(RecyclerView list, int row, int id) {
        return text(list.getChildAt(row), id);
    }

    protected ApiInterface api() {
        return ApiClient.getRetrofitInstance().create(ApiInterface.class);
    }

    /** Stores the lookup data as SplashActivity does, for tests that open a later screen directly. */
    protected LookUpData storeLookUpData() throws IOException {
        Map<String, Object> map = new HashMap<>();
        map.put("token", "");
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("lang", "ar");
        LookUpData data = api().lookUpData(map).execute().body().data;
        new mSharedPreferences().saveLookUpData(context(), data);
        return data;
    }

    /** Logs the seeded customer in through the backend and keeps it in the Realm session, as LoginFragment does. */
    protected Customer logIn() throws IOException {
        Map<String, Object> map = new HashMap<>();
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("email", "customer@example.com");
        map.put("password", "123456");
        ResultAPIModel<Customer> result = api().login(map).execute().body();
        Session.getInstanse().loginCustomer(result.data);
        return result.data;
    }
}

/*
 * Drives the app's start and account screens end to end under Robolectric, against the stub
 * backend that AppTestBase starts. The helpers idle the main looper and take the fragment shown in
 * a container. They type into that fragment's views, click them, and read the next activity that
 * an activity started, waiting until one appears. The tests cover SplashActivity's lookup, the
 * login host's welcome, login, sign-up and password-reset screens, MainActivity's guest gate and
 * its bottom tabs. Several tests swap the backend for a failing or hand-written HTTP server.
 * Session and lookup state is set through logIn and storeLookUpData before an activity is built.
 */
package com.zalteto.omanShops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;
import com.zalteto.omanShops.Activity.ContentForLoginActivity;
import com.zalteto.omanShops.Activity.MainActivity;
import com.zalteto.omanShops.Activity.SplashActivity;
import com.zalteto.omanShops.DataBase.Session;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Fragment.AboutAppFragment;
import com.zalteto.omanShops.Fragment.ForgetPasswordFragment;
import com.zalteto.omanShops.Fragment.HomeFragment;
import com.zalteto.omanShops.Fragment.LoginFragment;
import com.zalteto.omanShops.Fragment.NotificationsFragment;
import com.zalteto.omanShops.Fragment.ResetPasswordFragment;
import com.zalteto.omanShops.Fragment.SettingFragment;
import com.zalteto.omanShops.Fragment.SignUpFragment;
import com.zalteto.omanShops.Fragment.StoresFragment;
import com.zalteto.omanShops.Fragment.Tabs.OrdersFragment;
import com.zalteto.omanShops.Fragment.TrackOrderFragment;
import com.zalteto.omanShops.Fragment.WelcomeFragment;
import com.zalteto.omanShops.Utils.FragmentUtil;
import com.zalteto.omanShops.backend.StubBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Issue 6: start, the login host and its account jobs, the guest gate and MainActivity's tabs. */
public class AccountTest extends AppTestBase {

    /**
     * The start may come from a callback that reaches the main looper later, so this waits for it.
     * The peek leaves the intent in place so that the following get consumes it. A second call
     * therefore waits for a further start.
     */
    private Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Idling first lets pending fragment transactions commit; without it, findFragmentById can
     * still return the screen from before a click.
     */
    private Fragment shown(FragmentActivity activity, int container) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    /**
     * The id is looked up only inside the shown fragment's view, so an id used on several screens,
     * such as ed_email on login, sign-up and forgot password, resolves to the visible one.
     * requireView throws if that fragment has no view.
     */
    private View view(FragmentActivity activity, int container, int id) {
        return shown(activity, container).requireView().findViewById(id);
    }

    /**
     * Always searches the R.id.login container, so it works only for screens hosted by
     * ContentForLoginActivity or the splash.
     */
    private void type(FragmentActivity activity, int id, String text) {
        ((EditText) view(activity, R.id.login, id)).setText(text);
    }

    /**
     * performClick runs the listener at once, but any answer from the backend still needs shown or
     * waitFor to be delivered.
     */
    private void click(FragmentActivity activity, int container, int id) {
        view(activity, container, id).performClick();
    }

    /**
     * setup takes the activity through create, start and resume, so its first fragment is already
     * placed when this returns.
     */
    private ContentForLoginActivity loginHost() {
        return Robolectric.buildActivity(ContentForLoginActivity.class).setup().get();
    }

    /** From the login screen: types the account and taps log in. */
    private void logInWith(ContentForLoginActivity host, String email, String password) {
        // Expects LoginFragment to be shown already; the click sends the request but does not wait
        // for its answer.
        type(host, R.id.ed_email, email);
        type(host, R.id.ed_password, password);
        click(host, R.id.login, R.id.btn_login);
    }

    @Test
    public void startStoresLookUpAndOpensLoginFlowOrMain() throws Exception {
        // With no customer in the session, the splash hands over to the login host and finishes,
        // so going back does not return to it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(ContentForLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Three is the count of common questions in the lookup the stub serves; reading them back
        // proves the splash saved the lookup before leaving.
        assertEquals(3, new mSharedPreferences().getLookUpData(context()).getCommonQuestions().getCommonQuestionsDataList().size());
        // Built from the very intent the splash sent, which carries no flag, the host opens on the
        // welcome screen.
        ContentForLoginActivity host = Robolectric.buildActivity(ContentForLoginActivity.class, next).setup().get();
        assertTrue(shown(host, R.id.login) instanceof WelcomeFragment);

        // Once a customer is kept in the session, the same start goes straight to MainActivity.
        logIn();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void startWithFlagShowsWelcomeInSplash() {
        // A flag extra of 1 makes the splash show the welcome fragment in its own login container
        // instead of starting another activity, so it does not finish.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(context(), SplashActivity.class).putExtra("flag", 1)).setup().get();
        waitFor(() -> shown(splash, R.id.login) instanceof WelcomeFragment);
        assertFalse(splash.isFinishing());
    }

    @Test
    public void refusedLookUpShowsItsMessage() throws Exception {
        backend.stop();
        // The stub is stopped and a JDK HttpServer is bound to the same port, which the app's API
        // address already names. The splash's lookup then gets a 503 with a JSON body whose status
        // is false.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", backend.port()), 0);
        // The root context catches every path, so whichever endpoint the splash calls gets this
        // answer.
        server.createContext("/", exchange -> {
            byte[] body = "{\"status\":false,\"msg\":\"Service paused\",\"http_code\":503,\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(503, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The msg field of a refused answer becomes the toast, and the splash neither moves on
            // nor finishes.
            waitFor(() -> "Service paused".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertFalse(splash.isFinishing());
        } finally {
            // stop(0) frees the port at once so a fresh StubBackend can bind it; stopBackend in
            // AppTestBase then stops that new one.
            server.stop(0);
            backend = StubBackend.start(backend.port());
        }
    }

    /** Takes the backend's place with a server that answers every request with this status and body. */
    private HttpServer answerEverything(int status, String body) throws Exception {
        // The same port must be reused, because the API address is fixed once per JVM in
        // AppTestBase.
        backend.stop();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", backend.port()), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length sent is the byte count, not the character count, so a body with non-ASCII
            // text is still framed correctly.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    @Test
    public void aFailedOrUnreadableLookUpSaysSo() throws Exception {
        // Two kinds of failure must show the same request_failed toast: no server at all, then a
        // 502 whose HTML body cannot be read as the expected JSON.
        goOffline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForFailureMessage();
        assertFalse(splash.isFinishing());

        // Clearing the latest toast makes the second wait see a new message rather than the one
        // left from the offline start.
        ShadowToast.reset();
        HttpServer server = answerEverything(502, "<html>Bad gateway</html>");
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            waitForFailureMessage();
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void welcomeAndLoginLinksLeadToLoginSignUpOrGuestMain() {
        ContentForLoginActivity host = loginHost();
        // On the welcome screen btn_login opens LoginFragment, and tv_login on that screen then
        // opens sign-up.
        click(host, R.id.login, R.id.btn_login);
        assertTrue(shown(host, R.id.login) instanceof LoginFragment);
        click(host, R.id.login, R.id.tv_login);
        assertTrue(shown(host, R.id.login) instanceof SignUpFragment);
        // Each screen was added with a back-stack entry, so two pops lead from sign-up through
        // login back to welcome.
        host.getSupportFragmentManager().popBackStackImmediate();
        host.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(shown(host, R.id.login) instanceof WelcomeFragment);
        click(host, R.id.login, R.id.btn_sign_up);
        assertTrue(shown(host, R.id.login) instanceof SignUpFragment);
        host.getSupportFragmentManager().popBackStackImmediate();
        // tv_skip enters as a guest: Main is started, the host finishes and no customer is logged
        // in.
        click(host, R.id.login, R.id.tv_skip);
        assertEquals(MainActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        assertTrue(host.isFinishing());
        assertFalse(Session.getInstanse().isUserLogIn());
    }

    @Test
    public void logInKeepsCustomerWithTokenAndOpensMain() {
        ContentForLoginActivity host = loginHost();
        click(host, R.id.login, R.id.btn_login);
        // The seeded account, with the password that logIn in AppTestBase also sends.
        logInWith(host, "customer@example.com", "123456");
        assertEquals(MainActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        assertTrue(host.isFinishing());
        assertEquals("customer@example.com", Session.getInstanse().getCustomer().getEmail());
        // A non-empty token shows that the session keeps the token issued with the login answer.
        assertFalse(Session.getInstanse().getCustomer().getToken().isEmpty());
    }

    @Test
    public void logInRefusesEmptyFieldAndWrongPassword() {
        ContentForLoginActivity host = loginHost();
        click(host, R.id.login, R.id.btn_login);
        // An empty email is refused on the field itself, with an error set on it.
        logInWith(host, "", "123456");
        assertNotNull(((EditText) view(host, R.id.login, R.id.ed_email)).getError());

        // A wrong password gets the backend's message as a toast, while the screen stays on login
        // and nothing is started.
        logInWith(host, "customer@example.com", "wrong");
        waitFor(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Session.getInstanse().isUserLogIn());
        assertTrue(shown(host, R.id.login) instanceof LoginFragment);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aFailedLogInSaysSo() {
        ContentForLoginActivity host = loginHost();
        click(host, R.id.login, R.id.btn_login);
        // Going offline after the login screen is open means the login request is the only call
        // that fails, so the message and closed dialog belong to it.
        goOffline();
        logInWith(host, "customer@example.com", "123456");
        waitForFailureMessage();
    }

    @Test
    public void aLogInAnsweredAfterLeavingTheScreenStillOpensMain() {
        ContentForLoginActivity host = loginHost();
        click(host, R.id.login, R.id.btn_login);
        logInWith(host, "customer@example.com", "123456");
        host.getSupportFragmentManager().popBackStackImmediate(); // back to the welcome screen before the answer
        // MainActivity is started even though the login fragment was no longer shown when the
        // answer arrived.
        assertEquals(MainActivity.class.getName(), nextStarted(host).getComponent().getClassName());
    }

    private void fillSignUp(ContentForLoginActivity host, String email) {
        // Fills every sign-up field, ticks the terms checkbox and submits; SignUpFragment must
        // already be shown.
        type(host, R.id.ed_name, "New Buyer");
        type(host, R.id.ed_mobile, "091234567");
        type(host, R.id.ed_email, email);
        type(host, R.id.ed_password, "secret1");
        ((CheckBox) view(host, R.id.login, R.id.checkbox)).setChecked(true);
        click(host, R.id.login, R.id.btn_sign_up);
    }

    @Test
    public void signUpThenLogInWithTheNewAccount() {
        ContentForLoginActivity host = loginHost();
        click(host, R.id.login, R.id.btn_sign_up);
        fillSignUp(host, "new@example.com");
        // A successful sign-up returns to the login screen, where the new credentials are
        // accepted.
        waitFor(() -> shown(host, R.id.login) instanceof LoginFragment);
        logInWith(host, "new@example.com", "secret1");
        assertEquals(MainActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        assertEquals("New Buyer", Session.getInstanse().getCustomer().getFull_name());
        assertEquals("96891234567", Session.getInstanse().getCustomer().getPhone()); // Oman's code by default
    }

    @Test
    public void signUpRefusesTakenEmailAndShowsTermsInLoginHost() throws Exception {
        // The lookup is stored first, as the splash would have done, before the terms link is
        // opened later in this test.
        storeLookUpData();
        ContentForLoginActivity host = loginHost();
        click(host, R.id.login, R.id.btn_sign_up);
        fillSignUp(host, "customer@example.com");
        waitFor(() -> "This email is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(host, R.id.login) instanceof SignUpFragment);

        // The terms link opens AboutAppFragment inside the login host's own container.
        click(host, R.id.login, R.id.tv_terms);
        assertTrue(shown(host, R.id.login) instanceof AboutAppFragment);
    }

    @Test
    public void aFailedSignUpClosesTheLoadingDialogAndSaysSo() {
        ContentForLoginActivity host = loginHost();
        click(host, R.id.login, R.id.btn_sign_up);
        // Offline only after sign-up is shown, so the sign-up request is the one that fails.
        goOffline();
        fillSignUp(host, "new@example.com");
        waitForFailureMessage();
    }

    @Test
    public void forgottenPasswordResetThenNewPasswordLogsIn() {
        ContentForLoginActivity host = loginHost();
        click(host, R.id.login, R.id.btn_login);
        click(host, R.id.login, R.id.tv_forgot_password);
        assertTrue(shown(host, R.id.login) instanceof ForgetPasswordFragment);
        type(host, R.id.ed_email, "customer@example.com");
        // A successful send of the email moves from the forgot screen to ResetPasswordFragment.
        click(host, R.id.login, R.id.btn_send);
        waitFor(() -> shown(host, R.id.login) instanceof ResetPasswordFragment);

        // Takes the live code from the stub backend's store, so the confirm request carries the
        // code it expects.
        type(host, R.id.ed_code, backend.store().activeCode("customer@example.com"));
        type(host, R.id.ed_new_password, "fresh99");
        type(host, R.id.ed_confirm_password, "fresh99");
        click(host, R.id.login, R.id.btn_confirm);
        // A confirmed reset returns to login, where the new password is then accepted.
        waitFor(() -> shown(host, R.id.login) instanceof LoginFragment);

        logInWith(host, "customer@example.com", "fresh99");
        assertEquals(MainActivity.class.getName(), nextStarted(host).getComponent().getClassName());
    }

    @Test
    public void theResendCountdownGoesOnUntilTheResetScreensAreLeft() {
        ContentForLoginActivity host = loginHost();
        click(host, R.id.login, R.id.btn_login);
        click(host, R.id.login, R.id.tv_forgot_password);
        type(host, R.id.ed_email, "customer@example.com");
        click(host, R.id.login, R.id.btn_send);
        waitFor(() -> shown(host, R.id.login) instanceof ResetPasswordFragment);
        // Pops back to ForgetPasswordFragment while its resend countdown is running.
        host.getSupportFragmentManager().popBackStackImmediate();
        TextView send = (TextView) view(host, R.id.login, R.id.btn_send);
        // idleFor advances the main looper's clock, so two seconds of countdown ticks run at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // While the timer runs, the send label reads its text followed by a count.
        assertTrue(send.getText().toString().matches("ارسال \\d+"));
        host.getSupportFragmentManager().popBackStackImmediate(); // back to log in
        String left = send.getText().toString();
        // After the reset screens are left, the label must stay frozen: three more seconds leave
        // the text captured above unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, send.getText().toString());
    }

    @Test
    public void aFailedOrUnreadableResetRequestSaysSo() throws Exception {
        ContentForLoginActivity host = loginHost();
        click(host, R.id.login, R.id.btn_login);
        click(host, R.id.login, R.id.tv_forgot_password);
        type(host, R.id.ed_email, "customer@example.com");
        // Offline before the send, so the reset-code request fails and the flow stays on the
        // forgot screen.
        goOffline();
        click(host, R.id.login, R.id.btn_send);
        waitForFailureMessage();
        // The failed send never reached the reset screen, so it is opened directly to test the
        // confirm request on its own.
        FragmentUtil.replaceFragmentWithBackStack(host, new ResetPasswordFragment(), R.id.login, "");
        type(host, R.id.ed_code, "1234");
        type(host, R.id.ed_new_password, "fresh99");
        type(host, R.id.ed_confirm_password, "fresh99");
        ShadowToast.reset();
        click(host, R.id.login, R.id.btn_confirm);
        waitForFailureMessage();

        // With a server now answering HTML, the confirm and then the send fail as unreadable
        // rather than unreachable. The pop returns to the forgot screen for that send.
        HttpServer server = answerEverything(502, "<html>Bad gateway</html>");
        try {
            ShadowToast.reset();
            click(host, R.id.login, R.id.btn_confirm);
            waitForFailureMessage();
            host.getSupportFragmentManager().popBackStackImmediate();
            type(host, R.id.ed_email, "customer@example.com");
            ShadowToast.reset();
            click(host, R.id.login, R.id.btn_send);
            waitForFailureMessage();
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void guestAskingForAccountIsSentToLogin() throws Exception {
        // MainActivity is opened directly here, so the lookup the splash would have saved is
        // stored first.
        storeLookUpData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stores screen opens for a guest, while the basket requires an account.
        click(main, R.id.home, R.id.img_shop);
        assertTrue(shown(main, R.id.home) instanceof StoresFragment);
        click(main, R.id.home, R.id.img_basket);

        // A guest asking for the basket is sent to the login host with flag 1, and Main finishes.
        Intent next = nextStarted(main);
        assertEquals(ContentForLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("flag", -1));
        assertTrue(main.isFinishing());
        // Built from that intent, flag 1 makes the host open straight on LoginFragment rather than
        // the welcome screen.
        ContentForLoginActivity host = Robolectric.buildActivity(ContentForLoginActivity.class, next).setup().get();
        assertTrue(shown(host, R.id.login) instanceof LoginFragment);
    }

    private void assertTab(MainActivity main, int item, int line) {
        // Checks the selected bottom item and that exactly one marker line, at index line, is
        // VISIBLE while the rest are INVISIBLE.
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals(item, nav.getSelectedItemId());
        // Index i matches the tab position: home 0, orders 1, notifications 2, settings 3.
        int[] lines = {R.id.line0, R.id.line1, R.id.line2, R.id.line3};
        for (int i = 0; i < lines.length; i++) {
            assertEquals(i == line ? View.VISIBLE : View.INVISIBLE, main.findViewById(lines[i]).getVisibility());
        }
    }

    @Test
    public void mainTabsSwitchScreensAndMarkTheSelectedItem() throws Exception {
        logIn();
        storeLookUpData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main, R.id.home) instanceof HomeFragment);
        assertTab(main, R.id.nav_home, 0);

        // Clicking a menu item's view runs the navigation listener as a tap would, swapping the
        // fragment in R.id.home.
        main.findViewById(R.id.nav_orders).performClick();
        assertTrue(shown(main, R.id.home) instanceof OrdersFragment);
        assertTab(main, R.id.nav_orders, 1);
        main.findViewById(R.id.nav_notifications).performClick();
        assertTrue(shown(main, R.id.home) instanceof NotificationsFragment);
        assertTab(main, R.id.nav_notifications, 2);
        main.findViewById(R.id.nav_settings).performClick();
        assertTrue(shown(main, R.id.home) instanceof SettingFragment);
        assertTab(main, R.id.nav_settings, 3);

        // img_back on the settings screen returns to home and moves the marker back to tab 0.
        click(main, R.id.home, R.id.img_back);
        assertTrue(shown(main, R.id.home) instanceof HomeFragment);
        assertTab(main, R.id.nav_home, 0);
    }

    @Test
    public void orderExtraOpensThatOrderUnderOrders() throws Exception {
        logIn();
        storeLookUpData();
        // An order extra opens that order's tracking screen instead of home, with the orders tab
        // marked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context(), MainActivity.class).putExtra("order", "1001")).setup().get();
        assertTrue(shown(main, R.id.home) instanceof TrackOrderFragment);
        assertTab(main, R.id.nav_orders, 1);
    }
}

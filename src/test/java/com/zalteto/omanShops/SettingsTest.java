/*
 * Robolectric tests that drive the settings tab of MainActivity as a logged-in customer and check
 * the backend through api() to confirm what a screen saved. openSettings must run first because it
 * sets main, which every other helper reads. shown() idles the main looper and returns whatever
 * fragment now sits in the R.id.home container. view, text, type and click all go through shown(),
 * so each one acts on the current screen after pending transactions have run. Several tests
 * rebuild activities from the intents the app starts (splash, log-in host, MainActivity) to follow
 * a restart the way the device would.
 */
package com.zalteto.omanShops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.zalteto.omanShops.Activity.ContentForLoginActivity;
import com.zalteto.omanShops.Activity.MainActivity;
import com.zalteto.omanShops.Activity.SplashActivity;
import com.zalteto.omanShops.Adapter.CommonQuestionsAdapter;
import com.zalteto.omanShops.DataBase.Session;
import com.zalteto.omanShops.Fragment.AboutAppFragment;
import com.zalteto.omanShops.Fragment.ChatsFragment;
import com.zalteto.omanShops.Fragment.CommonQuestionsFragment;
import com.zalteto.omanShops.Fragment.FavoriteFragment;
import com.zalteto.omanShops.Fragment.HomeFragment;
import com.zalteto.omanShops.Fragment.MapForLocationFragment;
import com.zalteto.omanShops.Fragment.ProfileFragment;
import com.zalteto.omanShops.Fragment.SettingFragment;
import com.zalteto.omanShops.Module.Customer;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.Utils.GlobalMethods;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Issue 13: settings, profile, password, language, FAQ and log out. */
public class SettingsTest extends AppTestBase {

    /**
     * Activity under test. openSettings sets it, and some tests set it again from a started
     * intent. Every helper dereferences it, so it must be set before any helper runs.
     */
    private MainActivity main;

    /** A logged-in customer in MainActivity's settings tab, its header loaded. */
    private void openSettings() throws Exception {
        logIn();
        storeLookUpData();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_settings).performClick();
        // Waiting for the seeded customer's name in the header means the header's data call has
        // been answered before a test starts clicking. profileWithEmptyFieldsIsNotSent reads the
        // same name back from the backend.
        waitFor(() -> "Test Customer".equals(text(R.id.username)));
    }

    private Fragment shown() {
        // Idling first runs the fragment transactions and posted work that a click queued, so the
        // fragment returned is the new screen and not the one shown before the click.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    private View view(int id) {
        // requireView throws if the current fragment has no view yet. The id is looked up only
        // inside that fragment, never in the whole activity.
        return shown().requireView().findViewById(id);
    }

    private String text(int id) {
        // Throws ClassCastException if the id is not a TextView; EditText and Button both pass.
        return ((TextView) view(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private void click(int id) {
        view(id).performClick();
    }

    private void back() {
        // Pops synchronously and returns false on an empty back stack. Tests assert the screen
        // afterwards rather than relying on that result.
        main.getSupportFragmentManager().popBackStackImmediate();
    }

    private void toast(String text) {
        // Only the latest toast is compared, so an older toast with the same text would satisfy
        // it. That is why tests call ShadowToast.reset() before repeating an action that shows the
        // same message.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Customer stored(String token) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("api_data", "YOUR_API_DATA_KEY");
        // Calls viewUserData directly rather than through any screen, so the result shows what the
        // backend holds for that token and not what a screen displays.
        ResultAPIModel<List<Customer>> result = api().viewUserData(map).execute().body();
        // The reply's data is a list, and only its first customer is used; an empty list would
        // throw here.
        return result.data.get(0);
    }

    private void openProfile() {
        click(R.id.tv_profile);
        // The email field is filled only after the profile load answers, so the test continues
        // only once the profile's data is on screen.
        waitFor(() -> shown() instanceof ProfileFragment && "customer@example.com".equals(text(R.id.ed_email)));
    }

    @Test
    public void settingsHeaderEntries() throws Exception {
        openSettings();
        // Parallel to screens: a click on entries[i] must open screens[i]. The last two entries
        // both open AboutAppFragment.
        int[] entries = {R.id.tv_profile, R.id.tv_address, R.id.tv_chat, R.id.tv_favorite,
                R.id.tv_common_questions, R.id.tv_contact_center, R.id.tv_privacy};
        Class<?>[] screens = {ProfileFragment.class, MapForLocationFragment.class, ChatsFragment.class, FavoriteFragment.class,
                CommonQuestionsFragment.class, AboutAppFragment.class, AboutAppFragment.class};
        for (int i = 0; i < entries.length; i++) {
            click(entries[i]);
            assertEquals(screens[i], shown().getClass());
            back();
            // Each entry is clicked from the settings screen, so every pass must return to
            // SettingFragment before the next click.
            assertTrue(shown() instanceof SettingFragment);
        }
    }

    @Test
    public void aFailedAddressSaveClosesTheLoadingDialogAndSaysSo() throws Exception {
        openSettings();
        click(R.id.tv_address);
        // Going offline after the map screen opens makes only the save call fail, not the opening
        // of the screen.
        goOffline();
        click(R.id.img_save);
        // The save button opens the address sheet, which is the latest dialog; its fields are
        // filled before btn_add sends the save.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.tv_address)).setText("Al Khuwair");
        ((EditText) sheet.findViewById(R.id.ed_close_address)).setText("Home");
        ((EditText) sheet.findViewById(R.id.ed_details)).setText("Villa 12");
        sheet.findViewById(R.id.btn_add).performClick();
        waitForFailureMessage();
    }

    @Test
    public void offlineProfileAndSettingsCloseTheLoadingDialogAndSaySo() throws Exception {
        openSettings();
        goOffline();
        // Offline before opening the profile, so the profile's own load is the first call to fail.
        click(R.id.tv_profile);
        waitForFailureMessage();
        // Clearing toasts before each step means the next failure message can only come from that
        // step.
        ShadowToast.reset();
        click(R.id.tv_edit);
        type(R.id.ed_fullName, "Renamed Customer");
        click(R.id.btn_edit);
        waitForFailureMessage();
        ShadowToast.reset();
        back();
        waitForFailureMessage(); // the settings header loads again
    }

    @Test
    public void aTappedPaymentCardShowsThePaidOrFailedSheet() throws Exception {
        openSettings();
        SettingFragment settings = (SettingFragment) shown();
        settings.onClickItem(0); // as PaymentsCardAdapter calls it
        // The button is looked up once, so the second assertion reads the same sheet's button. The
        // test therefore expects the sheet to be reused and updated, not replaced by a new dialog.
        TextView button = ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue);
        assertEquals("Track order", button.getText().toString());
        settings.onClickItem(1);
        // Position 1 must switch that button to the Arabic text asserted here, while position 0
        // gives "Track order".
        assertEquals("رجوع", button.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageView decodes the picked file
    public void profileEditWithPickedPhotoShowsOnNextVisit() throws Exception {
        openSettings();
        // Token taken before editing so stored() can read the same account after the save.
        String token = Session.getInstanse().getCustomer().getToken();
        openProfile();
        // Fields stay disabled until tv_edit is clicked.
        assertFalse(view(R.id.ed_fullName).isEnabled());
        click(R.id.tv_edit);
        type(R.id.ed_fullName, "Renamed Customer");
        type(R.id.ed_phone, "96899999999");

        File photo = new File(context().getCacheDir(), "me.png");
        // The decoded bytes go to me.png in the cache directory so the picker result can point at
        // a real file. The NATIVE graphics mode lets the ImageView decode it.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        }
        click(R.id.edit_image);
        shadowOf(Looper.getMainLooper()).idle();
        // The photo button must launch a chooser with ACTION_GET_CONTENT; its intent is taken from
        // the shadow and answered with a file Uri as the picked image.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(R.id.btn_edit);
        toast("Your profile has been updated");
        // A path containing "/photos/" shows the picture was uploaded with the save, not just the
        // text fields.
        assertTrue(stored(token).getPhoto().contains("/photos/"));

        back();
        // Returning to settings reloads the header, which must now show the new name from the
        // backend.
        waitFor(() -> "Renamed Customer".equals(text(R.id.username)));
        click(R.id.tv_profile);
        // The second visit loads the profile again, so the name and phone shown come from the
        // saved data.
        waitFor(() -> shown() instanceof ProfileFragment && "Renamed Customer".equals(text(R.id.ed_fullName)));
        assertEquals("96899999999", text(R.id.ed_phone));
    }

    @Test
    public void aPickedPhotoWithoutAFilePathIsLeftOutAndASaveStillEndsAfterLeaving() throws Exception {
        openSettings();
        String token = Session.getInstanse().getCustomer().getToken();
        String photo = stored(token).getPhoto();
        openProfile();
        ResolveInfo downloads = new ResolveInfo(); // the system's Downloads documents provider
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        // Registering a provider for DocumentsContract.PROVIDER_INTERFACE with the Downloads
        // authority makes the package manager know that provider. The first Uri can then be
        // treated as a document of a real documents provider.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        // Two picks are tried: a Downloads document id and a content Uri of an unrelated
        // authority. Neither maps to a file path.
        for (String pick : new String[]{"content://com.android.providers.downloads.documents/document/msf%3A12",
                "content://com.example.cloud/photos/7"}) {
            ShadowToast.reset();
            // Its provider serves the picture's bytes but knows no file path for it.
            shadowOf(main.getContentResolver()).registerInputStream(Uri.parse(pick), new ByteArrayInputStream(new byte[0]));
            click(R.id.tv_edit);
            click(R.id.edit_image);
            shadowOf(Looper.getMainLooper()).idle();
            // The picked Uri arrives as the chooser's RESULT_OK data, as in the previous test.
            shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse(pick)));
            click(R.id.btn_edit);
            // The save must still succeed with the photo left out.
            toast("Your profile has been updated");
        }
        // After both saves the stored photo is unchanged, so neither picked picture was sent.
        assertEquals(photo, stored(token).getPhoto());

        // Cleared so the toast waited on below can only come from this last save.
        ShadowToast.reset();
        click(R.id.tv_edit);
        click(R.id.btn_edit);
        back(); // before the answer
        // The success toast must still appear after the profile screen was popped, so the answer
        // is handled even when its screen is gone.
        toast("Your profile has been updated");
    }

    @Test
    public void profileWithEmptyFieldsIsNotSent() throws Exception {
        openSettings();
        openProfile();
        click(R.id.tv_edit);
        type(R.id.ed_fullName, "");
        type(R.id.ed_email, "");
        type(R.id.ed_phone, "");
        click(R.id.btn_edit);
        // Read immediately, without waiting, so the refusal must come from a check in the app
        // before any call is made.
        assertEquals("الرجاء ملئ الحقول الفارغة", ShadowToast.getTextOfLatestToast());
        // The backend still has the old name, confirming nothing was sent.
        assertEquals("Test Customer", stored(Session.getInstanse().getCustomer().getToken()).getFull_name());
    }

    @Test
    public void aProfileWithoutNameOrPhoneSavesNeitherAsThePlaceholder() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("email", "unnamed@example.com");
        map.put("password", "123456");
        // Logs in an account chosen by email, without going through logIn. The later asserts show
        // that this seeded account has no stored name or phone.
        Session.getInstanse().loginCustomer(api().login(map).execute().body().data);
        storeLookUpData();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The settings tab is opened by hand because openSettings waits for the "Test Customer"
        // header, which this account does not have.
        main.findViewById(R.id.nav_settings).performClick();
        click(R.id.tv_profile);
        waitFor(() -> shown() instanceof ProfileFragment && "unnamed@example.com".equals(text(R.id.ed_email)));
        click(R.id.tv_edit);
        // Saving without typing sends whatever the empty fields hold.
        click(R.id.btn_edit);
        toast("Your profile has been updated");
        Customer saved = stored(Session.getInstanse().getCustomer().getToken());
        assertNull(saved.getFull_name());
        // Both values stay null, so the text the empty fields display is not sent as a name or
        // phone.
        assertNull(saved.getPhone());
    }

    @Test
    public void changePasswordRefusesWrongOldOneThenNewOneLogsIn() throws Exception {
        openSettings();
        openProfile();
        // Clicking btn_edit without tv_edit first opens the password panel instead of saving the
        // profile.
        click(R.id.btn_edit);
        assertEquals(View.VISIBLE, view(R.id.linear_edit_pass).getVisibility());
        type(R.id.ed_oldPassword, "nope");
        type(R.id.ed_newPassword, "abc777");
        type(R.id.ed_confirm_newPassword, "abc777");
        click(R.id.btn_edit_pass);
        // The backend refuses a wrong old password, and its message is shown as the toast.
        toast("The old password is wrong");

        // Only the old password is retyped; the new and confirm fields keep abc777 from the first
        // attempt.
        type(R.id.ed_oldPassword, "123456");
        click(R.id.btn_edit_pass);
        toast("Your password has been changed");
        // After a successful change, the main panel is visible again.
        assertEquals(View.VISIBLE, view(R.id.main_linear).getVisibility());

        Map<String, Object> map = new HashMap<>();
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("email", "customer@example.com");
        map.put("password", "abc777");
        // Logging in through api() with the new password proves the change was stored in the
        // backend, not only shown in the app.
        assertTrue(api().login(map).execute().body().status);
    }

    /** The splash that the intent starts, and the screen that it opens once the lookup data is in. */
    private Intent restart(Intent splashIntent) {
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        // The screen that started the splash must be finishing, so the restart replaces it rather
        // than stacking on it.
        assertTrue(main.isFinishing());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        // peek leaves the intent in place for the get below, which consumes it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void thePromptIsNoLanguageAndArabicHoldsAfterTheRestart() throws Exception {
        openSettings();
        click(R.id.tv_language);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        Spinner languages = sheet.findViewById(R.id.sp_language);
        // Position 0 is the prompt entry, which must be refused with the Arabic message and leave
        // the layout direction unchanged.
        languages.setSelection(0);
        sheet.findViewById(R.id.btn_edit).performClick();
        assertEquals("الرجاء اختيار لغة", ShadowToast.getTextOfLatestToast());
        assertEquals(View.LAYOUT_DIRECTION_LTR, main.getResources().getConfiguration().getLayoutDirection());

        // The test asserts "ar" after choosing position 1, so that entry is Arabic.
        languages.setSelection(1);
        sheet.findViewById(R.id.btn_edit).performClick();
        // Choosing a language starts the splash. restart runs the splash and returns the screen it
        // opens once lookup data is in.
        Intent next = restart(shadowOf(main).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ar", Hawk.get("lang"));
        assertEquals("ar", GlobalMethods.getLanguage()); // what lookUpData sends
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Only the MainActivity rebuilt after the restart has the right-to-left layout, with home
        // as its first tab.
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.getResources().getConfiguration().getLayoutDirection());
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void faqExpandsAndCollapses() throws Exception {
        openSettings();
        click(R.id.tv_common_questions);
        RecyclerView list = (RecyclerView) view(R.id.recycle_common_questions);
        // A RecyclerView creates no rows until it is measured and laid out. Without this step
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The list holds three questions, all from the lookup data.
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        TextView question = row.findViewById(R.id.tv_title);
        TextView answer = row.findViewById(R.id.tv_desc);
        assertEquals("How do I track my order?", question.getText().toString());
        assertEquals(View.GONE, answer.getVisibility());
        // Each tap on the question toggles its answer between visible and gone.
        question.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("Open Orders and choose the order to see its steps.", answer.getText().toString());
        question.performClick();
        assertEquals(View.GONE, answer.getVisibility());
    }

    /** A question row bound again to another question, as a recycled row is, shows that one as it was left. */
    @Test
    public void aReboundFaqRowShowsItsOwnQuestionOpenOrClosed() throws Exception {
        openSettings();
        click(R.id.tv_common_questions);
        RecyclerView list = (RecyclerView) view(R.id.recycle_common_questions);
        CommonQuestionsAdapter adapter = (CommonQuestionsAdapter) list.getAdapter();
        // One holder is created and bound by hand, so the same row views serve several positions
        // the way recycling would.
        CommonQuestionsAdapter.MyViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.tv_title).performClick();
        // Question 0 was opened; binding to question 1 must hide the answer again.
        adapter.bindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_desc).getVisibility());
        adapter.bindViewHolder(row, 0);
        // Binding back to 0 restores it as open, so the open state is kept per question and not
        // per row.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tv_desc).getVisibility());
    }

    @Test
    public void logOutRestartsWhereLogInSkipAndTheTermsWorkAgain() throws Exception {
        openSettings();
        click(R.id.tv_logout);
        // Log out also restarts through the splash, which then opens the log-in host.
        Intent next = restart(shadowOf(main).getNextStartedActivity());
        // The session must already be logged out by the time the splash has run.
        assertFalse(Session.getInstanse().isUserLogIn());
        assertEquals(ContentForLoginActivity.class.getName(), next.getComponent().getClassName());
        ContentForLoginActivity host = Robolectric.buildActivity(ContentForLoginActivity.class, next).setup().get();
        host.findViewById(R.id.btn_sign_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.tv_terms).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sign up and then the terms link open a content screen whose text starts with the given
        // words.
        assertTrue(((TextView) host.findViewById(R.id.tv_content)).getText().toString().startsWith("Orders are confirmed"));
        host.getSupportFragmentManager().popBackStackImmediate();
        // Two pops leave the terms and the sign-up form, returning to the host's first screen,
        // where skip is shown.
        host.getSupportFragmentManager().popBackStackImmediate();
        host.findViewById(R.id.tv_skip).performClick();
        // Skip starts MainActivity, which opens on home without a logged-in customer.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(shown() instanceof HomeFragment);

        // A fresh host is built from the same intent so the log-in path starts from the first
        // screen again.
        host = Robolectric.buildActivity(ContentForLoginActivity.class, next).setup().get();
        // The first click opens the log-in form; the second click, after the fields are filled,
        // sends the log-in.
        host.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) host.findViewById(R.id.ed_email)).setText("customer@example.com");
        ((EditText) host.findViewById(R.id.ed_password)).setText("123456");
        host.findViewById(R.id.btn_login).performClick();
        // host is assigned more than once, so the lambda captures this effectively final copy
        // instead.
        ContentForLoginActivity loginHost = host;
        waitFor(() -> shadowOf(loginHost).peekNextStartedActivity() != null);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(shown() instanceof HomeFragment);
        // Logging in from here restores the session and opens home.
        assertTrue(Session.getInstanse().isUserLogIn());
    }
}

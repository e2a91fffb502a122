/*
 * Base for tests of the screens MainActivity places in its R.id.home container. startMain stores
 * the lookup data and builds the activity. Views are found inside whichever fragment is on show,
 * and after each user action shown() idles the main looper, so posted work and fragment
 * transactions finish before the next assertion. Rows are read from RecyclerViews, with a layout
 * forced when a holder is missing. Favourites are read and written by calling the backend API
 * directly with the token set by logInFirst. Every helper that touches views or started intents
 * needs startMain to have run first.
 */
package com.zalteto.omanShops;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.omanShops.Activity.MainActivity;
import com.zalteto.omanShops.Activity.SubCategoryProductDetailsActivity;
import com.zalteto.omanShops.Module.SeenProducts;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drives the screens MainActivity hosts in R.id.home the way a user does: clicks, typed searches, rows of the
 * lists, the warning dialog; and reads the favourites the backend keeps.
 */
public abstract class MainScreenTest extends AppTestBase {
    protected MainActivity activity;
    /**
     * Stays empty until logInFirst runs; the favourite calls send whatever it holds.
     */
    protected String token = "";

    /** The splash stores the lookup data, then opens MainActivity, which shows HomeFragment. */
    protected void startMain() throws IOException {
        storeLookUpData();
        // setup() takes the activity through create, start and resume, so its first fragment is
        // attached.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected void logInFirst() throws IOException {
        token = logIn().getToken();
    }

    protected Fragment shown() {
        // Idling first lets pending transactions and callbacks run, so the fragment returned is
        // the current one.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    protected <T extends View> T find(int id) {
        // requireView throws if the fragment on show has no view yet.
        return shown().requireView().findViewById(id);
    }

    protected void click(int id) {
        find(id).performClick();
        // The shown() call runs whatever the click posted before the test continues.
        shown();
    }

    /** Types the text and presses Enter, which starts each screen's search. */
    protected void search(int editId, String text) {
        EditText edit = find(editId);
        edit.setText(text);
        // Only a key-down is dispatched; the search reacts to that alone.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shown();
    }

    protected int count(int recyclerId) {
        return ((RecyclerView) find(recyclerId)).getAdapter().getItemCount();
    }

    protected void waitForCount(int recyclerId, int count) {
        // The null check keeps the wait going while the fragment that holds the list is not on
        // show yet, instead of failing inside count().
        waitFor(() -> find(recyclerId) != null && count(recyclerId) == count);
    }

    protected View row(int recyclerId, int position) {
        RecyclerView list = find(recyclerId);
        // RecyclerView creates holders only for laid-out positions. When the wanted one is
        // missing, the list is measured and laid out at 1080 by 20000 pixels, so that rows far
        // down also get holders.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
        }
        // If the position still has no holder, for example because it lies beyond the item count,
        // this line throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of textId in every row of the list, in order. */
    protected List<String> texts(int recyclerId, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count(recyclerId); i++) {
            texts.add(((TextView) row(recyclerId, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    protected boolean heartOn(int recyclerId, int position) {
        ImageView heart = row(recyclerId, position).findViewById(R.id.img_fav);
        // The resource the drawable was created from tells the state: either of the two favourite
        // drawables counts as on, and any other counts as off.
        int icon = shadowOf(heart.getDrawable()).getCreatedFromResId();
        return icon == R.drawable.ic_fav || icon == R.drawable.ic_favorite;
    }

    protected void clickInRow(int recyclerId, int position, int id) {
        row(recyclerId, position).findViewById(id).performClick();
        shown();
    }

    protected void clickRow(int recyclerId, int position) {
        row(recyclerId, position).performClick();
        shown();
    }

    /** Presses "yes" in the warning dialog on screen. */
    protected void confirm() {
        // Takes the dialog opened last; it must contain btn_yes, or the click throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        shown();
    }

    protected Intent nextStarted() {
        // Each call removes the intent it returns, so consecutive calls see consecutive starts,
        // and null is returned once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The product details screen was asked for, with this product_id. */
    protected void assertProductOpened(String productId) {
        Intent intent = nextStarted();
        assertEquals(SubCategoryProductDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(productId, intent.getStringExtra("product_id"));
    }

    protected void back() {
        // The pop happens synchronously, so the previous fragment is back before shown() reads it.
        activity.getSupportFragmentManager().popBackStackImmediate();
        shown();
    }

    /** The ids of the logged-in customer's favourites, as the backend keeps them. */
    protected List<String> favourites() throws IOException {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("api_data", "YOUR_API_DATA_KEY");
        List<String> ids = new ArrayList<>();
        // Reads the list straight from the backend, so a test sees what was saved and not only
        // what an icon shows.
        for (SeenProducts product : api().viewAllFavorite(map).execute().body().data) {
            ids.add(product.getId());
        }
        return ids;
    }

    protected void addFavourite(String productId) throws IOException {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("product_id", productId);
        api().addToFavorites(map).execute();
    }
}

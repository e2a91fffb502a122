/*
 * Exercises the home tab that MainActivity shows, using the user-level helpers from
 * MainScreenTest. Each test stores the lookup data and builds the activity through startMain, then
 * clicks, searches and reads list rows. Tests that involve favourites call logInFirst before
 * startMain, so the customer token is set before the screen is built. Assertions compare the
 * rendered rows with the seeded products and vendors. They also check the heart icon against the
 * favourites the backend reports, and check which activity or fragment a tap opens. Failure cases
 * cut the network and expect the failure message after each action.
 */
package com.zalteto.omanShops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smarteist.autoimageslider.SliderView;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Fragment.HomeFragment;
import com.zalteto.omanShops.Fragment.HomeSerachResultsFragment;
import com.zalteto.omanShops.Fragment.SubCategoryProductsFragment;
import com.zalteto.omanShops.Module.CartModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Issue 7: the home tab of MainActivity and its search. */
public class HomeTest extends MainScreenTest {

    @Test
    public void homeRendersStoredLookUpDataThenRefreshAsksHomePage() throws Exception {
        // Logging in fills token, which favourites() and addFavourite() send with their backend
        // calls.
        logInFirst();
        startMain();
        // Drawn from the stored lookup data before any call could answer.
        assertTrue(shown() instanceof HomeFragment);
        assertEquals("You may like", ((TextView) find(R.id.tv_seen_products)).getText().toString());
        // texts() reads every adapter position in order, forcing a layout where a row has no
        // holder yet, so rows below the visible area are read too.
        assertEquals(Arrays.asList("Royal oud perfume", "Clay pot", "Khalas dates 1 kg", "Rose water"),
                texts(R.id.seen_products_recycle, R.id.tv_desc));
        assertEquals(3, count(R.id.categories_recycle));
        assertEquals("Offers", ((TextView) find(R.id.tv_offers)).getText().toString());
        // The first row's heart starts off, because nothing is a favourite yet.
        assertFalse(heartOn(R.id.seen_products_recycle, 0));

        // The favourite is added through the API and not through the screen, so row 0's heart can
        // only turn on once the refresh below reloads the home page.
        addFavourite("1");
        ((SwipeRefreshLayout.OnRefreshListener) shown()).onRefresh();
        waitFor(() -> heartOn(R.id.seen_products_recycle, 0));
        // The refresh answer must also stop the spinner.
        assertFalse(((SwipeRefreshLayout) find(R.id.swipe_to_refresh)).isRefreshing());
    }

    @Test
    public void aFailedRefreshFavouriteOrSearchStopsTheSpinnerOrDialogAndSaysSo() throws Exception {
        logInFirst();
        startMain();
        // With the network cut, each of the three actions below (refresh, heart, search) must end
        // in the failure message.
        goOffline();
        SwipeRefreshLayout swipe = find(R.id.swipe_to_refresh);
        swipe.setRefreshing(true); // as a pull does
        ((SwipeRefreshLayout.OnRefreshListener) shown()).onRefresh();
        // The failure path has to stop the spinner that was started above as well.
        waitForFailureMessage();
        assertFalse(swipe.isRefreshing());

        // Clearing the toasts keeps the previous failure message from counting for the next
        // action.
        ShadowToast.reset();
        clickInRow(R.id.main_section1_recycle, 0, R.id.img_fav);
        waitForFailureMessage();
        ShadowToast.reset();
        search(R.id.ed_search, "date");
        waitForFailureMessage();
    }

    @Test
    public void basketSaysEmptyElseOpensCheckout() throws Exception {
        // No logInFirst: the basket tap reads only the cart stored on the device.
        startMain();
        click(R.id.clChart);
        assertEquals("السلة فارغة", ShadowToast.getTextOfLatestToast());
        // An empty basket only shows that toast and starts no activity.
        assertEquals(null, nextStarted());

        // Saving a single cart line through mSharedPreferences is enough for the same tap to open
        // checkout.
        new mSharedPreferences().saveOrder(context(), Collections.singletonList(
                new CartModel("Rose water", "2", 3, 1, Collections.emptyList(), 3, "1", "Rose water", "OMR", "")));
        click(R.id.clChart);
        assertEquals(OrderStepsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void sliderAndBannersFollowTheirType() throws Exception {
        startMain();
        // The slider moves on to its next slide every 2 seconds; a tap opens what the slide on show names.
        Set<String> opened = new HashSet<>();
        // Taps at most 9 times and stops once three different targets have been seen. The 2
        // seconds idled at the end of each pass move the slider on, so successive taps hit
        // different slides.
        for (int tap = 0; tap < 9 && opened.size() < 3; tap++) {
            ((SliderView) find(R.id.imageSlider)).getChildAt(0).performClick();
            Intent intent = nextStarted();
            // No started activity means the slide named a category, which opens as a fragment in
            // place; back() returns to home for the next tap.
            if (intent == null) {
                waitFor(() -> shown() instanceof SubCategoryProductsFragment && ((TextView) find(R.id.tv_sub_category)).length() > 0);
                opened.add("category " + ((TextView) find(R.id.tv_sub_category)).getText());
                back();
            } else {
                // An intent with an action is a link and is recorded by its URL; one without is
                // the product screen and is recorded by its product_id.
                opened.add(intent.getAction() != null ? intent.getDataString() : "product " + intent.getStringExtra("product_id"));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // One slide of each kind: a product, a category and a web link.
        assertEquals(new HashSet<>(Arrays.asList("product 1", "category Dates", "https://example.com/")), opened);

        click(R.id.banner1); // main banner: product 5
        assertProductOpened("5");
        click(R.id.banner2); // end-page banner: category 21
        assertTrue(shown() instanceof SubCategoryProductsFragment);
        waitFor(() -> "Pottery and baskets".equals(((TextView) find(R.id.tv_sub_category)).getText().toString()));
    }

    @Test
    public void customerAddsAFavouriteThenRemovesItAfterTheWarning() throws Exception {
        logInFirst();
        startMain();
        clickInRow(R.id.main_section1_recycle, 0, R.id.img_fav); // most rated first: Silver khanjar (5)
        waitFor(() -> heartOn(R.id.main_section1_recycle, 0));
        // The backend holds the favourite too, not only the icon.
        assertEquals(Collections.singletonList("5"), favourites());

        clickInRow(R.id.main_section1_recycle, 0, R.id.img_fav);
        assertEquals(Collections.singletonList("5"), favourites()); // nothing before the answer
        // Only the dialog's yes button sends the removal.
        confirm();
        waitFor(() -> !heartOn(R.id.main_section1_recycle, 0));
        assertEquals(Collections.emptyList(), favourites());
    }

    @Test
    public void homeSearchListsMatchesWhoseHeartAndTapWork() throws Exception {
        logInFirst();
        startMain();
        search(R.id.ed_search, "date");
        // Enter in the home search field replaces home with the results fragment.
        assertTrue(shown() instanceof HomeSerachResultsFragment);
        waitForCount(R.id.results_recycle, 2);
        assertEquals(Arrays.asList("Khalas dates 1 kg", "Date syrup"), texts(R.id.results_recycle, R.id.tv_desc));
        // Row 1 also shows its vendor's name.
        assertEquals("Dhofar Dates", ((TextView) row(R.id.results_recycle, 1).findViewById(R.id.tv_vendor_name)).getText().toString());

        clickInRow(R.id.results_recycle, 1, R.id.img_fav);
        waitFor(() -> heartOn(R.id.results_recycle, 1));
        // The heart of results row 1 stands for product 8.
        assertEquals(Collections.singletonList("8"), favourites());
        clickInRow(R.id.results_recycle, 1, R.id.img_fav);
        confirm();
        waitFor(() -> !heartOn(R.id.results_recycle, 1));
        assertEquals(Collections.emptyList(), favourites());

        // A tap on the row itself, not on its heart, opens the details of product 7.
        clickRow(R.id.results_recycle, 0);
        assertProductOpened("7");
        back();
        // Returning from the results leaves the home search field empty.
        assertEquals("", ((TextView) find(R.id.ed_search)).getText().toString());
    }

    @Test
    public void homeSearchWithoutMatchShowsAnEmptyList() throws Exception {
        startMain();
        // A matching search first fills the list with one row, so the later drop to 0 shows the
        // list was emptied and not merely never filled.
        search(R.id.ed_search, "dates");
        waitForCount(R.id.results_recycle, 1);
        search(R.id.ed_search, "camel");
        waitForCount(R.id.results_recycle, 0);
        // The search with no match also shows this toast.
        assertEquals("لا يوجد بيانات", ShadowToast.getTextOfLatestToast());
    }
}

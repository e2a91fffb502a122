/*
 * Checks the browsing screens under MainActivity: the category grid, the sub-categories, a
 * sub-category's products, the stores, a store's page and the favourites. It uses MainScreenTest's
 * helpers to start Main, click, search and read the texts of laid-out list rows. The names, order
 * and counts it reads are compared with what the stub backend serves. Each screen has a failure
 * test that goes offline at a chosen step and expects the shared failure toast with no loading
 * dialog left open. Sorting is driven through the fragment's own PopupMenu listener, and ratings
 * and favourites are set up through the API before Main opens.
 */
package com.zalteto.omanShops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalteto.omanShops.Fragment.FavoriteFragment;
import com.zalteto.omanShops.Fragment.MainCategoriesFragment;
import com.zalteto.omanShops.Fragment.SellerDetailsFragment;
import com.zalteto.omanShops.Fragment.StoresFragment;
import com.zalteto.omanShops.Fragment.SubCategoriesFragment;
import com.zalteto.omanShops.Fragment.SubCategoryProductsFragment;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Issue 8: categories, sub-categories, a sub-category's products, stores, a store's page and the favourites. */
public class BrowseTest extends MainScreenTest {

    @Test
    public void mainCategoriesGridSearchAndTap() throws Exception {
        startMain();
        click(R.id.img_categories);
        assertTrue(shown() instanceof MainCategoriesFragment);
        // The grid lists the three main categories in the order the stub serves them.
        assertEquals(Arrays.asList("Perfumes and incense", "Handicrafts", "Food"), texts(R.id.main_categories_recycle, R.id.tv_title));

        // An upper-case query still finds Handicrafts, so case does not decide the match.
        search(R.id.ed_search, "HAND");
        waitForCount(R.id.main_categories_recycle, 1);
        assertEquals(Collections.singletonList("Handicrafts"), texts(R.id.main_categories_recycle, R.id.tv_title));
        // The search box is emptied once the results are shown.
        assertEquals("", ((TextView) find(R.id.ed_search)).getText().toString());

        // Tapping a category passes its name to the sub-categories header.
        clickRow(R.id.main_categories_recycle, 0);
        assertTrue(shown() instanceof SubCategoriesFragment);
        assertEquals("Handicrafts", ((TextView) find(R.id.tv_main_category)).getText().toString());
    }

    @Test
    public void aFailedCategorySearchClosesTheDialogAndSaysSo() throws Exception {
        startMain();
        // Going offline after Main has started makes the category search the request that fails.
        goOffline();
        click(R.id.img_categories);
        search(R.id.ed_search, "HAND");
        waitForFailureMessage();
    }

    @Test
    public void subCategoriesListSearchAndTap() throws Exception {
        startMain();
        // Row 0 of the home screen's categories opens that category's sub-categories.
        clickRow(R.id.categories_recycle, 0);
        assertTrue(shown() instanceof SubCategoriesFragment);
        assertEquals(Arrays.asList("Perfumes", "Rose water", "Incense"), texts(R.id.sub_categories_recycle, R.id.tv_title));

        search(R.id.ed_search, "incense");
        waitForCount(R.id.sub_categories_recycle, 1);
        clickRow(R.id.sub_categories_recycle, 0);
        assertTrue(shown() instanceof SubCategoryProductsFragment);
        // Products arrive from a request, so the count is awaited before the header and the row
        // are read.
        waitForCount(R.id.sub_products_recycle, 1);
        assertEquals("Incense", ((TextView) find(R.id.tv_sub_category)).getText().toString());
        assertEquals(Collections.singletonList("Frankincense pack"), texts(R.id.sub_products_recycle, R.id.tv_desc));
    }

    @Test
    public void aFailedSubCategorySearchSaysSo() throws Exception {
        startMain();
        // Offline before the sub-categories open; their screen still shows, so the search is what
        // fails.
        goOffline();
        clickRow(R.id.categories_recycle, 0);
        search(R.id.ed_search, "incense");
        waitForFailureMessage();
    }

    @Test
    public void subCategoryProductsSortSearchFavouriteAndTap() throws Exception {
        // Logged in first, because favouriting and rating are done for a customer.
        logInFirst();
        // A rating of 5 for product 6, which is Palm leaf basket as the favourite added later
        // shows, is what lets most-rated put it ahead of Clay pot.
        rate("6", "5");
        startMain();
        clickRow(R.id.categories_recycle, 1);
        clickRow(R.id.sub_categories_recycle, 0);
        // Row 1 is Handicrafts, and its first sub-category holds two products.
        waitForCount(R.id.sub_products_recycle, 2);
        assertEquals("Handicrafts", ((TextView) find(R.id.tv_main_category)).getText().toString());
        assertEquals(Arrays.asList("Clay pot", "Palm leaf basket"), texts(R.id.sub_products_recycle, R.id.tv_desc));

        sortBy(R.id.tv_sub_category, R.id.most_rated_menu);
        // The order changes only after the sort is handled, so the test waits for the exact order
        // rather than asserting at once.
        waitFor(() -> texts(R.id.sub_products_recycle, R.id.tv_desc).equals(Arrays.asList("Palm leaf basket", "Clay pot")));
        sortBy(R.id.tv_sub_category, R.id.most_seller_menu);
        waitFor(() -> texts(R.id.sub_products_recycle, R.id.tv_desc).equals(Arrays.asList("Clay pot", "Palm leaf basket")));

        search(R.id.ed_search, "basket");
        waitForCount(R.id.sub_products_recycle, 1);
        // The heart on the only row left adds product 6 to the backend's favourites, as
        // favourites() then reports.
        clickInRow(R.id.sub_products_recycle, 0, R.id.img_fav);
        waitFor(() -> heartOn(R.id.sub_products_recycle, 0));
        assertEquals(Collections.singletonList("6"), favourites());
        clickRow(R.id.sub_products_recycle, 0);
        assertProductOpened("6");
    }

    @Test
    public void aFailedProductsLoadClosesTheDialogAndSaysSo() throws Exception {
        startMain();
        // Offline before the sub-category is opened, so loading its products is what fails.
        goOffline();
        clickRow(R.id.categories_recycle, 1);
        clickRow(R.id.sub_categories_recycle, 0);
        waitForFailureMessage();
    }

    @Test
    public void storesRefreshSearchAndTap() throws Exception {
        startMain();
        click(R.id.img_shop);
        assertTrue(shown() instanceof StoresFragment);
        waitForCount(R.id.stores_recycle, 3);
        assertEquals(Arrays.asList("Muscat Perfumes", "Nizwa Crafts", "Dhofar Dates"), texts(R.id.stores_recycle, R.id.tv_store_name));

        search(R.id.ed_search, "camel"); // no match: an empty list
        waitForCount(R.id.stores_recycle, 0);
        search(R.id.ed_search, "dhofar");
        waitForCount(R.id.stores_recycle, 1);
        ((SwipeRefreshLayout.OnRefreshListener) shown()).onRefresh();
        waitForCount(R.id.stores_recycle, 3);
        assertEquals("", ((TextView) find(R.id.ed_search)).getText().toString());

        // Row 1 is Nizwa Crafts, and its seller page fills in the name only once its request
        // answers.
        clickRow(R.id.stores_recycle, 1);
        assertTrue(shown() instanceof SellerDetailsFragment);
        waitFor(() -> "Nizwa Crafts".equals(((TextView) find(R.id.tv_seller_name)).getText().toString()));
    }

    /**
     * Offline before the stores screen opens, so the stores list request is the one that fails.
     */
    @Test
    public void aFailedStoresLoadSaysSo() throws Exception {
        startMain();
        goOffline();
        click(R.id.img_shop);
        waitForFailureMessage();
    }

    @Test
    public void storePageSortFavouriteAndTap() throws Exception {
        logInFirst();
        startMain();
        click(R.id.img_shop);
        waitForCount(R.id.stores_recycle, 3);
        clickRow(R.id.stores_recycle, 1);
        // Nizwa Crafts' page lists its three products in the stub's order.
        waitForCount(R.id.vendor_products_recycle, 3);
        assertEquals(Arrays.asList("Clay pot", "Silver khanjar", "Palm leaf basket"), texts(R.id.vendor_products_recycle, R.id.tv_desc));

        // Before any choice the sort label reads Sort.
        assertEquals("Sort", ((TextView) find(R.id.tv_properties)).getText().toString());
        sortBy(R.id.tv_properties, R.id.most_rated_menu);
        // Only the first row is checked: Silver khanjar leads by rating, and Clay pot leads by
        // sales.
        waitFor(() -> texts(R.id.vendor_products_recycle, R.id.tv_desc).get(0).equals("Silver khanjar"));
        sortBy(R.id.tv_properties, R.id.most_seller_menu);
        waitFor(() -> texts(R.id.vendor_products_recycle, R.id.tv_desc).get(0).equals("Clay pot"));

        // After the sort by sales, row 2 is product 6, whose heart adds it to the favourites.
        clickInRow(R.id.vendor_products_recycle, 2, R.id.img_fav);
        waitFor(() -> heartOn(R.id.vendor_products_recycle, 2));
        assertEquals(Collections.singletonList("6"), favourites());
        clickRow(R.id.vendor_products_recycle, 1);
        assertProductOpened("5");
    }

    @Test
    public void aFailedStorePageLoadClosesTheDialogAndSaysSo() throws Exception {
        startMain();
        click(R.id.img_shop);
        waitForCount(R.id.stores_recycle, 3);
        // Offline only after the stores list has loaded, so the store page request is the one that
        // fails.
        goOffline();
        clickRow(R.id.stores_recycle, 1);
        waitForFailureMessage();
    }

    @Test
    public void favouritesListSearchTapAndRemove() throws Exception {
        logInFirst();
        // Three favourites are added through the API before Main opens, so the list is loaded from
        // the backend.
        addFavourite("1");
        addFavourite("4");
        addFavourite("7");
        startMain();
        // The favourites screen is reached from the settings tab.
        activity.findViewById(R.id.nav_settings).performClick();
        click(R.id.tv_favorite);
        assertTrue(shown() instanceof FavoriteFragment);
        waitForCount(R.id.fav_products_recycle, 3);
        assertEquals(Arrays.asList("Royal oud perfume", "Clay pot", "Khalas dates 1 kg"), texts(R.id.fav_products_recycle, R.id.tv_desc));
        assertEquals(Arrays.asList("20", "12", "4"), texts(R.id.fav_products_recycle, R.id.tv_new_price)); // an offer at its offer price
        assertEquals(View.VISIBLE, row(R.id.fav_products_recycle, 0).findViewById(R.id.frame_offer).getVisibility());

        search(R.id.ed_search, "clay");
        waitForCount(R.id.fav_products_recycle, 1);
        clickRow(R.id.fav_products_recycle, 0);
        assertProductOpened("4");

        // The heart on the one row left after the search, product 4, first asks for confirmation.
        clickInRow(R.id.fav_products_recycle, 0, R.id.img_fav);
        assertEquals(Arrays.asList("1", "4", "7"), favourites()); // only asked so far
        confirm();
        // After confirming, the row leaves the filtered list and only product 4 leaves the
        // favourites.
        waitForCount(R.id.fav_products_recycle, 0);
        assertEquals(Arrays.asList("1", "7"), favourites());
    }

    @Test
    public void aFailedFavouritesLoadSaysSo() throws Exception {
        logInFirst();
        startMain();
        activity.findViewById(R.id.nav_settings).performClick();
        waitFor(ChatsTest::answered); // the settings' own call
        // Going offline only after the settings call has answered makes the favourites request the
        // one that fails.
        goOffline();
        click(R.id.tv_favorite);
        waitForFailureMessage();
    }

    @Test
    public void refusedCallShowsTheBackendsMessage() throws Exception {
        startMain(); // a guest: the backend refuses the favourites of no one
        activity.findViewById(R.id.nav_settings).performClick();
        click(R.id.tv_favorite);
        waitFor(() -> "Please log in first".equals(ShadowToast.getTextOfLatestToast()));
        // A refused answer leaves the favourites list with no rows.
        assertEquals(0, count(R.id.fav_products_recycle));
    }

    /** Opens the sort menu from its view and picks an item, as PopupMenu reports it to the screen. */
    private void sortBy(int viewId, int itemId) {
        // The item is handed straight to the fragment's OnMenuItemClickListener as a RoboMenuItem
        // holding its id, so the shown fragment must implement that interface. The final shown()
        // idles the looper so the choice takes effect.
        click(viewId);
        ((PopupMenu.OnMenuItemClickListener) shown()).onMenuItemClick(new RoboMenuItem(itemId));
        shown();
    }

    private void rate(String productId, String rate) throws Exception {
        // Posts a rating with the token field and fails unless the answer's status is true, so its
        // caller logs in first.
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("product_id", productId);
        map.put("rate", rate);
        map.put("comment", "");
        assertTrue(api().addRating(map).execute().body().status);
    }
}

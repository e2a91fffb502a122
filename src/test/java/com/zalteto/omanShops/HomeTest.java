package com.zalteto.omanShops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smarteist.autoimageslider.SliderView;
import com.zalteto.omanShops.Activity.ContentForLoginActivity;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Fragment.AboutAppFragment;
import com.zalteto.omanShops.Fragment.HomeFragment;
import com.zalteto.omanShops.Fragment.HomeSerachResultsFragment;
import com.zalteto.omanShops.Fragment.MainCategoriesFragment;
import com.zalteto.omanShops.Fragment.SettingFragment;
import com.zalteto.omanShops.Fragment.SignUpFragment;
import com.zalteto.omanShops.Fragment.StoresFragment;
import com.zalteto.omanShops.Fragment.SubCategoryProductsFragment;
import com.zalteto.omanShops.Module.CartModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** Issue 7: the home tab of MainActivity, its search, and the about/privacy/terms pages. */
public class HomeTest extends MainScreenTest {

    @Test
    public void homeRendersStoredLookUpDataThenRefreshAsksHomePage() throws Exception {
        logInFirst();
        startMain();
        // Drawn from the stored lookup data before any call could answer.
        assertTrue(shown() instanceof HomeFragment);
        assertEquals("You may like", ((TextView) find(R.id.tv_seen_products)).getText().toString());
        assertEquals(Arrays.asList("Royal oud perfume", "Clay pot", "Khalas dates 1 kg", "Rose water"),
                texts(R.id.seen_products_recycle, R.id.tv_desc));
        assertEquals(3, count(R.id.categories_recycle));
        assertEquals("Offers", ((TextView) find(R.id.tv_offers)).getText().toString());
        assertFalse(heartOn(R.id.seen_products_recycle, 0));

        addFavourite("1");
        ((SwipeRefreshLayout.OnRefreshListener) shown()).onRefresh();
        waitFor(() -> heartOn(R.id.seen_products_recycle, 0));
        assertFalse(((SwipeRefreshLayout) find(R.id.swipe_to_refresh)).isRefreshing());
    }

    @Test
    public void categoriesAndStoresButtonsOpenTheirScreens() throws Exception {
        startMain();
        click(R.id.img_categories);
        assertTrue(shown() instanceof MainCategoriesFragment);
        back();
        click(R.id.img_shop);
        assertTrue(shown() instanceof StoresFragment);
    }

    @Test
    public void basketSaysEmptyElseOpensCheckout() throws Exception {
        startMain();
        click(R.id.clChart);
        assertEquals("السلة فارغة", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());

        new mSharedPreferences().saveOrder(context(), Collections.singletonList(
                new CartModel("Rose water", "2", 3, 1, Collections.emptyList(), 3, "1", "Rose water", "OMR", "")));
        click(R.id.clChart);
        assertEquals(OrderStepsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void bannersAndSliderFollowTheirType() throws Exception {
        startMain();
        click(R.id.banner1); // main banner: product 5
        assertProductOpened("5");

        click(R.id.banner2); // end-page banner: category 21
        assertTrue(shown() instanceof SubCategoryProductsFragment);
        waitFor(() -> "Pottery and baskets".equals(((TextView) find(R.id.tv_sub_category)).getText().toString()));
        back();

        SliderView slider = find(R.id.imageSlider); // it cycles on its own: each tap first picks its page
        slider.setCurrentPagePosition(0); // product 1
        slider.getChildAt(0).performClick();
        assertProductOpened("1");
        slider.setCurrentPagePosition(1); // category 31
        slider.getChildAt(0).performClick();
        waitFor(() -> shown() instanceof SubCategoryProductsFragment
                && "Dates".equals(((TextView) find(R.id.tv_sub_category)).getText().toString()));
        back();
        slider = find(R.id.imageSlider);
        slider.setCurrentPagePosition(2); // link
        slider.getChildAt(0).performClick();
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/", link.getDataString());
    }

    @Test
    public void guestTappingAHeartIsSentToLogIn() throws Exception {
        startMain();
        clickInRow(R.id.seen_products_recycle, 0, R.id.img_fav);
        Intent login = nextStarted();
        assertEquals(ContentForLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("flag", 0));
    }

    @Test
    public void customerAddsAFavouriteThenRemovesItAfterTheWarning() throws Exception {
        logInFirst();
        startMain();
        clickInRow(R.id.main_section1_recycle, 0, R.id.img_fav); // most rated first: Silver khanjar (5)
        waitFor(() -> heartOn(R.id.main_section1_recycle, 0));
        assertEquals(Collections.singletonList("5"), favourites());

        clickInRow(R.id.main_section1_recycle, 0, R.id.img_fav);
        assertEquals(Collections.singletonList("5"), favourites()); // nothing before the answer
        confirm();
        waitFor(() -> !heartOn(R.id.main_section1_recycle, 0));
        assertEquals(Collections.emptyList(), favourites());
    }

    @Test
    public void homeSearchListsMatchesWhoseHeartAndTapWork() throws Exception {
        logInFirst();
        startMain();
        search(R.id.ed_search, "date");
        assertTrue(shown() instanceof HomeSerachResultsFragment);
        waitForCount(R.id.results_recycle, 2);
        assertEquals(Arrays.asList("Khalas dates 1 kg", "Date syrup"), texts(R.id.results_recycle, R.id.tv_desc));
        assertEquals("Dhofar Dates", ((TextView) row(R.id.results_recycle, 1).findViewById(R.id.tv_vendor_name)).getText().toString());

        clickInRow(R.id.results_recycle, 1, R.id.img_fav);
        waitFor(() -> heartOn(R.id.results_recycle, 1));
        assertEquals(Collections.singletonList("8"), favourites());
        clickInRow(R.id.results_recycle, 1, R.id.img_fav);
        confirm();
        waitFor(() -> !heartOn(R.id.results_recycle, 1));
        assertEquals(Collections.emptyList(), favourites());

        clickRow(R.id.results_recycle, 0);
        assertProductOpened("7");
        back();
        assertEquals("", ((TextView) find(R.id.ed_search)).getText().toString());
    }

    @Test
    public void homeSearchWithoutMatchShowsAnEmptyList() throws Exception {
        startMain();
        search(R.id.ed_search, "dates");
        waitForCount(R.id.results_recycle, 1);
        search(R.id.ed_search, "camel");
        waitForCount(R.id.results_recycle, 0);
        assertEquals("لا يوجد بيانات", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutAndPrivacyFromSettingsShowTheStoredTexts() throws Exception {
        startMain();
        activity.findViewById(R.id.nav_settings).performClick();
        click(R.id.tv_contact_center);
        assertTrue(shown() instanceof AboutAppFragment);
        assertEquals("Contact us", ((TextView) find(R.id.tv_title)).getText().toString());
        assertEquals("Oman Shops brings the stores of Oman together in one app.",
                ((TextView) find(R.id.tv_content)).getText().toString());
        click(R.id.img_back);
        assertTrue(shown() instanceof SettingFragment);

        click(R.id.tv_privacy);
        assertEquals("Privacy policy", ((TextView) find(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) find(R.id.tv_content)).getText().toString().startsWith("We keep your name"));
    }

    @Test
    public void termsFromSignUpShowTheStoredTermsAndBackReturns() throws Exception {
        storeLookUpData();
        ContentForLoginActivity login = Robolectric.buildActivity(ContentForLoginActivity.class).setup().get();
        login.findViewById(R.id.btn_sign_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.tv_terms).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment terms = login.getSupportFragmentManager().findFragmentById(R.id.login);
        assertTrue(terms instanceof AboutAppFragment);
        assertEquals("Terms and conditions", ((TextView) terms.requireView().findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) terms.requireView().findViewById(R.id.tv_content)).getText().toString().startsWith("Orders are confirmed"));
        terms.requireView().findViewById(R.id.img_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.login) instanceof SignUpFragment);
    }
}

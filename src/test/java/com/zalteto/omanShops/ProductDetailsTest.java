/*
 * Robolectric tests that drive the product details screen: opening it from a product card or by
 * product id, its lists, sharing, favourites, the ratings tab, chat, and the options sheet that
 * writes a line into the saved cart. Each test calls open first, which stores the built activity
 * in the shared field that every helper reads. Clicks go through tap, which idles the main looper
 * so posted work and dialogs appear before the asserts run. Helpers that read dialogs or list rows
 * lay them out by hand first, because Robolectric does not lay out views on its own. Backend reads
 * through ratings check what was actually stored, not only what the screen shows.
 */
package com.zalteto.omanShops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.zalteto.omanShops.Activity.ChatMsgActivity;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.Activity.SubCategoryProductDetailsActivity;
import com.zalteto.omanShops.Adapter.OptionValuesAdapter;
import com.zalteto.omanShops.Adapter.OrderOptionsAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.CartModel;
import com.zalteto.omanShops.Module.OptionOrder;
import com.zalteto.omanShops.Module.OptionType;
import com.zalteto.omanShops.Module.Rating;
import com.zalteto.omanShops.Module.VendorData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/** Issue 9: the product details screen, its ratings, favourite, chat and the options sheet that fills the cart. */
public class ProductDetailsTest extends MainScreenTest {
    /**
     * The activity under test, set by open and read by every helper below, so each test must call
     * open before using them.
     */
    private SubCategoryProductDetailsActivity details;

    /** Opens the screen as the product cards do, and waits for the product to be shown. */
    private void open(Intent intent) {
        // setup() runs the activity through create, start and resume. The product arrives
        // asynchronously, so the wait for a non-empty name is what makes the later text asserts
        // meaningful.
        details = Robolectric.buildActivity(SubCategoryProductDetailsActivity.class, intent).setup().get();
        waitFor(() -> text(details.findViewById(android.R.id.content), R.id.tv_product_name).length() > 0);
    }

    private void open(String productId) {
        // Builds the same extra that the product cards put in their intent, so a test can open any
        // product directly by its id.
        open(new Intent(context(), SubCategoryProductDetailsActivity.class).putExtra("product_id", productId));
    }

    private String text(int id) {
        return text(details.findViewById(android.R.id.content), id);
    }

    private void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, such as showing a dialog or
        // updating views, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id) {
        tap(details.findViewById(android.R.id.content), id);
    }

    /** The sheet or dialog on screen, laid out so the rows of its lists exist. */
    private View sheet() {
        // Always the most recently shown dialog, so once a new sheet opens, an older root is
        // stale; that is why tests call sheet() again after a step opens another sheet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // Width is fixed at 1080 and height may grow to 1920; without this measure and layout
        // pass, the RecyclerViews inside the dialog create no rows to find or click.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root;
    }

    private void answered() {
        // The latest dialog closing is the signal that a request finished and its loading dialog
        // was dismissed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private View detailsRow(int recyclerId, int position) {
        RecyclerView list = details.findViewById(recyclerId);
        // An exact height of 5000 gives every row a holder, because
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> detailsTexts(int recyclerId, int textId) {
        List<String> texts = new ArrayList<>();
        // The count comes from the adapter, and each row is laid out again through detailsRow, so
        // the texts follow the adapter order.
        for (int i = 0; i < ((RecyclerView) details.findViewById(recyclerId)).getAdapter().getItemCount(); i++) {
            texts.add(text(detailsRow(recyclerId, i), textId));
        }
        return texts;
    }

    private int seekBar(int id) {
        return ((SeekBar) details.findViewById(id)).getProgress();
    }

    /**
     * Asks the backend directly with the logged-in token, so tests can check what was saved
     * independently of the screen.
     */
    private List<Rating> ratings(String productId) throws IOException {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("product_id", productId);
        return api().viewRatings(map).execute().body().data;
    }

    @Test
    public void productCardOpensTheDetailsWithListsShareAndBack() throws Exception {
        startMain();
        // The first seen-product card starts the details screen, and the intent it started is
        // replayed by open.
        clickRow(R.id.seen_products_recycle, 0);
        open(nextStarted());

        assertEquals("Royal oud perfume", text(R.id.tv_product_name));
        assertEquals("Muscat Perfumes", text(R.id.tv_vendor_name));
        assertEquals("Perfumes and incense", text(R.id.tv_main_category));
        assertEquals("Perfumes", text(R.id.tv_sub_category));
        assertEquals("20", text(R.id.tv_new_price));
        assertEquals("25", text(R.id.tv_old_price));
        assertEquals("OMR", text(R.id.tv_currency));
        assertEquals("Oud perfume in a glass bottle.", text(R.id.tv_desc));
        assertEquals("The store delivers itself within two days.", text(R.id.tv_note));
        // An average of 4.5 from two ratings, which are one four-star and one five-star as the
        // ratings test shows.
        assertEquals("4.5", text(R.id.tv_rate_avg));
        assertEquals("2", text(R.id.rate_count));
        assertEquals(4.5f, ((MaterialRatingBar) details.findViewById(R.id.product_rating)).getRating(), 0);

        assertEquals(Arrays.asList("Rose water", "Frankincense pack"), detailsTexts(R.id.similar_products_recycle, R.id.tv_desc));
        assertEquals(Arrays.asList("Rose water", "Frankincense pack"), detailsTexts(R.id.seller_products_recycle, R.id.tv_desc));
        assertEquals("Muscat Perfumes", text(detailsRow(R.id.seller_products_recycle, 1), R.id.tv_vendor_name));
        // The liked list holds four products; its first row opens product 5.
        assertEquals(4, ((RecyclerView) details.findViewById(R.id.liked_recycle)).getAdapter().getItemCount());
        detailsRow(R.id.similar_products_recycle, 1).performClick();
        Intent similar = shadowOf(details).getNextStartedActivity();
        assertEquals(SubCategoryProductDetailsActivity.class.getName(), similar.getComponent().getClassName());
        // The second similar row is product 3, so position maps to product id through the
        // adapter's data, not to the row index.
        assertEquals("3", similar.getStringExtra("product_id"));
        detailsRow(R.id.liked_recycle, 0).performClick();
        assertEquals("5", shadowOf(details).getNextStartedActivity().getStringExtra("product_id")); // best rated

        tap(R.id.img_share);
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent under EXTRA_INTENT, so the text is read from
        // that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Shared text begins with the product name, a newline, then the price.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Royal oud perfume\n20"));

        tap(R.id.img_back);
        assertTrue(details.isFinishing());
    }

    @Test
    public void favouriteIsAddedThenRemovedAfterTheWarning() throws Exception {
        storeLookUpData();
        logInFirst();
        open("3");
        // Adding needs no confirmation; answered waits for the request's loading dialog to close
        // before the icon and stored list are checked.
        tap(R.id.img_fav);
        answered();
        assertEquals(R.drawable.ic_fav, shadowOf(((ImageView) details.findViewById(R.id.img_fav)).getDrawable()).getCreatedFromResId());
        assertEquals(Collections.singletonList("3"), favourites());

        tap(R.id.img_fav);
        // The second tap only opens the warning sheet, so the favourite must still be stored until
        // yes is pressed.
        assertEquals(Collections.singletonList("3"), favourites()); // nothing before "yes"
        tap(sheet(), R.id.btn_yes);
        answered();
        assertEquals(Collections.emptyList(), favourites());
        assertEquals(R.drawable.ic_not_fav, shadowOf(((ImageView) details.findViewById(R.id.img_fav)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void ratingsTabListsTheRatingsAndCountsPerStar() throws Exception {
        logInFirst();
        storeLookUpData();
        open("1");
        // The ratings panel starts hidden; btn_rate loads ratings and then swaps the two panels.
        assertEquals(View.GONE, details.findViewById(R.id.linear_rate).getVisibility());
        tap(R.id.btn_rate);
        answered();
        assertEquals(View.VISIBLE, details.findViewById(R.id.linear_rate).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.linear_details).getVisibility());
        assertEquals(Arrays.asList("Test Customer", "Salim"), detailsTexts(R.id.rating_recycle, R.id.tv_name));
        // Only the logged-in customer's own rating, the first row, shows edit; another customer's
        // row hides delete.
        assertEquals(View.VISIBLE, detailsRow(R.id.rating_recycle, 0).findViewById(R.id.img_edit).getVisibility());
        assertEquals(View.GONE, detailsRow(R.id.rating_recycle, 1).findViewById(R.id.img_delete).getVisibility());
        // Each bar counts ratings per star: one four-star and one five-star, and the max equals
        // the total of 2, so each bar reads as a share of all ratings.
        assertEquals(Arrays.asList(0, 0, 0, 1, 1), Arrays.asList(seekBar(R.id.numberOne), seekBar(R.id.numberTwo),
                seekBar(R.id.numberThree), seekBar(R.id.numberFour), seekBar(R.id.numberFive)));
        assertEquals(2, ((SeekBar) details.findViewById(R.id.numberFive)).getMax());

        tap(R.id.btn_details);
        assertEquals(View.VISIBLE, details.findViewById(R.id.linear_details).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.linear_rate).getVisibility());
    }

    @Test
    public void aFailedRequestClosesTheLoadingDialogAndSaysSo() throws Exception {
        storeLookUpData();
        open("1");
        // Going offline only after the page has loaded makes the ratings request the one that
        // fails.
        goOffline();
        tap(R.id.btn_rate);
        waitForFailureMessage();
    }

    @Test
    public void customerAddsARatingWithAComment() throws Exception {
        logInFirst();
        storeLookUpData();
        open("2");
        tap(R.id.btn_rate);
        answered();
        tap(R.id.linear_add_rating);
        View sheet = sheet();
        ((MaterialRatingBar) sheet.findViewById(R.id.rating)).setRating(3);
        ((EditText) sheet.findViewById(R.id.ed_comment)).setText("Nice smell");
        tap(sheet, R.id.btn_add_rate);
        // The count moving to 2 means the product's one earlier rating plus the new one.
        waitFor(() -> "2".equals(text(R.id.rate_count)));
        // The list and the summary are read again by two requests under one loading dialog.
        waitFor(() -> detailsTexts(R.id.rating_recycle, R.id.tv_name).size() == 2);

        assertEquals(Arrays.asList("Aisha", "Test Customer"), detailsTexts(R.id.rating_recycle, R.id.tv_name));
        assertEquals("Nice smell", text(detailsRow(R.id.rating_recycle, 1), R.id.tv_desc));
        assertEquals(1, seekBar(R.id.numberThree));
        // 3.5 is the mean of the earlier four-star rating and the new three-star one: (4 + 3) / 2.
        assertEquals("3.5", text(R.id.tv_rate_avg));
        // The backend returns the star value as a string.
        assertEquals("3", ratings("2").get(1).getRate());
    }

    @Test
    public void customerEditsThenDeletesTheirOwnRating() throws Exception {
        logInFirst();
        storeLookUpData();
        open("1");
        tap(R.id.btn_rate);
        answered();
        tap(detailsRow(R.id.rating_recycle, 0), R.id.img_edit);
        View sheet = sheet();
        // The edit sheet is prefilled with the existing five stars and comment.
        assertEquals(5f, ((MaterialRatingBar) sheet.findViewById(R.id.rating)).getRating(), 0);
        assertEquals("Lovely smell.", text(sheet, R.id.ed_comment));
        ((MaterialRatingBar) sheet.findViewById(R.id.rating)).setRating(2);
        tap(sheet, R.id.btn_add_rate);
        // Lowering five stars to two beside the other four-star rating gives (2 + 4) / 2 = 3.
        waitFor(() -> "3".equals(text(R.id.tv_rate_avg)));
        answered();
        assertEquals("2", ratings("1").get(0).getRate());
        assertEquals(1, seekBar(R.id.numberTwo));

        tap(detailsRow(R.id.rating_recycle, 0), R.id.img_delete);
        // After the delete only the other customer's rating remains, so the count drops to 1.
        waitFor(() -> "1".equals(text(R.id.rate_count)));
        answered();
        assertEquals(Collections.singletonList("Salim"), detailsTexts(R.id.rating_recycle, R.id.tv_name));
        assertEquals(1, ratings("1").size());
    }

    @Test
    public void refusedRatingShowsTheBackendsMessage() throws Exception {
        logInFirst();
        storeLookUpData();
        open("1");
        // Adding without opening the tab still reaches the backend, which refuses a second rating
        // on product 1.
        tap(R.id.linear_add_rating);
        View sheet = sheet();
        ((MaterialRatingBar) sheet.findViewById(R.id.rating)).setRating(4);
        tap(sheet, R.id.btn_add_rate);
        answered();
        // The toast repeats the backend's message, and the stored ratings stay at two.
        assertEquals("You have already rated this product", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ratings("1").size());
    }

    @Test
    public void optionsQuantityAndPriceMakeTheCartLineThatTheCartShows() throws Exception {
        startMain();
        clickRow(R.id.seen_products_recycle, 0);
        open(nextStarted());
        tap(R.id.tv_add_to_cart);
        View sheet = sheet();
        // The required size group preselects 50 ml, which adds nothing, so the price is the base
        // 20.00.
        assertEquals("20.00", text(sheet, R.id.tv_new_price)); // the required size's default, 50 ml
        // Option value rows carry their value id as view id, which is why the tap targets a bare
        // number here and why the same id reappears as type_list_id in the cart.
        tap(sheet, 102); // 100 ml, +10
        // sheet() is fetched again because the previous choice may have rebound the rows.
        tap(sheet(), 103); // gift wrap, +1
        sheet = sheet();
        tap(sheet, R.id.tv_increase);
        assertEquals("2", text(sheet, R.id.tv_amount));
        // (20 base + 10 for 100 ml + 1 for gift wrap) × 2 = 62.00.
        assertEquals("62.00", text(sheet, R.id.tv_new_price));
        tap(sheet, R.id.btn_continue);

        View success = sheet();
        assertEquals("Royal oud perfume", text(success, R.id.tv_desc));
        List<CartModel> cart = new mSharedPreferences().getOrders(context());
        assertEquals(1, cart.size());
        // The line keeps the unit price with options, 31, and the total for the quantity, 62.
        assertEquals(31, cart.get(0).getPrice(), 0);
        assertEquals(2, cart.get(0).getQuantity());
        assertEquals(62, cart.get(0).getTotal(), 0);
        // Each chosen value is saved together with the group it belongs to, in group order.
        assertEquals("[{\"type_id\":\"1\",\"type_list_id\":\"102\"},{\"type_id\":\"2\",\"type_list_id\":\"103\"}]",
                new Gson().toJson(cart.get(0).getOption()));
        assertEquals("600.0", cart.get(0).getWeight());
        // Adding a line also saves the seller's id and, in Hawk, the seller data with its delivery
        // status.
        assertEquals("1", new mSharedPreferences().getVendorId(context()));
        assertEquals("VENDOR", ((VendorData) Hawk.get("vendor_data")).getDelivery_status());

        tap(success, R.id.btn_go_to_cart);
        Intent toCart = shadowOf(details).getNextStartedActivity();
        assertEquals(OrderStepsActivity.class.getName(), toCart.getComponent().getClassName());
        // The cart screen is built from the intent the success sheet started, and the looper is
        // idled so its list is filled.
        OrderStepsActivity steps = Robolectric.buildActivity(OrderStepsActivity.class, toCart).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lines = steps.findViewById(R.id.cart_items_recycle);
        assertEquals(1, lines.getAdapter().getItemCount());
        assertEquals("62.00", ((TextView) steps.findViewById(R.id.tv_total)).getText().toString());

        // A fresh home screen reads the saved cart, and its basket badge shows one line.
        startMain(); // the home basket counts the lines
        assertEquals("1", ((TextView) find(R.id.tv_count)).getText().toString());
    }

    /** A value row bound again, as a recycled row is, shows its own value's choice and reports nothing. */
    @Test
    public void reboundValueRowsShowTheirOwnChoice() throws Exception {
        storeLookUpData();
        open("1");
        tap(R.id.tv_add_to_cart);
        // Choosing gift wrap makes the first extras value checked, so a rebind has something to
        // keep.
        tap(sheet(), 103); // gift wrap, +1
        RecyclerView groups = sheet().findViewById(R.id.options_recycle);
        OptionValuesAdapter sizes = (OptionValuesAdapter) ((RecyclerView) groups.getChildAt(0).findViewById(R.id.singles_recycle)).getAdapter();
        // Creating and binding holders directly imitates a recycled row being reused outside
        // normal layout.
        RecyclerView.ViewHolder size = sizes.createViewHolder(groups, OptionValuesAdapter.ITEM_SINGLE);
        sizes.bindViewHolder(size, 0);
        assertTrue(((RadioButton) size.itemView).isChecked()); // the default, 50 ml
        OptionValuesAdapter extras = (OptionValuesAdapter) ((RecyclerView) groups.getChildAt(1).findViewById(R.id.values_recycle)).getAdapter();
        RecyclerView.ViewHolder extra = extras.createViewHolder(groups, OptionValuesAdapter.ITEM_MULTIPLE);
        extras.bindViewHolder(extra, 0);
        assertTrue(((CheckBox) extra.itemView).isChecked());
        // The same holder rebound to the card must drop the gift wrap's checked state.
        extras.bindViewHolder(extra, 1); // the card
        assertFalse(((CheckBox) extra.itemView).isChecked());
        // 21.00 is 20 plus the gift wrap; rebinding must not report a choice that changes the
        // price.
        assertEquals("21.00", text(sheet(), R.id.tv_new_price)); // no report from the rebinding
    }

    /**
     * Builds a group whose first value alone gets "1" in the sixth argument, which the test
     * expects to be reported as the default; "0" in multiple gives a radio group, "1" a checkbox
     * group.
     */
    private static OptionOrder group(String typeId, String multiple, String... valueIds) {
        List<OptionType> values = new ArrayList<>();
        for (String id : valueIds) {
            values.add(new OptionType(id, typeId, "Value " + id, "4", "1", values.isEmpty() ? "1" : "0", false));
        }
        return new OptionOrder("Group " + typeId, typeId, "1", multiple, values, 0);
    }

    /** With two groups of each kind, each default and each choice is reported with its own group. */
    @Test
    public void choicesAreReportedWithTheirOwnGroup() throws Exception {
        storeLookUpData();
        open("4");
        List<String> reports = new ArrayList<>();
        // A bare parent lets the inherited rows helper find and lay out the list by its id.
        FrameLayout root = new FrameLayout(details);
        RecyclerView list = new RecyclerView(details);
        list.setId(R.id.options_recycle);
        root.addView(list);
        list.setLayoutManager(new LinearLayoutManager(details));
        // Two single-choice groups followed by two multiple-choice groups, so a report with the
        // wrong group index would show up.
        list.setAdapter(new OrderOptionsAdapter(details, Arrays.asList(group("1", "0", "11", "12"), group("2", "0", "21", "22"),
                group("3", "1", "31", "32"), group("4", "1", "41", "42")), new OrderOptionsAdapter.onClick() {
            @Override
            public void onClickItemOption(int position, String optionTypeId, String valueId, int type) {
                // Both callbacks record the same "position typeId valueId" text, so the asserts
                // check only which group each report names.
                reports.add(position + " " + optionTypeId + " " + valueId);
            }

            @Override
            public void onDefaultSelect(int position, String optionTypeId, String valueId, int type) {
                reports.add(position + " " + optionTypeId + " " + valueId);
            }
        }));
        rows(root, R.id.options_recycle);
        // containsAll is used because the order in which defaults are reported is not fixed.
        assertTrue(reports.containsAll(Arrays.asList("0 1 11", "1 2 21", "2 3 31", "3 4 41")));
        ((RecyclerView) list.getChildAt(2).findViewById(R.id.values_recycle)).getAdapter().notifyDataSetChanged();
        rows(root, R.id.options_recycle); // the third group's values bound again, as when they scroll back into view
        // The refresh may report the default again, but only as group 2 with value 31.
        assertEquals("2 3 31", reports.get(reports.size() - 1));
        // Value ids double as view ids, so these clicks choose value 12 in the first group and 32
        // in the third.
        list.findViewById(12).performClick();
        list.findViewById(32).performClick();
        assertEquals(Arrays.asList("0 1 12", "2 3 32"), reports.subList(reports.size() - 2, reports.size()));
    }

    @Test
    public void requiredGroupAndAnotherSellersCartAreAskedFirst() throws Exception {
        storeLookUpData();
        mSharedPreferences preferences = new mSharedPreferences();
        // A one-line cart from seller 1 is saved first, so adding this product raises the
        // other-seller prompt.
        preferences.saveOrder(context(), Collections.singletonList(
                new CartModel("Rose water", "2", 3, 1, Collections.emptyList(), 3, "500", "Rose water", "OMR", "")));
        preferences.setVendorId(context(), "1");
        open("7");
        tap(R.id.tv_add_to_cart);
        View sheet = sheet();
        // Decreasing from one keeps the quantity at 1.
        tap(sheet, R.id.tv_decrease);
        assertEquals("1", text(sheet, R.id.tv_amount));
        tap(sheet, R.id.btn_continue);
        // Continue with the required group unchosen is refused with a toast naming that group.
        assertEquals("الرجاء اختيار Packing", ShadowToast.getTextOfLatestToast());

        tap(sheet, 107); // gift box, +1
        tap(sheet, R.id.btn_continue);
        // Cancelling the other-seller prompt leaves both the saved cart and the seller id
        // untouched.
        tap(sheet(), R.id.btn_cancel);
        assertEquals("2", preferences.getOrders(context()).get(0).getProduct_id());
        assertEquals("1", preferences.getVendorId(context()));

        // Continue asks again, and confirming replaces the old cart with this product alone.
        tap(sheet, R.id.btn_continue);
        assertNotNull(sheet().findViewById(R.id.btn_cancel));
        tap(sheet(), R.id.btn_continue);
        List<CartModel> cart = preferences.getOrders(context());
        assertEquals(1, cart.size());
        assertEquals("7", cart.get(0).getProduct_id());
        // A total of 5 for one item with the gift box added; the seller id switches to this
        // product's seller.
        assertEquals(5, cart.get(0).getTotal(), 0);
        assertEquals("3", preferences.getVendorId(context()));
        assertNotNull(sheet().findViewById(R.id.btn_go_to_cart));
    }

    @Test
    public void chatOpensTheConversationWithTheSeller() throws Exception {
        logInFirst();
        storeLookUpData();
        open("4");
        tap(R.id.linear_chat);
        Intent chat = shadowOf(details).getNextStartedActivity();
        assertEquals(ChatMsgActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the product and its seller, 2, so the conversation opens with
        // that seller.
        assertEquals("4", chat.getStringExtra("product_id"));
        assertEquals("2", chat.getStringExtra("vendor_id"));
    }
}

/*
 * Robolectric tests that drive the chat screens through the app's own activities and fragments
 * against the backend reached by api(). Results are checked on screen and again by reading the
 * chat list straight from that backend. openChats logs in, switches MainActivity to settings and
 * taps into ChatsFragment. openConversation starts ChatMsgActivity directly with product and
 * vendor extras. Asynchronous answers are polled with waitFor, and answered treats the latest
 * dialog being hidden as the request having finished.
 */
package com.zalteto.omanShops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalteto.omanShops.Activity.ChatMsgActivity;
import com.zalteto.omanShops.Activity.MainActivity;
import com.zalteto.omanShops.Fragment.ChatsFragment;
import com.zalteto.omanShops.Module.ChatList;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.Utils.GlobalMethods;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Issue 12: the chat list (from settings), deleting a chat, and a conversation with a seller. */
public class ChatsTest extends AppTestBase {

    /** The latest loading dialog is gone: the screen's request has been answered. */
    static boolean answered() {
        // Reads only the most recent dialog, so it is meaningful only once the screen under test
        // has shown its loading dialog; a later dialog replaces the one checked.
        return !ShadowDialog.getLatestDialog().isShowing();
    }

    /**
     * Sets the text and then sends only the key-down of Enter, with no key-up; the search and send
     * fields are expected to act on that single event.
     */
    static void typeAndEnter(EditText field, String text) {
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Settings -> chats, as the user goes there; answers the chat list once it has arrived. */
    private View openChats() throws IOException {
        // Lookup data is stored and the user logged in before MainActivity is built, so the
        // activity starts in a logged-in state.
        storeLookUpData();
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_settings);
        // Selecting the settings tab attaches its screen later, so the chats entry is polled for
        // rather than clicked at once.
        waitFor(() -> main.findViewById(R.id.tv_chat) != null);
        main.findViewById(R.id.tv_chat).performClick();
        // The chats screen replaces whatever fills the home container; the wait covers the
        // fragment transaction that has not yet run.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof ChatsFragment);
        Fragment chats = main.getSupportFragmentManager().findFragmentById(R.id.home);
        // Rows appear only after the chat list request has been answered and bound, so this is the
        // point at which the screen is ready for the tests.
        waitFor(() -> rows(chats.getView(), R.id.chats_recycle).getChildCount() > 0);
        return chats.getView();
    }

    /**
     * Asks the backend directly with the current login token, independent of any screen, so a test
     * can check what the server now holds after a UI action.
     */
    private List<ChatList> chatList() throws IOException {
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        ResultAPIModel<List<ChatList>> result = api().chatList(map).execute().body();
        return result.data;
    }

    /**
     * One chat is listed. Searching "nizwa" leaves no rows and "muscat" brings the one back. Each
     * search is a request whose answer is waited for, and the field is emptied afterwards. A tap
     * starts ChatMsgActivity carrying product and vendor id "1".
     */
    @Test
    public void chatsListSearchAndTapOpensTheConversation() throws IOException {
        View chats = openChats();
        RecyclerView list = rows(chats, R.id.chats_recycle);
        assertEquals(1, list.getChildCount());
        assertEquals("Muscat Perfumes", text(list, 0, R.id.tv_name));
        assertEquals("Yes, we have it.", text(list, 0, R.id.tv_title));

        EditText search = chats.findViewById(R.id.ed_search);
        typeAndEnter(search, "nizwa");
        waitFor(() -> rows(chats, R.id.chats_recycle).getChildCount() == 0);
        typeAndEnter(search, "muscat");
        waitFor(() -> rows(chats, R.id.chats_recycle).getChildCount() == 1);
        assertEquals("", search.getText().toString());

        rows(chats, R.id.chats_recycle).getChildAt(0).performClick();
        // The fragment's view context is MainActivity, whose shadow records the intents it
        // started.
        Activity main = (Activity) chats.getContext();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatMsgActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("product_id"));
        assertEquals("1", started.getStringExtra("vendor_id"));
    }

    @Test
    public void aFailedSearchClosesTheLoadingDialogAndSaysSo() throws IOException {
        View chats = openChats();
        // Going offline only after the list has loaded makes the search the request that fails.
        goOffline();
        typeAndEnter(chats.findViewById(R.id.ed_search), "nizwa");
        waitForFailureMessage();
    }

    @Test
    public void deleteAChatAfterTheWarning() throws IOException {
        // A long press shows a warning dialog. "No" leaves the server's list at one chat, and
        // "Yes" deletes it there and on screen.
        View chats = openChats();
        rows(chats, R.id.chats_recycle).getChildAt(0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_no).performClick();
        assertEquals(1, chatList().size());

        rows(chats, R.id.chats_recycle).getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // The adapter's count is checked, so the wait does not depend on the list's layout pass.
        waitFor(() -> rows(chats, R.id.chats_recycle).getAdapter().getItemCount() == 0);
        assertEquals(0, chatList().size());
    }

    private ChatMsgActivity openConversation(String vendorId, String productId) {
        // setup runs create, start and resume, so the conversation request begins as soon as the
        // activity is returned.
        Intent intent = new Intent(context(), ChatMsgActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("vendor_id", vendorId);
        return Robolectric.buildActivity(ChatMsgActivity.class, intent).setup().get();
    }

    @Test
    public void conversationOldestFirstAndASentMessageShowsAndIsInTheChatList() throws IOException {
        // The two stored messages load oldest first. View type 1 marks the customer's own messages
        // and 0 the seller's. A sent message is appended as a third row of type 1, the field is
        // cleared, and the message becomes the first chat's latest text on the server.
        logIn();
        ChatMsgActivity chat = openConversation("1", "1");
        View root = chat.getWindow().getDecorView();
        waitFor(() -> rows(root, R.id.chats_recycle).getChildCount() == 2);
        RecyclerView list = rows(root, R.id.chats_recycle);
        assertEquals("Is the 100 ml size in stock?", text(list, 0, R.id.tv_msg));
        assertEquals("Yes, we have it.", text(list, 1, R.id.tv_msg));
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        assertEquals(1, adapter.getItemViewType(0)); // the customer's own message, on the right
        assertEquals(0, adapter.getItemViewType(1));

        EditText field = chat.findViewById(R.id.ed_send);
        typeAndEnter(field, "Do you deliver to Sohar?");
        waitFor(() -> rows(root, R.id.chats_recycle).getChildCount() == 3);
        assertEquals("Do you deliver to Sohar?", text(rows(root, R.id.chats_recycle), 2, R.id.tv_msg));
        // Uses the adapter captured before sending, so this also expects the screen to add to that
        // adapter rather than install a new one.
        assertEquals(1, adapter.getItemViewType(2));
        assertEquals("", field.getText().toString());
        assertEquals("Do you deliver to Sohar?", chatList().get(0).getMsg());
    }

    @Test
    public void aFailedConversationLoadClosesTheDialogAndSaysSo() throws IOException {
        // Offline before the activity opens, so the initial conversation load is the request that
        // fails.
        logIn();
        goOffline();
        openConversation("1", "1");
        waitForFailureMessage();
    }

    @Test
    public void aNewConversationStartsWithTheFirstMessageAndAnEmptyFieldSendsNothing() throws IOException {
        // Vendor 2 with product 4 has no conversation yet. A message of only spaces shows no
        // loading dialog, adds no row and leaves the server with its one existing chat. A real
        // message then creates the conversation, which lists first with the store's name and
        // product 4.
        logIn();
        ChatMsgActivity chat = openConversation("2", "4");
        View root = chat.getWindow().getDecorView();
        waitFor(ChatsTest::answered);
        typeAndEnter(chat.findViewById(R.id.ed_send), "   ");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, rows(root, R.id.chats_recycle).getChildCount());
        assertEquals(1, chatList().size());

        typeAndEnter(chat.findViewById(R.id.ed_send), "Is the clay pot glazed?");
        waitFor(() -> rows(root, R.id.chats_recycle).getAdapter().getItemCount() == 1);
        ChatList first = chatList().get(0);
        assertEquals("Nizwa Crafts", first.getFull_name());
        assertEquals("4", first.getProduct_id());
        assertEquals("Is the clay pot glazed?", first.getMsg());
    }

    @Test
    public void aRefusedMessageShowsTheBackendsMessageAndStaysInTheField() throws IOException {
        logIn();
        // The backend refuses the message. Its own text is shown as a toast, and the typed text
        // stays in the field for another try.
        ChatMsgActivity chat = openConversation("2", "1"); // a product of another store
        waitFor(ChatsTest::answered);
        typeAndEnter(chat.findViewById(R.id.ed_send), "Hello");
        waitFor(() -> "This product is not sold by this store".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Hello", ((EditText) chat.findViewById(R.id.ed_send)).getText().toString());
    }
}

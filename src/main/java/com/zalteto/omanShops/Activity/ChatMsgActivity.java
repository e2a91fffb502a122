/*
 * Shows the customer's chat with one seller about one product, and sends new messages to it.
 * onCreate reads the two ids, then builds the list and its adapter in setUpActivity and wires the
 * toolbar and the text field in setUpAction. It then calls viewChat, which loads the whole
 * conversation into chatList. The Enter key calls sendMessage, whose answer is appended to the
 * same list. Both requests send the login token with the two ids and show the loading dialog until
 * Retrofit answers on the main thread; a server message, a parsed error body or a generic failure
 * then appears as a toast.
 */
package com.zalteto.omanShops.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Adapter.MessageAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.Chat;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.ActivityChatMsgBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The conversation with one seller about one product (String extras "product_id" and "vendor_id"):
 * its messages, oldest first, and Enter in the field sends a new one.
 */
public class ChatMsgActivity extends AppCompatActivity {

    private ActivityChatMsgBinding binding;
    private Context context = this;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private mSharedPreferences sharedPreferences;
    /**
     * The adapter holds this same list object, so the list is cleared and filled in place rather
     * than replaced, and each change is followed by an adapter notification.
     */
    private ArrayList<Chat> chatList;
    private MessageAdapter messageAdapter;
    private String productId, vendorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatMsgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        productId = getIntent().getStringExtra("product_id");
        vendorId = getIntent().getStringExtra("vendor_id");
        // setUpActivity must run before viewChat, because viewChat's callback writes into chatList
        // and messageAdapter.
        setUpActivity();
        setUpAction();
        viewChat();
    }

    private void setUpActivity() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(context);
        sharedPreferences = new mSharedPreferences();
        chatList = new ArrayList<>();
        messageAdapter = new MessageAdapter(context, chatList);
        binding.chatsRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.chatsRecycle.setAdapter(messageAdapter);
        // The basket badge shows the number of cart lines when the screen opens; nothing here
        // refreshes it later.
        binding.toolb.tvCount.setText(String.valueOf(sharedPreferences.getOrders(context).size()));
    }

    private void setUpAction() {
        binding.toolb.imgBack.setOnClickListener(v -> finish());
        binding.toolb.imgBasket.setOnClickListener(v -> {
            // With no cart lines a toast shows instead of opening the checkout steps.
            if (sharedPreferences.getOrders(context).size() == 0) {
                Toast.makeText(context, "السلة فارغة", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(context, OrderStepsActivity.class));
            }
        });

        // Enter (or the keyboard's send key) sends the typed text; an empty field sends nothing.
        binding.edSend.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down of Enter acts, so one press sends once; returning true for it also
            // consumes the key, even when nothing is sent.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                String msg = binding.edSend.getText().toString().trim();
                if (!msg.isEmpty()) {
                    sendMessage(msg);
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Replaces the list with the conversation's messages, oldest first, and shows the latest.
     */
    private void viewChat() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("vendor_id", vendorId);
        map.put("product_id", productId);
        Call<ResultAPIModel<List<Chat>>> call = apiService.viewChat(map);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Chat>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Chat>>> call, Response<ResultAPIModel<List<Chat>>> response) {
                customDialogLoading.dismiss();
                // body() is read before the status check; for a non-2xx answer the content is in
                // errorBody instead.
                ResultAPIModel<List<Chat>> result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        // Clearing first makes a repeated load replace the rows instead of
                        // appending a second copy.
                        chatList.clear();
                        chatList.addAll(result.data);
                        messageAdapter.notifyDataSetChanged();
                        // With the list oldest first, the last index holds the newest message: 12
                        // messages scroll to index 11.
                        binding.chatsRecycle.scrollToPosition(chatList.size() - 1);
                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(context, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // For a non-2xx answer the error body is read as JSON into ErrorModel and its
                    // message is shown; any failure to read or parse it falls back to the
                    // request_failed text.
                    try {
                        String jsonString = response.errorBody().string();
                        Log.d("onResponse: ", jsonString);
                        ErrorModel errorModel = new Gson().fromJson(jsonString, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(context, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<Chat>>> call, Throwable t) {
                // On a network or conversion failure the dialog still closes, so the screen is not
                // left blocked.
                customDialogLoading.dismiss();
                t.printStackTrace();
                Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {

                }
            }
        });
    }

    /**
     * Sends msg; the stored message the server answers with is added at the bottom and the field
     * is emptied.
     */
    private void sendMessage(String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("vendor_id", vendorId);
        map.put("product_id", productId);
        // The key listener has already trimmed the text and skipped empty input, so msg is never
        // empty here.
        map.put("msg", msg);
        Call<ResultAPIModel<Chat>> call = apiService.sendMessage(map);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<Chat>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<Chat>> call, Response<ResultAPIModel<Chat>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<Chat> result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        // Only the one message the server returns is added, with
                        // notifyItemInserted at its new last index, instead of reloading the whole
                        // conversation.
                        chatList.add(result.data);
                        messageAdapter.notifyItemInserted(chatList.size() - 1);
                        binding.chatsRecycle.scrollToPosition(chatList.size() - 1);
                        // The field is emptied only on success, so a failed send leaves the typed
                        // text in place to try again.
                        binding.edSend.setText("");
                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(context, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String jsonString = response.errorBody().string();
                        Log.d("onResponse: ", jsonString);
                        ErrorModel errorModel = new Gson().fromJson(jsonString, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(context, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<Chat>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {

                }
            }
        });
    }
}

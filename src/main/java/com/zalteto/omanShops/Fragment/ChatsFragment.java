/*
 * Lists the chat conversations the server returns for the token from GlobalMethods, and lets the
 * user search them, open one, or delete one with a long press. onViewCreated runs setUpFragment,
 * which builds the Retrofit ApiInterface, the loading dialog and a ChatsAdapter over chatsList. It
 * then runs setUpAction, which wires the toolbar, and chatList, which fetches the first rows. The
 * list, search and delete requests each send the token and the api_data key, show
 * customDialogLoading before enqueueing and dismiss it in every callback. Their replies are
 * handled alike: a successful body with status true updates chatsList through the adapter, status
 * false shows msg, and an error response shows the ErrorModel message parsed from its body.
 */
package com.zalteto.omanShops.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Activity.ChatMsgActivity;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.Adapter.ChatsAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.ChatList;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.FragmentChatsBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatsFragment extends Fragment implements ChatsAdapter.onClick {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Sent under the api_data key with every request this fragment makes.
     */
    private static final String API_KEY = "YOUR_API_KEY";
    private String mParam1;
    private String mParam2;
    private FragmentChatsBinding binding;
    private Activity activity;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    /**
     * This list is shared with ChatsAdapter, and the click handlers index into it by adapter
     * position, so it must stay in step with the adapter's rows.
     */
    private ArrayList<ChatList> chatsList;
    private ChatsAdapter chatsAdapter;
    private mSharedPreferences sharedPreferences;
    /**
     * Holds the current confirmation dialog so that its button lambdas can dismiss it.
     */
    private AlertDialog myDialog;

    public ChatsFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the two strings into the fragment arguments, where onCreate reads them back into
     * mParam1 and mParam2.
     */
    public static ChatsFragment newInstance(String param1, String param2) {
        ChatsFragment fragment = new ChatsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentChatsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
        chatList();
    }

    /**
     * Needs activity from onAttach. It runs before chatList so that apiService and the adapter
     * exist when the first response arrives.
     */
    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        chatsList = new ArrayList<>();
        chatsAdapter = new ChatsAdapter(activity, chatsList, this);
        binding.chatsRecycle.setLayoutManager(new LinearLayoutManager(activity));
        binding.chatsRecycle.setAdapter(chatsAdapter);
        sharedPreferences = new mSharedPreferences();
        // The cart count is read once here and is not refreshed while this fragment stays shown.
        binding.tool.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));
    }

    private void setUpAction() {
        binding.tool.imgBack.setOnClickListener(v -> {
            // Back pops this fragment off the fragment manager's back stack.
            getFragmentManager().popBackStack();
        });
        binding.tool.imgBasket.setOnClickListener(v -> {
            // An empty stored cart only shows a toast; otherwise the order steps screen opens.
            if (sharedPreferences.getOrders(activity).size() == 0) {
                Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(activity, OrderStepsActivity.class));
            }

        });

        binding.tool.edSearch.setOnKeyListener((v, keyCode, event) -> {
            // Only the ACTION_DOWN of Enter triggers a search, so the key's ACTION_UP does not
            // send a second request. Returning true consumes the key.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                searchChatApi(binding.tool.edSearch.getText().toString());
                return true;
            }
            return false;
        });
    }

    /**
     * Appends the server rows to chatsList without clearing it, which suits the first load, when
     * the list is still empty.
     */
    private void chatList() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", API_KEY);
        Call<ResultAPIModel<List<ChatList>>> call = apiService.chatList(map);
        // Shown before enqueue and dismissed first thing in both callbacks, so every outcome
        // closes it.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<ChatList>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<ChatList>>> call, Response<ResultAPIModel<List<ChatList>>> response) {
                customDialogLoading.dismiss();
                // The body is read as a raw ResultAPIModel, which is why data needs the cast
                // below.
                ResultAPIModel result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        chatsList.addAll((Collection<? extends ChatList>) result.data);
                        chatsAdapter.notifyDataSetChanged();
                        // Checked after addAll, so the empty-list toast appears only when the
                        // server returned no conversations and the list held none before.
                        if (chatsList.size() == 0) {

                            Toast.makeText(activity, "لا يوجد محادثات لعرضها", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A status of false carries the server's explanation in msg, which is
                        // logged and shown as a toast.
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A missing or unparsable error body shows the shared failure message.
                    try {
                        // A non-2xx response carries its reason in the error body, which is parsed
                        // as an ErrorModel for its message.
                        String jsonString = response.errorBody().string();
                        Log.d("onResponse: ", jsonString);
                        ErrorModel errorModel = new Gson().fromJson(jsonString, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                        String errorMsg = errorModel.message;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }

            }

            // A network failure closes the dialog and says so.
            @Override
            public void onFailure(Call<ResultAPIModel<List<ChatList>>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                // Every failure type shows the same request_failed string.
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {

                }
            }
        });
    }

    /**
     * Sends the typed text together with a filter value of "7". On success, the matches replace
     * the whole list.
     */
    private void searchChatApi(String text) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", API_KEY);
        map.put("text", text);
        map.put("filter", String.valueOf(7));
        Call<ResultAPIModel<List<ChatList>>> call = apiService.searchChatsApi(map);
        // As with the other requests, the loading dialog covers the whole round trip.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<ChatList>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<ChatList>>> call, Response<ResultAPIModel<List<ChatList>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        // Clearing first makes the results replace the current rows instead of
                        // being added to them.
                        chatsList.clear();
                        chatsList.addAll((Collection<? extends ChatList>) result.data);
                        chatsAdapter.notifyDataSetChanged();
                        // The search box is emptied only after a successful search; after any
                        // failure the text stays for another try.
                        binding.tool.edSearch.setText("");
                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Same error-body handling as chatList: the ErrorModel message is shown, or
                    // request_failed when the body is missing or can't be parsed.
                    try {
                        String jsonString = response.errorBody().string();
                        Log.d("onResponse: ", jsonString);
                        ErrorModel errorModel = new Gson().fromJson(jsonString, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                        String errorMsg = errorModel.message;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<ChatList>>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {

                }
            }
        });
    }

    /**
     * Asks the server to delete the conversation with userId, sent as to_id. The adapter removes
     * the row at position only after a reply with status true.
     */
    private void deleteChat(String userId, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", API_KEY);
        map.put("to_id", userId);
        Call<ResultAPIModel> call = apiService.deleteChat(map);
        // The loading dialog blocks the list while the delete is in flight, after the confirmation
        // dialog has already closed.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        // position is the index captured at long-press time, and the row is
                        // removed through the adapter that was built over chatsList.
                        chatsAdapter.removeItem(position);
                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // On a non-2xx reply the row stays in place and the parsed message is shown.
                    try {
                        String jsonString = response.errorBody().string();
                        Log.d("onResponse: ", jsonString);
                        ErrorModel errorModel = new Gson().fromJson(jsonString, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                        String errorMsg = errorModel.message;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {

                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // activity stays null if the host context is not an Activity.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onClickItemCategory(int position) {
        // Opens ChatMsgActivity for the tapped row, passing its product_id and passing its to_id
        // as vendor_id.
        Intent intent = new Intent(activity, ChatMsgActivity.class);
        intent.putExtra("product_id", chatsList.get(position).getProduct_id());
        intent.putExtra("vendor_id", chatsList.get(position).getTo_id());
        startActivity(intent);
    }

    /**
     * A long press asks in dialog_warning before the conversation with that seller is deleted.
     */
    @Override
    public void onLongClickItem(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_warning, null);
        TextView tv_title = dialogLayout.findViewById(R.id.tv_title);
        tv_title.setText("هل أنت متأكد من حذف هذه المحادثة");
        // Yes sends the delete for the row's to_id and closes the dialog at once, while the
        // request runs under the loading dialog.
        dialogLayout.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            deleteChat(chatsList.get(position).getTo_id(), position);
            myDialog.dismiss();
        });
        // No only closes the dialog and leaves the row untouched.
        dialogLayout.findViewById(R.id.btn_no).setOnClickListener(view -> myDialog.dismiss());
        builder.setView(dialogLayout);
        // create() sets myDialog before show(), so both button lambdas dismiss this dialog
        // instance.
        myDialog = builder.create();
        myDialog.show();
    }
}

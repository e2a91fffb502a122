/*
 * Lists the user's notifications from the server and lets the user search them, delete them all,
 * or open one in MainActivity. onViewCreated runs setUpFragment first, which builds the service,
 * dialog, preferences, empty list and adapter and sets the cart badge. setUpAction then wires the
 * listeners, and notification() runs the first load. The three request methods share the params
 * field and the same callback shape: dismiss the loading dialog, then replace the list, show the
 * server message, or show an error toast. After the server confirms a delete-all,
 * clearNotifications reloads the list through notification().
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Activity.MainActivity;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.Adapter.NotificationAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.Notification;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.FragmentUtil;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.FragmentNotificationsBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link NotificationsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NotificationsFragment extends Fragment implements NotificationAdapter.onClick {
    /**
     * Bundle keys shared by newInstance and onCreate for the two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private FragmentNotificationsBinding binding;
    private Activity activity;
    private mSharedPreferences sharedPreferences;
    private CustomDialogLoading customDialogLoading;

    /**
     * Rows shown in the recycler. The list starts empty and is cleared and refilled by both the
     * full load and the search.
     */
    private ArrayList<Notification> notificationList;
    private NotificationAdapter notificationAdapter;

    private ApiInterface apiService;
    /**
     * Request body of the most recent call. Each request method assigns a new map, so the text and
     * filter from a search never reach a later load or clear request.
     */
    private HashMap<String, Object> params;

    public NotificationsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NotificationsFragment.
     */
    public static NotificationsFragment newInstance(String param1, String param2) {
        NotificationsFragment fragment = new NotificationsFragment();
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
        // Inflated without attaching; the fragment manager adds the returned root itself.
        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: notification() needs apiService and customDialogLoading from
        // setUpFragment, and its callback fills the adapter created there.
        setUpFragment();
        setUpAction();
        notification();
    }

    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        // activity comes from onAttach, which runs before onViewCreated.
        customDialogLoading = new CustomDialogLoading(activity);
        sharedPreferences = new mSharedPreferences();


        notificationList = new ArrayList<>();
        notificationAdapter = new NotificationAdapter(activity, notificationList, this);
        binding.notificationRecycle.setLayoutManager(new LinearLayoutManager(activity));
        binding.notificationRecycle.setAdapter(notificationAdapter);

        // The cart badge is set once here from the stored order count; nothing later in this
        // fragment updates it.
        binding.tool.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));

    }

    private void setUpAction() {
        binding.tool.imgBack.setOnClickListener(view -> {
            // Back replaces the container with a new HomeFragment, adding no back stack entry,
            // instead of popping. It then calls MainActivity.changeNavFocusForHome.
            FragmentUtil.replaceFragment(activity, new HomeFragment(), R.id.home);
            MainActivity.changeNavFocusForHome();
        });

        binding.tool.imgBasket.setOnClickListener(view -> {
            // When no orders are stored, a toast is shown; otherwise OrderStepsActivity starts.
            if (sharedPreferences.getOrders(activity).size() == 0) {
                Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(activity, OrderStepsActivity.class));
            }
        });
        // Only the key-down Enter is consumed and starts a search. Key-up and all other keys
        // return false and reach the field.
        binding.tool.edSearch.setOnKeyListener((view, keyCode, event) -> {
            //If the keyevent is a key-down event on the "enter" button
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                searchNotificationsApi(binding.tool.edSearch.getText().toString());
                // Perform action on Enter key press
                return true;
            }
            return false;
        });


        // Delete-all sends its request at once, with no confirmation step.
        binding.tvDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearNotifications();
            }
        });

    }

    /**
     * Loads the full list using only token and api_data. On success the list is replaced, so
     * calling this again, as clearNotifications does, shows whatever set the server now returns.
     */
    private void notification() {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        Call<ResultAPIModel<List<Notification>>> call = apiService.notification(params);
        // The dialog is shown before enqueueing and dismissed at the top of both callbacks.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Notification>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Notification>>> call, Response<ResultAPIModel<List<Notification>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<Notification>> model = response.body();
                // response.body() is read before this check but used only on a 2xx reply. A 2xx
                // reply with status false shows the server's msg and leaves the current rows
                // untouched.
                if (response.isSuccessful()) {
                    if (model.status) {
                        notificationList.clear();
                        notificationList.addAll(model.data);
                        notificationAdapter.notifyDataSetChanged();
                    } else {
                        Log.d("onResponse: ", model.msg);
                        Toast.makeText(activity, model.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Non-2xx replies are read as an ErrorModel JSON body. Any failure while
                    // reading or parsing it shows the shared failure message.
                    try {
                        String jsonObject = response.errorBody().string();
                        Log.d("onResponse: ", jsonObject);
                        Gson gson = new Gson();
                        ErrorModel message = gson.fromJson(jsonObject, new TypeToken<ErrorModel>() {
                        }.getType());

                        Toast.makeText(activity, message.message, Toast.LENGTH_SHORT).show();
                        String msg = message.message;

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<Notification>>> call, Throwable t) {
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
     * Sends the entered text with a fixed filter value. Success swaps the rows for the matches and
     * empties the search field; any failure keeps the typed query in place.
     */
    private void searchNotificationsApi(String text) {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        params.put("text", text);
        params.put("filter", "8");

        Call<ResultAPIModel<List<Notification>>> call = apiService.searchNotificationsApi(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Notification>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Notification>>> call, Response<ResultAPIModel<List<Notification>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<Notification>> model = response.body();
                if (response.isSuccessful()) {
                    if (model.status) {
                        notificationList.clear();
                        notificationList.addAll(model.data);
                        notificationAdapter.notifyDataSetChanged();
                        binding.tool.edSearch.setText("");
                    } else {
                        Log.d("onResponse: ", model.msg);
                        Toast.makeText(activity, model.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The raw error body is logged before Gson parses it. The text is therefore
                    // visible even when parsing throws and the fallback request_failed toast
                    // appears.
                    try {
                        String jsonObject = response.errorBody().string();
                        Log.d("onResponse: ", jsonObject);
                        Gson gson = new Gson();
                        ErrorModel message = gson.fromJson(jsonObject, new TypeToken<ErrorModel>() {
                        }.getType());

                        Toast.makeText(activity, message.message, Toast.LENGTH_SHORT).show();
                        String msg = message.message;

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<Notification>>> call, Throwable t) {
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
     * Asks the server to delete all notifications. The local list is not emptied here. On a true
     * status the server's msg is shown and notification() reloads, so rows disappear only as far
     * as the server's next reply shows.
     */
    private void clearNotifications() {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        // Typed as a raw ResultAPIModel because only status and msg are read from this reply.
        Call<ResultAPIModel> call = apiService.clearNotifications(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel model = response.body();
                if (response.isSuccessful()) {
                    if (model.status) {
                        Toast.makeText(activity, model.msg, Toast.LENGTH_SHORT).show();
                        // The reload shows the loading dialog again right after this callback
                        // dismissed it.
                        notification();

                    } else {
                        Log.d("onResponse: ", model.msg);
                        Toast.makeText(activity, model.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String jsonObject = response.errorBody().string();
                        Log.d("onResponse: ", jsonObject);
                        Gson gson = new Gson();
                        ErrorModel message = gson.fromJson(jsonObject, new TypeToken<ErrorModel>() {
                        }.getType());

                        Toast.makeText(activity, message.message, Toast.LENGTH_SHORT).show();
                        String msg = message.message;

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
                // Network-level failures, such as an unknown or unreachable host, end with the
                // shared request_failed toast.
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
        // Stays null if the host context is not an Activity; the dialog, adapter, toasts and
        // intents all use this reference.
        if (context instanceof Activity)
            activity = (Activity) context;
    }


    /**
     * Opens MainActivity with the tapped notification's id under the "order" extra.
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing MainActivity in the task
     * before the intent is delivered.
     */
    @Override
    public void onClickItemStore(int position) {
        Intent intent = new Intent(activity, MainActivity.class);
        // position indexes notificationList, which holds search results if a search succeeded
        // before the tap.
        intent.putExtra("order", notificationList.get(position).getId());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}

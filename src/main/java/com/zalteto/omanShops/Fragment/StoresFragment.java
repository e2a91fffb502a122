/*
 * Shows a scrollable list of stores fetched from the server, with pull-to-refresh, a search box, a
 * basket button and a back button. onAttach captures the host Activity. onViewCreated then builds
 * the helpers and adapter, wires the listeners and issues the first load, so activity must be set
 * before the view is created. The full load, the search and the refresh all write into one shared
 * storesList that the adapter reads, clearing and refilling it in place and then notifying the
 * adapter. Tapping a row opens the seller details for the store at that position in the same list.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.Adapter.StoresAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.Module.StoreItem;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.FragmentUtil;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.FragmentStoresBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoresFragment extends Fragment implements StoresAdapter.onClick, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    /**
     * Host activity captured in onAttach; it is the Context for the loading dialog, adapter,
     * layout manager, preferences reads and toasts.
     */
    private Activity activity;
    private mSharedPreferences sharedPreferences;
    private ApiInterface apiService ;


    private CustomDialogLoading customDialogLoading;

    /**
     * One list instance shared with storesAdapter; it is changed in place rather than replaced,
     * because the adapter holds this same reference.
     */
    private List<StoreItem> storesList;

    private StoresAdapter storesAdapter;

    /**
     * View binding created in onCreateView; the listeners and network callbacks below reach every
     * view through it.
     */
    private FragmentStoresBinding binding;



    public StoresFragment() {
    }


    /**
     * Packs both strings into the argument Bundle so they survive fragment recreation, which a
     * constructor parameter would not.
     */
    public static StoresFragment newInstance(String param1, String param2) {
        StoresFragment fragment = new StoresFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the no-arg constructor instead of
        // newInstance, leaving both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentStoresBinding.inflate(inflater , container , false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setUpFragment creates apiService, the dialog and the adapter that the
        // listeners from setUpAction and the call in stores() rely on.
        setUpFragment();
        setUpAction();
        stores();
    }

    /**
     * Builds the services and list plumbing, then shows the basket count as the number of orders
     * held in shared preferences.
     */
    private void setUpFragment() {
        sharedPreferences = new mSharedPreferences();
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);

        storesList = new ArrayList<>();
        // The cast holds because storesList was just created as an ArrayList.
        storesAdapter = new StoresAdapter(activity , (ArrayList<StoreItem>) storesList , this);
        binding.storesRecycle.setLayoutManager(new LinearLayoutManager(activity));
        binding.swipeContainer.setOnRefreshListener(this);

        // Configure the refreshing colors
        binding.swipeContainer.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        binding.storesRecycle.setAdapter(storesAdapter);

        // In this fragment the count is set only here, from the orders stored at setup time.
        binding.tool.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));

    }

    private void setUpAction() {
        // The basket opens the order steps only when GlobalMethods.checkLogin passes and at least
        // one order is stored; with zero orders it shows a toast and stays on this screen.
        binding.tool.imgBasket.setOnClickListener(v -> {
            if (GlobalMethods.checkLogin(activity)) {
                if (sharedPreferences.getOrders(activity).size() == 0) {
                    Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(activity, OrderStepsActivity.class);
                startActivity(intent);
            }
        });

        // Only the ENTER key-down starts a search, so the key-up of the same press sends no second
        // request; returning true consumes the event.
        binding.tool.edSearch.setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                String text = binding.tool.edSearch.getText().toString();
                searchStores(text);
                return true;
            }
            return false;
        });

        binding.tool.imgBack.setOnClickListener(v -> {
            getFragmentManager().popBackStack();
        });
    }

    /**
     * Loads the full store list, sending the session token and an api_data field; the loading
     * dialog stays up until either callback dismisses it.
     */
    private void stores() {
        HashMap<String , Object> data = new HashMap<>();
        data.put("token" , GlobalMethods.getToken());
        data.put("api_data" , "API_DATA_PLACEHOLDER");


        Call<ResultAPIModel<List<StoreItem>>> call = apiService.stores(data);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<StoreItem>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<StoreItem>>> call, Response<ResultAPIModel<List<StoreItem>>> response) {

                customDialogLoading.dismiss();
                // Stops the pull-to-refresh spinner on every response, since onRefresh also ends
                // up here.
                binding.swipeContainer.setRefreshing(false);
                ResultAPIModel<List<StoreItem>> result = response.body();
                // A 2xx reply is still checked for result.status; only a true status replaces the
                // list, otherwise the server's msg is logged and shown.
                if (response.isSuccessful()) {
                    if (result.status) {
                        // Clear then addAll keeps the adapter's reference valid; for example 12
                        // old stores and 8 returned leave exactly 8 rows after
                        // notifyDataSetChanged.
                        storesList.clear();
                        storesList.addAll(result.data);
                        storesAdapter.notifyDataSetChanged();
                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // On a non-2xx reply, the error body is read as an ErrorModel to get a message
                    // for the toast. Any failure to read or parse it shows the shared failure
                    // message.
                    try {
                        String error = response.errorBody().string();
                        Log.d("onResponse: ", error);
                        Gson g = new Gson();
                        ErrorModel json = g.fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, json.message, Toast.LENGTH_SHORT).show();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                        return;

                    }

                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<StoreItem>>> call, Throwable t) {
                // Network or conversion failure: the dialog is dismissed, the spinner stopped and
                // the shared failure message shown.
                customDialogLoading.dismiss();
                binding.swipeContainer.setRefreshing(false);
                t.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if (t instanceof UnknownHostException) {

                } else if (t instanceof NoRouteToHostException) {
                }
            }
        });
    }
    /**
     * Searches stores by the typed text, sending the token, api_data, the text and a fixed filter
     * value of "1".
     */
    private void searchStores(String text ) {
        HashMap<String , Object> data = new HashMap<>();
        data.put("token" , GlobalMethods.getToken());
        data.put("api_data" , "API_DATA_PLACEHOLDER");
        data.put("text" , text);
        data.put("filter" , "1");

        Call<ResultAPIModel<List<StoreItem>>> call = apiService.searchStoresApi(data);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<StoreItem>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<StoreItem>>> call, Response<ResultAPIModel<List<StoreItem>>> response) {

                customDialogLoading.dismiss();
                ResultAPIModel<List<StoreItem>> result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        // Unlike stores(), the spinner is stopped here only on a true status; the
                        // results replace the whole list, so the unfiltered list comes back
                        // through onRefresh.
                        binding.swipeContainer.setRefreshing(false);
                        storesList.clear();
                        storesList.addAll(result.data);
                        storesAdapter.notifyDataSetChanged();
                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    try {
                        String error = response.errorBody().string();
                        Log.d("onResponse: ", error);
                        Gson g = new Gson();
                        ErrorModel json = g.fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, json.message, Toast.LENGTH_SHORT).show();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                        return;

                    }

                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<StoreItem>>> call, Throwable t) {
                // Only the dialog is dismissed here; the refresh spinner is left as it is.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // The Activity is kept only when the context is one; every helper built in setUpFragment
        // takes it.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onClickItemStore(int position) {
        // position indexes storesList, the same list the adapter shows, so the tapped row maps to
        // that store's id; the details fragment replaces the R.id.home container and joins the
        // back stack.
        FragmentUtil.replaceFragmentWithBackStack(activity, SellerDetailsFragment.newInstance(storesList.get(position).getId()) , R.id.home ,"");

    }

    @Override
    public void onRefresh() {
        // Clears the search text so the box matches the unfiltered list that stores() reloads;
        // stores() stops the spinner when the call ends.
        binding.tool.edSearch.setText("");
        stores() ;
    }
}

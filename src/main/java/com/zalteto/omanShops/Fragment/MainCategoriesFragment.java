/*
 * Shows the main categories in a three-column grid that starts from the home data cached in shared
 * preferences. The user can narrow the grid with a server search or open a category's
 * subcategories. onAttach stores the host activity first. onViewCreated then runs setUpFragment,
 * which builds the service, loading dialog, preferences and adapter that the listeners from
 * setUpAction and the search callback use later. A successful search replaces the grid's contents,
 * so item clicks after that index into the search results. The cart badge is refreshed from the
 * stored order count on every resume.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.Adapter.MainCategoryAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.Category;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.HomeModel;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.FragmentUtil;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.FragmentMainCategoriesBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainCategoriesFragment extends Fragment implements MainCategoryAdapter.onClick {
    /**
     * Bundle keys shared by newInstance, which writes the two string arguments, and onCreate,
     * which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private Activity activity;
    private FragmentMainCategoriesBinding binding;

    /**
     * Rows behind the grid. The list is filled from the cached home model at setup and is cleared
     * and refilled in place by each successful search. Item clicks look up their position in this
     * list.
     */
    private ArrayList<Category> categoryArrayList;
    private MainCategoryAdapter categoriesAdapter;

    /**
     * Home payload loaded once from shared preferences in setUpFragment; only its main category
     * list is read here.
     */
    private HomeModel homeModel;

    private mSharedPreferences sharedPreferences;

    private CustomDialogLoading customDialogLoading;

    private ApiInterface apiService;

    public MainCategoriesFragment() {
        // Required empty public constructor
    }

    /**
     * Packs both strings into the fragment arguments so they survive recreation of the fragment;
     * onCreate unpacks them.
     */
    public static MainCategoriesFragment newInstance(String param1, String param2) {
        MainCategoriesFragment fragment = new MainCategoriesFragment();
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
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        binding = FragmentMainCategoriesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUpFragment must run first: the listeners from setUpAction read sharedPreferences, and
        // a search needs apiService, customDialogLoading and the adapter that setUpFragment
        // creates.
        setUpFragment();
        setUpAction();

    }

    /**
     * Relies on activity having been set in onAttach, which the fragment lifecycle calls before
     * onViewCreated.
     */
    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);


        sharedPreferences = new mSharedPreferences();

        homeModel = sharedPreferences.getHomeObject(activity);

        categoryArrayList = new ArrayList<>();
        // The grid starts from the stored main category list, so it shows without a network call.
        // This expects a home object to have been saved before this screen opens.
        categoryArrayList.addAll(homeModel.getMainCategoryList());
        categoriesAdapter = new MainCategoryAdapter(activity, categoryArrayList, this);
        // Three columns per row.
        binding.mainCategoriesRecycle.setLayoutManager(new GridLayoutManager(activity, 3));
        binding.mainCategoriesRecycle.setAdapter(categoriesAdapter);
    }


    private void setUpAction() {
        binding.imgBack.setOnClickListener(view -> {
            // Back pops this fragment off the back stack and returns to whichever fragment added
            // it.
            getFragmentManager().popBackStack();
        });

        binding.clChart.setOnClickListener(view -> {
            // When no orders are stored, a toast is shown instead of starting OrderStepsActivity.
            if (sharedPreferences.getOrders(activity).size() == 0) {
                Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(activity, OrderStepsActivity.class));
            }
        });

        // Only the key-down Enter event starts a search and is consumed. Key-up and every other
        // key return false, so the text field still handles them normally.
        binding.edSearch.setOnKeyListener((view, keyCode, event) -> {
            //If the keyevent is a key-down event on the "enter" button
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                searchMainCategoryApi(binding.edSearch.getText().toString());
                // Perform action on Enter key press
                return true;
            }
            return false;
        });

        binding.imgShop.setOnClickListener(view -> {
            // Opens StoresFragment in the home container and keeps this screen on the back stack
            // for Back.
            FragmentUtil.replaceFragmentWithBackStack(activity, new StoresFragment(), R.id.home, "");

        });
    }

    /**
     * Sends the typed text with the session token, the api_data value and a fixed filter value. An
     * empty query is sent as is, with no local check.
     */
    private void searchMainCategoryApi(String text) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("text", text);
        map.put("filter", "3");
        Call<ResultAPIModel<List<Category>>> call = apiService.searchMainCategorysApi(map);
        // The dialog is shown just before enqueueing and dismissed first in both callbacks, so
        // every outcome closes it.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Category>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Category>>> call, Response<ResultAPIModel<List<Category>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<Category>> model = response.body();
                // On a 2xx reply the parsed body's status flag decides. True replaces the grid
                // rows with data and empties the search box. False logs the server's msg and shows
                // it as a toast, leaving the grid as it was.
                if (response.isSuccessful()) {
                    if (model.status) {
                        categoryArrayList.clear();
                        categoryArrayList.addAll(model.data);
                        categoriesAdapter.notifyDataSetChanged();
                        // The field is cleared only on success, so a failed or rejected search
                        // keeps the query for another try.
                        binding.edSearch.setText("");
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
            public void onFailure(Call<ResultAPIModel<List<Category>>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                // Any transport failure, such as no connection or an unknown host, ends with the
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
        // Keeps the host as an Activity for the dialog, adapter, toasts and intents. It stays null
        // if the context is not an Activity.
        if (context instanceof Activity)
            activity = (Activity) context;
    }


    /**
     * Runs after onViewCreated, so sharedPreferences already exists. Re-reading the order count
     * here updates the badge after returning from OrderStepsActivity or another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        //set count
        binding.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));
    }

    @Override
    public void onClickItemCategory(int position) {
        // position comes from the adapter and indexes categoryArrayList, so after a search it
        // points into the search results. The chosen Category goes to SubCategoriesFragment, and
        // this screen stays on the back stack.
        FragmentUtil.replaceFragmentWithBackStack(activity, SubCategoriesFragment.newInstance(categoryArrayList.get(position)), R.id.home, "");

    }


}

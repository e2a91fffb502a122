/*
 * Shows the user's favourite products in a two-column grid and lets them search the list, open a
 * product, or remove one after confirming. onViewCreated calls setUpFragment, then setUpAction,
 * then viewAllFavorite. setUpFragment builds the API service, loading dialog, list and adapter
 * that every later call shares. Each of the three network calls shows the shared loading dialog
 * and dismisses it first in both callbacks, then changes seenProductsArrayList or the adapter. The
 * adapter reports taps back through onClickProductItem and onClickFavoriteItem as positions into
 * seenProductsArrayList.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.Activity.SubCategoryProductDetailsActivity;
import com.zalteto.omanShops.Adapter.ProductFavoriteAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.Module.SeenProducts;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.FragmentUtil;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.FragmentFavoriteBinding;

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

/**
 * Implementing the adapter's onClick interface is how grid taps reach this fragment: the adapter
 * is given `this` in setUpFragment.
 */
public class FavoriteFragment extends Fragment implements ProductFavoriteAdapter.onClick {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    /**
     * Set in onCreateView and read by every setup step and network callback.
     */
    private FragmentFavoriteBinding binding;
    /**
     * Filled in by onAttach, which runs before onViewCreated, so it is set by the time
     * setUpFragment passes it to the dialog, adapter and layout manager.
     */
    private Activity activity;
    private ApiInterface apiService;
    private mSharedPreferences sharedPreferences;
    /**
     * The same list instance is handed to the adapter, and this fragment changes it and then calls
     * notifyDataSetChanged. Click positions from the adapter index into it.
     */
    private ArrayList<SeenProducts> seenProductsArrayList;
    private ProductFavoriteAdapter productFavoriteAdapter;
    private Gson gson;
    private CustomDialogLoading customDialogLoading;
    /**
     * Holds the most recently built warning dialog. The yes and no listeners read this field at
     * click time, not when they are created.
     */
    private AlertDialog myDialog;

    public FavoriteFragment() {

    }


    public static FavoriteFragment newInstance(String param1, String param2) {
        FavoriteFragment fragment = new FavoriteFragment();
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
        binding = FragmentFavoriteBinding.inflate(inflater, container, false);


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: setUpAction and viewAllFavorite use apiService, the adapter and the
        // loading dialog, which only exist after setUpFragment.
        setUpFragment();
        setUpAction();
        viewAllFavorite();
    }


    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        sharedPreferences = new mSharedPreferences();
        // A fresh list on each view creation, so the load in viewAllFavorite starts from empty
        // even when the view is rebuilt.
        seenProductsArrayList = new ArrayList<>();
        productFavoriteAdapter = new ProductFavoriteAdapter(activity,seenProductsArrayList,this);
        binding.favProductsRecycle.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.favProductsRecycle.setAdapter(productFavoriteAdapter);
        gson = new Gson();
        // The basket badge is read once, from the size of the order list in mSharedPreferences,
        // and is not updated elsewhere in this class.
        binding.tool.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));
    }

    private void setUpAction() {
        binding.tool.imgBack.setOnClickListener(view -> {
            getFragmentManager().popBackStack();
        });

        binding.tool.imgBasket.setOnClickListener(view -> {
            // The order list is read again on each tap. With no orders the user gets an
            // empty-basket toast instead of the order screen.
            if (sharedPreferences.getOrders(activity).size() == 0) {
                Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();

            }else {
                startActivity(new Intent(activity, OrderStepsActivity.class));
            }
            
        });

        binding.tool.edSearch.setOnKeyListener((view, keyCode, event) -> {
            // The check is for key-down only, so one Enter press starts one search rather than two
            // (down and up). Returning true consumes the key.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                searchFavoriteApi(binding.tool.edSearch.getText().toString());
                return true;
            }
            return false;
        });
        binding.tool.imgShop.setOnClickListener(view -> {
            // Opens StoresFragment in the R.id.home container and adds it to the back stack, so
            // the back button in that screen can return here.
            FragmentUtil.replaceFragmentWithBackStack(activity, new StoresFragment(), R.id.home,"");
        });

    }

    /**
     * Loads every favourite for the current token and appends the results to the grid.
     */
    private void viewAllFavorite() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        Call<ResultAPIModel<List<SeenProducts>>> call = apiService.viewAllFavorite(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<SeenProducts>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<SeenProducts>>> call, Response<ResultAPIModel<List<SeenProducts>>> response) {
                customDialogLoading.dismiss();
                // The body is read before the success check. Retrofit gives a null body for
                // non-2xx responses, so status is only read inside the success branch.
                ResultAPIModel resultAPIModel = response.body();
                if (response.isSuccessful()) {
                    if ((resultAPIModel.status)) {
                        Log.e("onResponse: ", gson.toJson(resultAPIModel.data));
                        // The results are appended. The list is fresh from setUpFragment when this
                        // runs, so the grid holds just this response.
                        seenProductsArrayList.addAll((Collection<? extends SeenProducts>) resultAPIModel.data);
                        productFavoriteAdapter.notifyDataSetChanged();
                        // The empty check comes after the notify, so an empty favourites list
                        // still clears the grid before the toast appears.
                        if (seenProductsArrayList.size() == 0) {

                            Toast.makeText(activity, "لا يوجد مفضلة", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        // For HTTP errors, the error body is parsed as an ErrorModel and its
                        // message is shown. Any exception while reading or parsing falls through
                        // to the generic request_failed toast.
                        String errorBody = response.errorBody().string();
                        Log.d("onResponse: ", "" + errorBody);
                        Gson gson = new Gson();
                        ErrorModel errorResponse = gson.fromJson(errorBody, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorResponse.message, Toast.LENGTH_SHORT).show();

                        String errorMessage = errorResponse.message;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<SeenProducts>>> call, Throwable t) {
                // Network-level failures, such as no connection or an unknown host, land here. The
                // user always gets the generic request_failed toast.
                customDialogLoading.dismiss();
                t.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();

                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {
                } else {

                }
            }


        });

    }

    /**
     * Runs a server-side search of the favourites with the typed text. Results replace the grid
     * only when the server reports success.
     */
    private void searchFavoriteApi(String text) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        params.put("text", text);
        params.put("filter", "6");

        Call<ResultAPIModel<List<SeenProducts>>> call = apiService.searchFavoriteApi(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<SeenProducts>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<SeenProducts>>> call, Response<ResultAPIModel<List<SeenProducts>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel resultAPIModel = response.body();
                if (response.isSuccessful()) {
                    if ((resultAPIModel.status)) {
                        // Clearing before adding makes the search results replace the full list
                        // rather than add to it. An empty result simply empties the grid, with no
                        // toast.
                        seenProductsArrayList.clear();
                        seenProductsArrayList.addAll((Collection<? extends SeenProducts>) resultAPIModel.data);
                        productFavoriteAdapter.notifyDataSetChanged();
                        // The box is cleared only on success, so after an error the typed text
                        // stays for a retry.
                        binding.tool.edSearch.setText("");
                    } else {
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String errorBody = response.errorBody().string();
                        Log.d("onResponse: ", "" + errorBody);
                        Gson gson = new Gson();
                        ErrorModel errorResponse = gson.fromJson(errorBody, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorResponse.message, Toast.LENGTH_SHORT).show();

                        String errorMessage = errorResponse.message;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<SeenProducts>>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();

                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {
                } else {

                }
            }


        });


    }

    /**
     * Asks the server to remove one favourite, identified by product id and product type. Only
     * when the server confirms does the adapter drop the row at position.
     */
    private void removeFromFavorites(String productId, String type, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        params.put("product_id", productId);
        params.put("type", type);


        Call<ResultAPIModel> call = apiService.removeFromFavorites(params);

        customDialogLoading.show();

        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel resultAPIModel = response.body();
                if (response.isSuccessful()) {
                    if ((resultAPIModel.status)) {
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                        // position is the one captured when the confirmation dialog opened. If the
                        // list changed in the meantime, for example through a search, it may point
                        // at a different row.
                        productFavoriteAdapter.removeItem(position);
                    } else {
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String errorBody = response.errorBody().string();
                        Log.d("onResponse: ", "" + errorBody);
                        Gson gson = new Gson();
                        ErrorModel errorResponse = gson.fromJson(errorBody, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorResponse.message, Toast.LENGTH_SHORT).show();

                        String errorMessage = errorResponse.message;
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
                } else {

                }
            }

        });
    }

    /**
     * Builds a yes/no dialog from dialog_warning with msg as its title. Yes starts
     * removeFromFavorites for the given product and position, then closes the dialog. No only
     * closes it.
     */
    public void showWarningDialog(String msg, SeenProducts product,int posit) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_warning, null);
        TextView tv_title = dialogLayout.findViewById(R.id.tv_title);
        TextView btn_yes = dialogLayout.findViewById(R.id.btn_yes);
        TextView btn_no = dialogLayout.findViewById(R.id.btn_no);
        tv_title.setText(msg);

        btn_yes.setOnClickListener(view -> {
            removeFromFavorites(product.getId(),product.getTypeProduct(),posit);
            myDialog.dismiss();
        });

        btn_no.setOnClickListener(view -> myDialog.dismiss());
        builder.setView(dialogLayout);
        // myDialog is assigned before show, so once the dialog is visible the button listeners
        // dismiss this dialog.
        myDialog = builder.create();
        // Being cancelable lets a back press or an outside tap close the dialog without removing
        // anything.
        myDialog.setCancelable(true);
        myDialog.show();
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity context is kept. Otherwise activity stays null, and the setup code that
        // uses it would get null.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onClickProductItem(int position) {
        Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
        intent.putExtra("product_id",seenProductsArrayList.get(position).getId());
        Log.e("onClickProductItem: " ,seenProductsArrayList.get(position).getId() );
        startActivity(intent);
    }

    @Override
    public void onClickFavoriteItem(int position) {
        // The item is read at tap time and handed to the dialog, so confirming uses this product's
        // id and type.
        SeenProducts item = seenProductsArrayList.get(position);

        showWarningDialog(getString(R.string.are_you_sure_delete), item,position);

    }
}

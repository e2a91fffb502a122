/*
 * Runs a product search and lists the matching products. The first search sends the text passed
 * through the arguments, and Enter in the toolbar box sends whatever was typed. setUpFragment
 * builds the Retrofit service, the loading dialog and an adapter that shares productsArrayList, so
 * each reply refills that one list and redraws it. The adapter calls back with positions into the
 * same list. A favourite tap goes to setFavorite, or through showWarningDialog first when the
 * product is already a favourite, and the reply updates that list entry.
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
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.Activity.SubCategoryProductDetailsActivity;
import com.zalteto.omanShops.Adapter.HomeSearchResultsAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.ProductHome;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.FragmentHomeSerachResultsBinding;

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
 * The products of the whole shop whose name matches the text typed on the home screen (search
 * filter "2"). A tap opens the product; the heart adds or, after confirmation, removes the
 * favourite.
 */
public class HomeSerachResultsFragment extends Fragment implements HomeSearchResultsAdapter.onClick {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Used only by the first search in onViewCreated; later searches read the search box instead.
     */
    private String query;

    private FragmentHomeSerachResultsBinding binding;
    private Activity activity;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private mSharedPreferences sharedPreferences;
    /**
     * The one list object the adapter also holds. It is only cleared and refilled, never replaced,
     * so the adapter keeps seeing the current results.
     */
    private ArrayList<ProductHome> productsArrayList;
    private HomeSearchResultsAdapter searchResultsAdapter;
    /**
     * The Yes and No listeners read this field when they are clicked, so it must be assigned
     * before the dialog is shown.
     */
    private AlertDialog myDialog;

    public HomeSerachResultsFragment() {
        // Required empty public constructor
    }

    public static HomeSerachResultsFragment newInstance(String query) {
        HomeSerachResultsFragment fragment = new HomeSerachResultsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, query);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            query = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHomeSerachResultsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
        // Runs after setUpFragment, because the request needs apiService and the loading dialog,
        // and the reply needs the adapter.
        searchHomeApi(query);
    }

    private void setUpFragment() {
        // A new service proxy is created from the shared Retrofit instance each time the view is
        // built.
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        sharedPreferences = new mSharedPreferences();
        // The adapter holds this same list, so results refill it in place.
        productsArrayList = new ArrayList<>();
        searchResultsAdapter = new HomeSearchResultsAdapter(activity, productsArrayList, this);
        binding.resultsRecycle.setLayoutManager(new LinearLayoutManager(activity));
        binding.resultsRecycle.setAdapter(searchResultsAdapter);
        // The basket badge is set once from the stored orders when the view is created.
        binding.tool.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));
    }

    private void setUpAction() {
        binding.tool.imgBack.setOnClickListener(view -> {
            getFragmentManager().popBackStack();
        });

        binding.tool.imgBasket.setOnClickListener(view -> {
            // The orders are counted at click time: an empty basket shows a toast, otherwise the
            // order steps screen opens.
            if (sharedPreferences.getOrders(activity).size() == 0) {
                Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(activity, OrderStepsActivity.class));
            }
        });

        // Only the key-down of Enter searches again, so one press sends one request.
        binding.tool.edSearch.setOnKeyListener((view, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                // Sends the current box text, not the original query, and returns true to consume
                // the key.
                searchHomeApi(binding.tool.edSearch.getText().toString());
                return true;
            }
            return false;
        });
    }

    /**
     * Sends the text with filter "2". A successful result replaces the whole list; an empty one
     * leaves the list empty and shows the no-data toast.
     */
    private void searchHomeApi(String text) {
        // Request body: the session token, the api_data value, the search text and filter "2".
        HashMap<String, Object> data = new HashMap<>();
        data.put("token", GlobalMethods.getToken());
        data.put("api_data", "YOUR_API_DATA_KEY");
        data.put("text", text);
        data.put("filter", "2");

        Call<ResultAPIModel<List<ProductHome>>> call = apiService.searchHomeApi(data);
        // Shown before enqueue and dismissed first thing in both callbacks, so every path closes
        // it.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<ProductHome>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<ProductHome>>> call, Response<ResultAPIModel<List<ProductHome>>> response) {
                customDialogLoading.dismiss();
                // Read before the success check; for a non-2xx response Retrofit leaves the body
                // null, and that branch uses errorBody instead.
                ResultAPIModel<List<ProductHome>> result = response.body();
                if (response.isSuccessful()) {
                    // A reply with status false shows the server message and leaves the previous
                    // results in place.
                    if (result.status) {
                        // Example: two old results followed by a reply holding three products
                        // gives a list of exactly three. An empty data list wipes the old results.
                        productsArrayList.clear();
                        productsArrayList.addAll(result.data);
                        searchResultsAdapter.notifyDataSetChanged();
                        // The box is cleared after each accepted search, so pressing Enter again
                        // without typing sends an empty text.
                        binding.tool.edSearch.setText("");

                        // Checked after the refill, so the no-data toast appears whenever the
                        // server returns an empty list.
                        if (productsArrayList.size() == 0) {
                            Toast.makeText(activity, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The error body is parsed as ErrorModel and its message shown. Any exception
                    // while reading or parsing falls back to the generic request_failed toast.
                    try {
                        String error = response.errorBody().string();
                        Log.d("onResponse: ", error);
                        ErrorModel errorModel = new Gson().fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<ProductHome>>> call, Throwable t) {
                // Reached when the call cannot complete, for example on network errors, rather
                // than on an HTTP error status. The user sees the generic failure toast.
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
     * Adds the product to the favourites (isFavorite 1) or removes it (isFavorite 0). isFavorite of
     * the item at position follows the server, set only when the reply's status is true.
     */
    private void setFavorite(ProductHome product, int position, int isFavorite) {
        // The product's type and id identify it to the server; the same body serves both the add
        // and the remove calls.
        Map<String, Object> data = new HashMap<>();
        data.put("token", GlobalMethods.getToken());
        data.put("api_data", "YOUR_API_DATA_KEY");
        data.put("type", product.getType());
        data.put("product_id", product.getId());

        // Example: isFavorite 1 calls addToFavorites, while 0 or any other value calls
        // removeFromFavorites.
        Call<ResultAPIModel> call = isFavorite == 1 ? apiService.addToFavorites(data)
                : apiService.removeFromFavorites(data);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                        // The entry is looked up by the position captured when the request was
                        // made, and its flag is set to the requested value.
                        productsArrayList.get(position).setIsFavorite(isFavorite);
                        searchResultsAdapter.notifyDataSetChanged();
                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String error = response.errorBody().string();
                        Log.d("onResponse: ", error);
                        ErrorModel errorModel = new Gson().fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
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

    /**
     * Asks before removing a favourite. Yes removes it and closes the dialog; no, back or an
     * outside tap closes it and keeps the favourite.
     */
    public void showWarningDialog(String msg, ProductHome product, int position) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        // The view is built from the dialog_warning layout. The passed message becomes its title,
        // and the Yes and No labels are looked up inside that view.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_warning, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView btnYes = dialogView.findViewById(R.id.btn_yes);
        TextView btnNo = dialogView.findViewById(R.id.btn_no);
        tvTitle.setText(msg);

        btnYes.setOnClickListener(v -> {
            // Sends the removal with isFavorite 0 and closes the dialog at once, before the server
            // replies.
            setFavorite(product, position, 0);
            myDialog.dismiss();
        });
        btnNo.setOnClickListener(v -> myDialog.dismiss());

        dialogBuilder.setView(dialogView);
        myDialog = dialogBuilder.create();
        // Cancelable, so back or an outside tap closes the dialog without a request.
        myDialog.setCancelable(true);
        myDialog.show();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onClickProductItem(int pos) {
        Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
        // The details screen receives only the product id under the key "product_id".
        intent.putExtra("product_id", productsArrayList.get(pos).getId());
        startActivity(intent);
    }

    /**
     * Requires login. A product that is not a favourite is added at once; a favourite is removed
     * only after the confirmation dialog.
     */
    @Override
    public void onClickFavoriteItem(int pos) {
        // When GlobalMethods.checkLogin returns false, nothing else happens here.
        if (GlobalMethods.checkLogin(activity)) {
            ProductHome product = productsArrayList.get(pos);
            // Only an isFavorite of 0 counts as not a favourite; any other value goes through the
            // confirmation dialog for removal.
            if (product.getIsFavorite() == 0) {
                setFavorite(product, pos, 1);
            } else {
                showWarningDialog(getString(R.string.are_you_sure_delete), product, pos);
            }
        }
    }
}

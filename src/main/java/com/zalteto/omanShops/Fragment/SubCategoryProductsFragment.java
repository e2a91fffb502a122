/*
 * Shows the products of one sub-category in a two-column grid and lets the user search them, sort
 * them and toggle favorites. The sub-category id arrives in the fragment arguments and is read in
 * onCreate. Once the view exists, setUpFragment builds the API service, loading dialog,
 * preferences and adapter; setUpAction then wires the toolbar, and the first product load runs.
 * Each server call builds a map with the token plus sub-category or product fields and shows the
 * loading dialog. Its Retrofit callback then either updates the shared product list and notifies
 * the adapter, or shows the server's message or a generic failure. The adapter reports item and
 * favorite taps back here, and the sort popup reports its choice through onMenuItemClick.
 */
package com.zalteto.omanShops.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.Activity.SubCategoryProductDetailsActivity;
import com.zalteto.omanShops.Adapter.SubCategoryProductsAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.Module.SeenProducts;
import com.zalteto.omanShops.Module.SubCategoryProducts;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.FragmentSubCategoryProductsBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing the adapter's onClick lets grid rows report taps to this fragment, and implementing
 * the popup listener routes sort menu choices to onMenuItemClick.
 */
public class SubCategoryProductsFragment extends Fragment implements SubCategoryProductsAdapter.onClick, PopupMenu.OnMenuItemClickListener {

    /**
     * Products shown in the grid, handed to the adapter in setUpFragment. Every callback that
     * changes it then calls notifyDataSetChanged so the rows redraw. The first load appends to it,
     * while search and sort clear it before adding.
     */
    private ArrayList<SeenProducts> subCategoryProductsList;
    /**
     * Read from ARG_PARAM1 in onCreate and reused by the first load, search and sort; it stays
     * null when the fragment has no arguments.
     */
    private String subCategoryId;
    private ApiInterface apiService;
    private String token;
    /**
     * Context for dialogs, toasts, intents and preferences, set in onAttach, which the fragment
     * lifecycle runs before onCreate and onViewCreated.
     */
    private Activity activity;
    private CustomDialogLoading customDialogLoading;
    private SubCategoryProductsAdapter seenProductsAdapter;
    private FragmentSubCategoryProductsBinding binding;
    private mSharedPreferences sharedPreferences;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam2;
    GridLayoutManager gridLayoutManager;
    /**
     * Held in a field so the button lambdas built in showWarningDialog can dismiss the dialog that
     * is created after them.
     */
    private AlertDialog myDialog;


    /**
     * Android re-creates fragments through this public no-argument constructor, so the
     * sub-category id must travel in the arguments Bundle instead of constructor parameters.
     */
    public SubCategoryProductsFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the sub-category id under ARG_PARAM1, so it is still available after the framework
     * re-creates the fragment with its saved arguments.
     */
    public static SubCategoryProductsFragment newInstance(String param1) {
        SubCategoryProductsFragment fragment = new SubCategoryProductsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subCategoryId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentSubCategoryProductsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before setUpAction and the first load, because both use the service, dialog,
        // preferences and adapter it creates.
        setUpFragment();
        setUpAction();

        viewSubCategories(subCategoryId);
    }


    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);

        customDialogLoading = new CustomDialogLoading(activity);
        sharedPreferences = new mSharedPreferences();


        // A fresh list is made each time the view is created. When the view is rebuilt, for
        // example on returning through the back stack, the appending first load therefore starts
        // from empty and does not duplicate rows.
        subCategoryProductsList = new ArrayList<>();
        seenProductsAdapter = new SubCategoryProductsAdapter(activity, subCategoryProductsList, this);
        // Two columns, so 5 products lay out as 3 rows, with one cell in the last row.
        gridLayoutManager = new GridLayoutManager(activity, 2);
        binding.subProductsRecycle.setLayoutManager(gridLayoutManager);
        binding.subProductsRecycle.setAdapter(seenProductsAdapter);
    }

    private void setUpAction() {
        binding.tool.imgBasket.setOnClickListener(view -> {
            // Counts the orders stored in preferences. With zero orders a toast is shown instead
            // of opening the order steps screen.
            if (sharedPreferences.getOrders(activity).size() == 0)
                Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
            else
                startActivity(new Intent(activity, OrderStepsActivity.class));
        });

        // Tapping the sub-category title opens the sort popup.
        binding.tvSubCategory.setOnClickListener(view -> {
            showPopup(view);
        });

        binding.tool.imgBack.setOnClickListener(view -> {
            // Popping the back stack returns to the screen that added this fragment.
            getFragmentManager().popBackStack();
        });

        binding.tool.edSearch.setOnKeyListener((v, keyCode, event) -> {
            // Enter delivers both a down and an up event, so checking ACTION_DOWN sends one search
            // per press. Returning true consumes the key, while other keys return false so normal
            // typing still reaches the field.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                searchProductsApi(binding.tool.edSearch.getText().toString());

                return true;
            } else return false;
        });
    }


    /**
     * Loads the sub-category once per view creation. On success it fills the main and sub-category
     * titles and appends the products to the grid.
     */
    private void viewSubCategories(String subCategoryId) {
        Log.e("onCreate: ", subCategoryId);
        Map<String, Object> data = new HashMap<>();
        data.put("token", GlobalMethods.getToken());
        data.put("api_data", "YOUR_API_DATA_KEY");
        data.put("subCategoryId", subCategoryId);

        Call<ResultAPIModel<SubCategoryProducts>> call = apiService.viewProducts(data);
        // The loading dialog is shown before the request is queued, and each callback path
        // dismisses it first, whatever the outcome.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<SubCategoryProducts>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<SubCategoryProducts>> call, Response<ResultAPIModel<SubCategoryProducts>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<SubCategoryProducts> result = response.body();
                // isSuccessful means an HTTP 2xx reply. Inside it, the body's status flag
                // separates real data from an app-level failure, whose msg is shown as a toast.
                if (response.isSuccessful()) {
                    if (result.status) {
                        binding.tvMainCategory.setText(result.data.getMainCategory());
                        binding.tvSubCategory.setText(result.data.getSubCategory());

                        subCategoryProductsList.addAll(result.data.getProducts());
                        seenProductsAdapter.notifyDataSetChanged();

                        // Checked after appending, so an empty product list leaves the grid blank
                        // and shows a no-data toast.
                        if (subCategoryProductsList.size() == 0) {
                            Toast.makeText(activity, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any failure here, whether from reading the error body, bad JSON or a missing
                    // body, is caught and shows the shared failure message.
                    try {
                        // An OkHttp error body can be read only once, so the string is kept and
                        // then used for both logging and parsing.
                        String str = response.errorBody().string();
                        Log.d("onResponse: ", str);
                        Gson gson = new Gson();
                        // The error text is parsed into ErrorModel so that the server's own
                        // message can be shown.
                        ErrorModel model = gson.fromJson(str, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, model.message, Toast.LENGTH_SHORT).show();
                        String message = model.message;
                    } catch (Exception e) {
                        // handle failure to read error
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<SubCategoryProducts>> call, Throwable e) {
                customDialogLoading.dismiss();
                e.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if (e instanceof UnknownHostException) {
                }
                else if (e instanceof NoRouteToHostException) {
                }

            }
        });
    }


    /**
     * Searches within the current sub-category, sending the typed text along with the id and a
     * fixed filter value of "5".
     */
    private void searchProductsApi(String text) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("token", GlobalMethods.getToken());
        data.put("api_data", "YOUR_API_DATA_KEY");
        data.put("text", text);
        data.put("subCategoryId", subCategoryId);
        data.put("filter", "5");

        Call<ResultAPIModel<SubCategoryProducts>> call = apiService.searchProductsApi(data);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<SubCategoryProducts>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<SubCategoryProducts>> call, Response<ResultAPIModel<SubCategoryProducts>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<SubCategoryProducts> result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {

                        // The results replace the grid instead of being appended. Unlike the first
                        // load and sort, an empty result gives no toast and just leaves the grid
                        // blank.
                        subCategoryProductsList.clear();
                        subCategoryProductsList.addAll(result.data.getProducts());
                        seenProductsAdapter.notifyDataSetChanged();

                        // Clearing the field after a successful search leaves it ready for the
                        // next query; on failure the text stays so it can be retried.
                        binding.tool.edSearch.setText("");

                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String str = response.errorBody().string();
                        Log.d("onResponse: ", str);
                        Gson gson = new Gson();
                        ErrorModel model = gson.fromJson(str, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, model.message, Toast.LENGTH_SHORT).show();
                        String message = model.message;
                    } catch (Exception e) {
                        // handle failure to read error
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<SubCategoryProducts>> call, Throwable e) {
                customDialogLoading.dismiss();
                e.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if (e instanceof UnknownHostException) {
                }
                else if (e instanceof NoRouteToHostException) {
                }

            }
        });
    }


    /**
     * Sends the product's type and id. On success it marks the row at the tapped position with
     * isFavorite 1, so the next tap on that row goes to the removal dialog.
     */
    private void addToFavorites(SeenProducts products, int position) {
        Map<String, Object> data = new HashMap<>();
        data.put("token", GlobalMethods.getToken());
        data.put("api_data", "YOUR_API_DATA_KEY");
        data.put("type", products.getTypeProduct());
        data.put("product_id", products.getId());

        Call<ResultAPIModel> call = apiService.addToFavorites(data);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                        // position is the index the adapter reported when the favorite was tapped,
                        // so only that row's flag changes before the redraw.
                        subCategoryProductsList.get(position).setIsFavorite(1);
                        seenProductsAdapter.notifyDataSetChanged();

                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String str = response.errorBody().string();
                        Log.d("onResponse: ", str);
                        Gson gson = new Gson();
                        ErrorModel model = gson.fromJson(str, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, model.message, Toast.LENGTH_SHORT).show();
                        String message = model.message;
                    } catch (Exception e) {
                        // handle failure to read error
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable e) {
                customDialogLoading.dismiss();
                e.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if (e instanceof UnknownHostException) {
                }
                else if (e instanceof NoRouteToHostException) {
                }

            }
        });
    }


    /**
     * Asks the server for the sub-category's products in a chosen order. onMenuItemClick passes
     * "0" for the most-rated item and "1" for the most-sold item.
     */
    private void filterProducts(String subCategotyId, String filterId) {
        Map<String, Object> data = new HashMap<>();
        data.put("token", GlobalMethods.getToken());
        data.put("api_data", "YOUR_API_DATA_KEY");
        data.put("subCategoryId", subCategotyId);
        data.put("filter", filterId);

        Call<ResultAPIModel<SubCategoryProducts>> call = apiService.filterProducts(data);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<SubCategoryProducts>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<SubCategoryProducts>> call, Response<ResultAPIModel<SubCategoryProducts>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<SubCategoryProducts> result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {

                        // Like search, a sort replaces the list. An empty result also shows the
                        // no-data toast.
                        subCategoryProductsList.clear();
                        subCategoryProductsList.addAll(result.data.getProducts());
                        seenProductsAdapter.notifyDataSetChanged();

                        if (subCategoryProductsList.size() == 0){
                            Toast.makeText(activity, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String str = response.errorBody().string();
                        Log.d("onResponse: ", str);
                        Gson gson = new Gson();
                        ErrorModel model = gson.fromJson(str, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, model.message, Toast.LENGTH_SHORT).show();
                        String message = model.message;
                    } catch (Exception e) {
                        // handle failure to read error
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<SubCategoryProducts>> call, Throwable e) {
                customDialogLoading.dismiss();
                e.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if (e instanceof UnknownHostException) {
                }
                else if (e instanceof NoRouteToHostException) {
                }

            }
        });
    }


    /**
     * Reached only from the confirm button in showWarningDialog. On success it sets the row's
     * isFavorite to 0, so the next tap adds it again.
     */
    private void removeFromFavorites(String productId, String productType, int position) {
        Map<String, Object> data = new HashMap<>();
        data.put("token", GlobalMethods.getToken());
        data.put("api_data", "YOUR_API_DATA_KEY");
        data.put("product_id", productId);
        data.put("type", productType);

        Call<ResultAPIModel> call = apiService.removeFromFavorites(data);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                        subCategoryProductsList.get(position).setIsFavorite(0);
                        seenProductsAdapter.notifyDataSetChanged();
                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String str = response.errorBody().string();
                        Log.d("onResponse: ", str);
                        Gson gson = new Gson();
                        ErrorModel model = gson.fromJson(str, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, model.message, Toast.LENGTH_SHORT).show();
                        String message = model.message;
                    } catch (Exception e) {
                        // handle failure to read error
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable e) {
                customDialogLoading.dismiss();
                e.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if (e instanceof UnknownHostException) {
                }
                else if (e instanceof NoRouteToHostException) {
                }

            }
        });
    }


    /**
     * Builds a confirmation dialog from dialog_warning with msg as its title. Yes removes the
     * favorite and No only closes. Because the dialog is cancelable, the back button also closes
     * it without removing anything.
     */
    public void showWarningDialog(String msg, SeenProducts products, int position) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);

        View dialogView = inflater.inflate(R.layout.dialog_warning, null);

        TextView tvTitle = dialogView.findViewById(R.id.tv_title);

        TextView btnOk = dialogView.findViewById(R.id.btn_yes);
        TextView btnCanvcel= dialogView.findViewById(R.id.btn_no);

        tvTitle.setText(msg);

        btnOk.setOnClickListener(v -> {
            removeFromFavorites(products.getId(), products.getTypeProduct(), position);
            // The removal request is only queued here, so the dialog closes at once and the
            // loading dialog covers the wait for the reply.
            myDialog.dismiss();
        });

        btnCanvcel.setOnClickListener(v -> {
            myDialog.dismiss();
        });

        dialogBuilder.setView(dialogView);
        // Assigned before show(), so by the time either button can be tapped the lambdas see this
        // dialog in the field.
        myDialog = dialogBuilder.create();
        myDialog.setCancelable(true);
        myDialog.show();
    }

    /**
     * Anchors the options_menu popup to the tapped view, and passes this fragment as listener so a
     * choice lands in onMenuItemClick.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(activity, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.options_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the basket badge each time the fragment resumes, so it shows the orders stored
        // while another screen was in front.
        binding.tool.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host context is not an Activity, the field stays unset.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onClickProductItem(int position) {
        // Opens the details screen for the tapped row, passing its id under the "product_id"
        // extra.
        Log.e("onClickProductItem: ", subCategoryProductsList.get(position).getId());

        Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
        intent.putExtra("product_id", subCategoryProductsList.get(position).getId());
        startActivity(intent);
    }


    @Override
    public void onClickFavoriteItem(int position) {
        // Favorites need a login. When checkLogin returns false, nothing further happens here.
        if (GlobalMethods.checkLogin(activity)) {
            SeenProducts products = subCategoryProductsList.get(position);
            // A value of 0 means the product is not yet a favorite, so the tap adds it; any other
            // value asks for confirmation before removing.
            if (products.getIsFavorite() == 0) {
                addToFavorites(products, position);
            } else {
                showWarningDialog(getString(R.string.are_you_sure_delete), products, position);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Only the two sort items start a request; any other id does nothing, but the method still
        // returns true to mark the click as handled.
        switch (item.getItemId()) {
            case R.id.most_rated_menu:
                filterProducts(subCategoryId, "0");
                break;
            case R.id.most_seller_menu:
                filterProducts(subCategoryId, "1");
                break;
        }

        return true;
    }
}

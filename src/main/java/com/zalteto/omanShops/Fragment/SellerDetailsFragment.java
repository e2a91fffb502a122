/*
 * Shows one vendor's profile and a grid of its products, loaded by the vendor id passed in the
 * fragment arguments. onViewCreated builds the adapter and the toolbar actions, then getVendor
 * fills the shared lists. The adapter, the favorite calls and the filter calls all read and change
 * these lists by position. Tapping a product's favorite icon either adds it right away or asks for
 * confirmation before removing it, and each success updates that item's isFavorite flag. The
 * options popup reloads the grid through filterProducts. Every request shows the loading dialog
 * and dismisses it first in both onResponse and onFailure.
 */
package com.zalteto.omanShops.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.Activity.SubCategoryProductDetailsActivity;
import com.zalteto.omanShops.Adapter.VendorProductsAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.Module.StoreItem;
import com.zalteto.omanShops.Module.Vendor;
import com.zalteto.omanShops.Module.VendorProducts;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.FragmentUtil;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.FragmentSellerDetailsBinding;
import com.squareup.picasso.Picasso;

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
 * Acts as the adapter's click callback (passed as this in setUpFragment) and as the popup menu's
 * item listener.
 */
public class SellerDetailsFragment extends Fragment implements VendorProductsAdapter.onClick, PopupMenu.OnMenuItemClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from ARG_PARAM1 in onCreate and stays null when no arguments were set; it is sent with
     * getVendor and with every filter request.
     */
    private String vendor_id;
    private String mParam2;
    private mSharedPreferences sharedPreferences;
    private FragmentSellerDetailsBinding binding;
    VendorProductsAdapter vendorProductsAdapter;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private Activity activity;
    /**
     * Positions reported by the adapter callbacks index into this list, so it is only changed in
     * place through addAll, clear and per-item setters, each followed by notifyDataSetChanged.
     */
    List<VendorProducts> vendorProductsList;
    /**
     * Filled from the vendor response; only its first entry is read, for the seller name and
     * photo.
     */
    List<StoreItem> vendorList;
    /**
     * Holds the most recently built warning dialog so its yes and no listeners can dismiss it.
     */
    private AlertDialog myDialog;

    public SellerDetailsFragment() {
        // Required empty public constructor
    }

    public static SellerDetailsFragment newInstance(String vendor_id) {
        SellerDetailsFragment fragment = new SellerDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, vendor_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vendor_id = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSellerDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
        // getVendor runs last because it needs the API service, the loading dialog and the lists
        // that setUpFragment creates.
        getVendor();
    }

    private void setUpFragment() {
        sharedPreferences = new mSharedPreferences();
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        vendorProductsList = new ArrayList<>();
        // Fresh lists are created on every view creation, so the appends in getVendor do not
        // duplicate entries when the view is rebuilt after back navigation.
        vendorList = new ArrayList<>();
        vendorProductsAdapter = new VendorProductsAdapter(activity, vendorProductsList, this);
        binding.vendorProductsRecycle.setAdapter(vendorProductsAdapter);
        // Two-column grid of products.
        binding.vendorProductsRecycle.setLayoutManager(new GridLayoutManager(activity, 2));
        // The basket badge is set once from the saved orders here; nothing in this class refreshes
        // it afterwards.
        binding.tool.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));
    }

    private void setUpAction() {
        binding.tool.imgBasket.setOnClickListener(view -> {
            // With no saved orders only a toast appears; otherwise the order steps screen opens.
            if (sharedPreferences.getOrders(activity).size() == 0) {
                Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(activity, OrderStepsActivity.class);
                startActivity(intent);
            }
        });
        binding.tvProperties.setOnClickListener(view -> {
            showPopup(view);
        });
        binding.tool.imgBack.setOnClickListener(view -> getFragmentManager().popBackStack());
        // Opens StoresFragment in the R.id.home container with a back-stack entry, so back returns
        // to this vendor.
        binding.tool.imgShop.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, new StoresFragment(), R.id.home, ""));

    }

    private void getVendor() {
        Map<String, Object> params = new HashMap<>();
        // The request carries the session token, the api_data value and the vendor id from the
        // arguments.
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        params.put("vendor_id", vendor_id);
        Call<ResultAPIModel<Vendor>> call = apiService.getVendor(params);
        // The dialog is shown only after the call is built and is dismissed at the start of each
        // callback.
        customDialogLoading.show();

        call.enqueue(new Callback<ResultAPIModel<Vendor>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<Vendor>> call, Response<ResultAPIModel<Vendor>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<Vendor> data = response.body();

                if (response.isSuccessful()) {
                    if (data.status) {
                        // Store items and products are appended to the lists that the adapter and
                        // the favorite handlers index.
                        vendorList.addAll(data.data.getStoreItemList());
                        vendorProductsList.addAll(data.data.getVendorProductList());
                        vendorProductsAdapter.notifyDataSetChanged();

                        // Expects at least one store item; the first one supplies the name shown
                        // and the profile photo.
                        binding.tvSellerName.setText(vendorList.get(0).getFull_name());

                        CircularProgressDrawable cpd = GlobalMethods.getPlaceHolder(activity);
                        // The placeholder spinner is started before loading so it animates while
                        // Picasso fetches the image, which is resized to 200 by 200 pixels.
                        cpd.start();
                        Picasso.get()
                                .load(vendorList.get(0).getPhoto())
                                .placeholder(cpd)
                                .resize(200, 200)
                                .into(binding.imageProfile);


                    } else {
                        Log.d("onResponse: ", data.msg);
                        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // A non-2xx reply is parsed as an ErrorModel JSON body. If reading or parsing
                    // throws, the shared failure message is shown.
                    String message = "";
                    try {
                        String error;
                        error = response.errorBody().string();
                        Log.d("onResponse: ", error);
                        Gson gson = new Gson();
                        ErrorModel rs = gson.fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, rs.message, Toast.LENGTH_SHORT).show();
                        message = rs.message;

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<Vendor>> call, Throwable t) {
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
     * Marks a product as favorite on the server, sending its type and id; position is the grid
     * index whose flag changes on success.
     */
    private void addToFavorites(VendorProducts object, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        params.put("type", object.getTypeProduct());
        params.put("product_id", object.getId());

        Call<ResultAPIModel> call = apiService.addToFavorites(params);
        customDialogLoading.show();

        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel data = response.body();

                if (response.isSuccessful()) {
                    if (data.status) {
                        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();
                        // The local flag is set to 1 only after the server reports success, so a
                        // failed call leaves the heart unchanged.
                        vendorProductsList.get(position).setIsFavorite(1);
                        vendorProductsAdapter.notifyDataSetChanged();

                    } else {
                        Log.d("onResponse: ", data.msg);
                        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // A non-2xx reply is handled as in getVendor: the error body is parsed as an
                    // ErrorModel and its message is shown, or the generic failure text if parsing
                    // throws.
                    String message = "";
                    try {
                        String error;
                        error = response.errorBody().string();
                        Log.d("onResponse: ", error);
                        Gson gson = new Gson();
                        ErrorModel rs = gson.fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, rs.message, Toast.LENGTH_SHORT).show();
                        message = rs.message;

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
     * Removes a favorite, taking the id and type from the product chosen in the warning dialog;
     * position is again the grid index to update.
     */
    private void removeFromFavorites(String product_id, String type, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        params.put("product_id", product_id);
        params.put("type", type);
        Call<ResultAPIModel> call = apiService.removeFromFavorites(params);
        customDialogLoading.show();

        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel data = response.body();

                if (response.isSuccessful()) {
                    if (data.status) {
                        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();
                        // After a confirmed removal the item's flag goes back to 0, so the next
                        // tap adds it again without a dialog.
                        vendorProductsList.get(position).setIsFavorite(0);
                        vendorProductsAdapter.notifyDataSetChanged();

                    } else {
                        Log.d("onResponse: ", data.msg);
                        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // Same non-2xx handling as in addToFavorites.
                    String message = "";
                    try {
                        String error;
                        error = response.errorBody().string();
                        Log.d("onResponse: ", error);
                        Gson gson = new Gson();
                        ErrorModel rs = gson.fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, rs.message, Toast.LENGTH_SHORT).show();
                        message = rs.message;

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
     * Builds a confirmation dialog from R.layout.dialog_warning showing msg. Yes removes the
     * favorite and closes the dialog; No, a back press or a tap outside only close it, because it
     * is cancelable.
     */
    public void showWarningDialog(String msg, VendorProducts object, int position) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        // A null root is passed because the AlertDialog hosts the view through setView.
        View alertView = LayoutInflater.from(activity).inflate(R.layout.dialog_warning, null);
        TextView tvTitle = alertView.findViewById(R.id.tv_title);
        TextView yesBtn = alertView.findViewById(R.id.btn_yes);
        TextView noBtn = alertView.findViewById(R.id.btn_no);
        tvTitle.setText(msg);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The removal request starts before the dialog closes; the loading dialog then
                // covers the screen until the reply.
                removeFromFavorites(object.getId(), object.getTypeProduct(), position);
                myDialog.dismiss();
            }
        });

        noBtn.setOnClickListener(view -> {
            myDialog.dismiss();
        });

        dialogBuilder.setView(alertView);

        myDialog = dialogBuilder.create();
        myDialog.setCancelable(true);
        myDialog.show();
    }

    /**
     * Asks the server for this vendor's products under a filter code; onMenuItemClick sends "1" or
     * "2". The reply replaces the whole grid.
     */
    private void filterProducts(String filter, String vendor_id) {
        Log.e("filterProducts: ", vendor_id);
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        params.put("vendor_id", vendor_id);
        params.put("filter", filter);
        Call<ResultAPIModel<List<VendorProducts>>> call = apiService.filterProductsVendor(params);
        customDialogLoading.show();

        call.enqueue(new Callback<ResultAPIModel<List<VendorProducts>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<VendorProducts>>> call, Response<ResultAPIModel<List<VendorProducts>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<VendorProducts>> data = response.body();

                if (response.isSuccessful()) {
                    if (data.status) {
                        // Clearing before addAll replaces the grid instead of appending; an empty
                        // result leaves the grid blank and shows a no-data toast.
                        vendorProductsList.clear();
                        vendorProductsList.addAll(data.data);
                        vendorProductsAdapter.notifyDataSetChanged();

                        if (vendorProductsList.size() == 0) {
                            Toast.makeText(activity, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.d("onResponse: ", data.msg);
                        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // Same non-2xx handling as the other requests.
                    String message = "";
                    try {
                        String error;
                        error = response.errorBody().string();
                        Log.d("onResponse: ", error);
                        Gson gson = new Gson();
                        ErrorModel rs = gson.fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, rs.message, Toast.LENGTH_SHORT).show();
                        message = rs.message;

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<VendorProducts>>> call, Throwable t) {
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
     * The popup is anchored to the tapped view, inflated from R.menu.options_menu, and reports
     * clicks to onMenuItemClick.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(activity, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.options_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onClickProductItem(int position) {
        Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
        // The position indexes vendorProductsList, so it must come from the current adapter data;
        // the product id goes in the "product_id" extra.
        intent.putExtra("product_id", vendorProductsList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onClickFavoriteItem(int position) {
        // Nothing happens unless GlobalMethods.checkLogin passes. isFavorite 0 adds directly; any
        // other value, for example 1, first asks for confirmation before removing.
        if (GlobalMethods.checkLogin(activity)) {
            VendorProducts obj = vendorProductsList.get(position);
            if (obj.getIsFavorite() == 0) {
                addToFavorites(obj, position);

            } else {
                showWarningDialog(getString(R.string.are_you_sure_delete), obj, position);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Maps the two menu items to filter codes "1" and "2"; true is returned for every item, so
        // any other item is consumed without a request.
        switch (menuItem.getItemId()) {
            case R.id.most_rated_menu: {
                filterProducts("1", vendor_id);
                break;
            }

            case R.id.most_seller_menu: {
                filterProducts("2", vendor_id);

                break;
            }

        }
        return true;
    }
}

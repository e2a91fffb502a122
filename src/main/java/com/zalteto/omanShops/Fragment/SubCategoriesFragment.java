/*
 * Shows the subcategories of one main category, filled from the home data cached in shared
 * preferences, and lets the user search them through the server. The Category arrives as a
 * Serializable argument, is read in onCreate, and supplies the header title and the category id
 * used for both the local lookup and the search. Local lookup and remote search both write into
 * the one subCategoryDataArrayList the adapter displays, and tapping a row opens that
 * subcategory's products. onResume keeps the basket count in step with the orders stored in
 * preferences.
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.Adapter.SubCategoryAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.Category;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.HomeModel;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.Module.SubCategory;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.FragmentUtil;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.FragmentCategoriesBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCategoriesFragment extends Fragment implements SubCategoryAdapter.onClick {

    /**
     * newInstance writes the Category under ARG_PARAM1 and onCreate reads it back from there.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Category from newInstance; its main category provides the header title, the id for local
     * filtering and the category_id sent with searches.
     */
    private Category category;
    private Activity activity;
    private CustomDialogLoading customDialogLoading ;
    private ApiInterface apiService ;
    private String token ;
    private HomeModel homeModel ;
    private mSharedPreferences sharedPreferences;
    private AlertDialog myDialog;
    private LinearLayoutManager linearLayoutManager ;
    private SubCategoryAdapter subCategoryAdapter ;
    /**
     * List shared with subCategoryAdapter and changed in place, so the adapter sees each update
     * once notifyDataSetChanged is called.
     */
    private ArrayList<SubCategory> subCategoryDataArrayList ;
    private Gson gson ;

    private FragmentCategoriesBinding binding ;




    public SubCategoriesFragment() {
        // Required empty public constructor
    }


    /**
     * putSerializable requires Category to implement Serializable; the object is restored from the
     * Bundle in onCreate.
     */
    public static SubCategoriesFragment newInstance(Category category) {
        SubCategoriesFragment fragment = new SubCategoriesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category = (Category) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCategoriesBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
        // Runs after setUpFragment, which loads homeModel and creates the adapter this lookup
        // fills.
        viewSubCategories(category.getMainCategory().getCategory_id());

    }

    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        sharedPreferences = new mSharedPreferences();
        gson = new Gson();

        // Cached home data; viewSubCategories reads its main category list instead of calling the
        // server.
        homeModel = sharedPreferences.getHomeObject(activity);

        linearLayoutManager = new LinearLayoutManager(activity);
        subCategoryDataArrayList = new ArrayList<>();
        subCategoryAdapter = new SubCategoryAdapter(activity,subCategoryDataArrayList, this);
        binding.subCategoriesRecycle.setLayoutManager(linearLayoutManager);
        binding.subCategoriesRecycle.setAdapter(subCategoryAdapter);

        binding.tvMainCategory.setText(category.getMainCategory().getCategory_name());
    }

    private void setUpAction() {
        // The basket area opens the order steps only when at least one order is stored; unlike the
        // stores screen, no login check is made here.
        binding.clChart.setOnClickListener(v -> {
            if (sharedPreferences.getOrders(activity).size() == 0) {
                Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intt =new Intent(activity, OrderStepsActivity.class);
            startActivity(intt);
        });

        binding.imgCategries.setOnClickListener(view -> {
            // Opens the main categories list in the R.id.home container and adds it to the back
            // stack.
            FragmentUtil.replaceFragmentWithBackStack(activity, new MainCategoriesFragment(), R.id.home, "");

        });

        binding.edSearch.setOnKeyListener((v, keyCode, event) -> {
            // ENTER key-down sends the typed text to searchSubCategoryApi and consumes the event,
            // so key-up does not search again.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                String text = binding.edSearch.getText().toString();
                searchSubCategoryApi(text);
                return true;
            }
            return false;
        });

        binding.imgBack.setOnClickListener(v -> {
            // getFragmentManager returns null when the fragment is not attached, so the pop is
            // skipped then.
            if (getFragmentManager()!=null){
                getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored orders on every resume, so the count includes orders added on
        // screens opened from here.
        binding.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));
    }

    /**
     * Appends the subcategories of each cached main category whose id equals id, without clearing
     * first; it runs once from onViewCreated on a freshly created list. With three cached main
     * categories and only the second matching, only that one's sub list is added.
     */
    private void viewSubCategories(String id) {
        for (int i = 0 ; i < homeModel.getMainCategoryList().size();i++){
            if (id.equals(homeModel.getMainCategoryList().get(i).getMainCategory().getCategory_id())){
                subCategoryDataArrayList.addAll(homeModel.getMainCategoryList().get(i).getMainCategory().getSubCategoryList());
            }
        }
        subCategoryAdapter.notifyDataSetChanged();

    }

    /**
     * Searches within the current main category, sending token, api_data, the text, a fixed filter
     * value of "4" and the category_id from the Category argument.
     */
    private void searchSubCategoryApi(String text) {
        HashMap<String , Object > data =new HashMap<>();
        data.put("token", GlobalMethods.getToken());
        data.put("api_data", "API_DATA_PLACEHOLDER");
        data.put("text" , text);
        data.put("filter" , "4");

        data.put("category_id" , category.getMainCategory().getCategory_id());

        Call<ResultAPIModel<List<SubCategory>>> call = apiService.searchSubCategorysApi(data);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<SubCategory>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<SubCategory>>> call, Response<ResultAPIModel<List<SubCategory>>> response) {

                customDialogLoading.dismiss();
                ResultAPIModel<List<SubCategory>> result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        Log.e("onResponse: ", gson.toJson(result.data));
                        // A true status replaces the locally loaded subcategories with the server
                        // results and empties the search box; the cached list returns only when
                        // the view is created again.
                        subCategoryDataArrayList.clear();
                        subCategoryDataArrayList.addAll(result.data);
                        subCategoryAdapter.notifyDataSetChanged();
                        binding.edSearch.setText("");

                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // If the error body cannot be read or parsed, the shared failure message is
                    // shown.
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
            public void onFailure(Call<ResultAPIModel<List<SubCategory>>> call, Throwable t) {
                // On failure the dialog is dismissed and the shared failure message shown; the
                // list keeps its previous contents.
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
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }


    @Override
    public void onClickItemSubCategory(int pos) {
        // pos indexes the list the adapter currently shows, so after a search it maps into the
        // search results.
        FragmentUtil.replaceFragmentWithBackStack(activity,SubCategoryProductsFragment.newInstance(subCategoryDataArrayList.get(pos).getId()) , R.id.home ,"");
    }

}

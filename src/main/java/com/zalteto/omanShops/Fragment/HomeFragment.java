/*
 * Builds the shop's home screen: an image slider, a category strip, four horizontal product
 * sections, two banners, a cart badge and a search box. On view creation it binds each
 * RecyclerView to an adapter backed by a field list, then renders the home data cached in
 * mSharedPreferences; only a swipe-to-refresh fetches fresh data through Retrofit. Rendering
 * clears and refills those same lists, notifies the existing adapters, and saves the model back.
 * Taps on sliders, banners and products open product details, a category fragment or a browser
 * link, chosen by the item's type. Favorite toggles call the add or remove endpoint and then patch
 * the tapped item in the list selected by a numeric flag.
 */
package com.zalteto.omanShops.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.Activity.SubCategoryProductDetailsActivity;
import com.zalteto.omanShops.Adapter.CategoriesAdapter;
import com.zalteto.omanShops.Adapter.MainSectionAdapter;
import com.zalteto.omanShops.Adapter.MostRatedProductsAdapter;
import com.zalteto.omanShops.Adapter.MostRequestedProductAdapter;
import com.zalteto.omanShops.Adapter.ProductAdapter;
import com.zalteto.omanShops.Adapter.SeenProductsAdapter;
import com.zalteto.omanShops.Adapter.SellerProductsAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.Banner;
import com.zalteto.omanShops.Module.Category;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.HomeModel;
import com.zalteto.omanShops.Module.HomeSliderAdapter;
import com.zalteto.omanShops.Module.ProductHome;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.Module.SeenProducts;
import com.zalteto.omanShops.Module.Slider;
import com.zalteto.omanShops.Module.SummerOffer;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.FragmentUtil;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.FragmentHomeBinding;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;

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
 * The fragment is the click callback for all six adapters and the refresh listener. The favorite
 * callbacks pass a flag that addToFavorites and removeFromFavorites use to choose the list and
 * adapter to update: 0 for seen products, 1 for category offers, 2 for most rated and 3 for most
 * requested.
 */
public class HomeFragment extends Fragment implements ProductAdapter.onClick,
        CategoriesAdapter.onClick,
        SeenProductsAdapter.onClick,
        SwipeRefreshLayout.OnRefreshListener
        , MainSectionAdapter.onClick,
        SellerProductsAdapter.onClick,
        MostRatedProductsAdapter.onClick,
        MostRequestedProductAdapter.onClick{

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private FragmentHomeBinding binding;
    private String mParam1;
    /**
     * Reused holder: setUpFragment assigns a fresh LinearLayoutManager here for the categories
     * strip and again for seen products, because one layout manager can be attached to only one
     * RecyclerView at a time.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Assigned in onAttach, which runs before onViewCreated, so setUpFragment, the listeners and
     * the network callbacks all build adapters, toasts and intents from it.
     */
    private Activity activity;
    /**
     * Slider items rendered by the image slider. Slider clicks and onClickItem both resolve the
     * tapped position against this list.
     */
    private ArrayList<Slider> productArrayList;
    private List<SummerOffer> summerOffer;
    private HomeSliderAdapter sliderAdapter;
    private ProductAdapter productAdapter;

    /**
     * Each holds the first main or end-page banner from the last render. A field is only assigned
     * when its banner list is non-empty, and otherwise the banner view is hidden, so its click
     * listener cannot fire without a value.
     */
    private Banner banner1;
    private Banner banner2;


    MostRatedProductsAdapter mostRatedAdapter;
    MostRequestedProductAdapter mostRequestedAdapter;

    /**
     * Backing lists for the most-rated adapter (section 1) and the most-requested adapter (section
     * 2); favorite flags 2 and 3 patch entries here.
     */
    private List<ProductHome> section1List;
    private List<ProductHome> section2List;


    private List<Category> categoryDataArrayList;
    private CategoriesAdapter categoriesAdapter;
    private SeenProductsAdapter mainSectionAdapter1;
    private SeenProductsAdapter mainSectionAdapter2;
    
    private SeenProductsAdapter seenProductsAdapter;
    /**
     * Holds SeenProducts for the offers section (favorite flag 1), while seenProductsArrayList
     * holds ProductHome items for the seen-products section (flag 0).
     */
    private ArrayList<SeenProducts> categoryOffersArrayList;
    private ArrayList<ProductHome> seenProductsArrayList;
    
    private SellerProductsAdapter categoryOffersAdapter;
    
    private String token;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private Gson gson;

    /**
     * Source of the cached lookup data rendered at start, the stored order list behind the cart
     * badge, and the saveHomeObject store written after each render.
     */
    private mSharedPreferences sharedPreferences;
    private String mParam2;


    /**
     * Arguments go into a Bundle rather than constructor fields so they survive the system
     * recreating the fragment; onCreate reads them back.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * The order matters. setUpFragment must create the lists, adapters and gson before getLookUp
     * renders into them. setUpAction's listeners use sharedPreferences and the banner fields that
     * the render sets.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        getLookUp();
        setUpAction();
    }
    
    
    
    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        sharedPreferences = new mSharedPreferences();
        productArrayList = new ArrayList<>();
        summerOffer = new ArrayList<>();
        categoryDataArrayList = new ArrayList<>();
        // The lists passed to the adapters here are never reassigned. setUpHomeObject only clears
        // and refills them and then calls notifyDataSetChanged on these same adapters.
        categoriesAdapter = new CategoriesAdapter(activity,categoryDataArrayList,this);
        linearLayoutManager = new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false);
        binding.categoriesRecycle.setLayoutManager(linearLayoutManager);
        binding.categoriesRecycle.setAdapter(categoriesAdapter);
        // LinearSnapHelper makes the category strip settle with the nearest item centred after a
        // fling or drag.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.categoriesRecycle);

        // Pulling down calls onRefresh, the only path in this fragment that requests home data
        // from the server.
        binding.swipeToRefresh.setOnRefreshListener(this);


        // Set the color scheme for the SwipeRefreshLayout
        binding.swipeToRefresh.setColorSchemeResources(
                R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark
        );


        seenProductsArrayList = new ArrayList<>();
        seenProductsAdapter = new SeenProductsAdapter(activity,seenProductsArrayList,this);
        linearLayoutManager = new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false);
        binding.seenProductsRecycle.setLayoutManager(linearLayoutManager);
        binding.seenProductsRecycle.setAdapter(seenProductsAdapter);
        
        
        
        categoryOffersArrayList = new ArrayList<>();
        categoryOffersAdapter = new SellerProductsAdapter(activity,categoryOffersArrayList,this,0,"");

        binding.categoryOfferRecycle.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        binding.categoryOfferRecycle.setAdapter(categoryOffersAdapter);


        section1List = new ArrayList<>();
        section2List = new ArrayList<>();
        
        mostRatedAdapter = new MostRatedProductsAdapter(activity,section1List,this);
        binding.mainSection1Recycle.setAdapter(mostRatedAdapter);
        binding.mainSection1Recycle.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));


        mostRequestedAdapter = new MostRequestedProductAdapter(activity,section2List,this);
        binding.mainSection2Recycle.setAdapter(mostRequestedAdapter);
        binding.mainSection2Recycle.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));


        // Used in setUpHomeObject to log the main category list as JSON.
        gson = new Gson();


    }

    @Override
    public void onResume() {
        super.onResume();

        // Recounting on every resume keeps the badge in step with orders changed on other screens,
        // for example after coming back from OrderStepsActivity.
        binding.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));

    }

    private void setUpAction() {

        binding.clChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored order list shows a short toast and stays on this screen;
                // otherwise the order steps activity opens.
                if(sharedPreferences.getOrders(activity).size()==0)
                {
                    Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();

                }else{
                    startActivity(new Intent(activity,OrderStepsActivity.class));
                }


            }
        });



        binding.edSearch.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the ACTION_DOWN of Enter acts, so the matching ACTION_UP does not push a
                // second results fragment. Returning true marks the key as consumed by this
                // listener.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {


                    // The query text is read here, before the next line clears the box, and is
                    // handed to the results fragment pushed onto R.id.home with a back-stack
                    // entry.
                    FragmentUtil.replaceFragmentWithBackStack(activity, HomeSerachResultsFragment.newInstance(binding.edSearch.getText().toString()), R.id.home, "");

                    binding.edSearch.setText("");

                    return true;
                }
                return false;
            }
        });

        binding.banner1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The banner type picks the target. "product" opens the detail activity with
                // type_val as product_id, "category" pushes SubCategoryProductsFragment with
                // type_val, and "link" opens type_val as a URI with ACTION_VIEW. Any other type
                // does nothing.
                switch(banner1.getType())
                {
                    case "product":
                        Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
                        intent.putExtra("product_id", banner1.getType_val());
                        startActivity(intent);
                        break;
                    case "category":
                        FragmentUtil.replaceFragmentWithBackStack(activity, SubCategoryProductsFragment.newInstance(banner1.getType_val()), R.id.home, "");

                        break;
                    case "link":
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner1.getType_val())));

                        break;
                }

            }
        });

        binding.banner2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same dispatch as the first banner, driven by the end-page banner stored in
                // banner2.
                switch(banner2.getType())
                {
                    case "product":
                        Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
                        intent.putExtra("product_id", banner2.getType_val());
                        startActivity(intent);
                        break;
                    case "category":
                        FragmentUtil.replaceFragmentWithBackStack(activity, SubCategoryProductsFragment.newInstance(banner2.getType_val()), R.id.home, "");

                        break;
                    case "link":
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner2.getType_val())));

                        break;

                }

            }
        });

        // Both shortcut icons push a fragment onto R.id.home with a back-stack entry, so Back
        // returns to this screen.
        binding.imgShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentUtil.replaceFragmentWithBackStack(activity, new StoresFragment(), R.id.home, "");

            }
        });
        binding.imgCategories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentUtil.replaceFragmentWithBackStack(activity, new MainCategoriesFragment(), R.id.home, "");

            }
        });

    }


    public void autoScrollForCategories() {

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            int count = 0;

            @Override
            public void run() {
                if(count == mainSectionAdapter1.getItemCount())
                {
                    count = 0;
                }
                if(count < mainSectionAdapter1.getItemCount())

                {
                    binding.mainSection1Recycle.smoothScrollToPosition(++count);

                    handler.postDelayed(this, 4500);
                }

            }
        }, 4500);
    }


    public void autoScrollForProducts() {

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            int count = 0;

            @Override
            public void run() {
                if(count == mainSectionAdapter2.getItemCount())
                {
                    count = 0;
                }
                if(count < mainSectionAdapter2.getItemCount())

                {
                    binding.mainSection2Recycle.smoothScrollToPosition(++count);

                    handler.postDelayed(this, 4500);
                }
            }
        }, 4500);
    }


    /**
     * Builds a new HomeSliderAdapter on every render and replaces the slider's adapter.
     * Auto-cycling starts right away, with the worm indicator and simple transform.
     */
    private void addSlides(ArrayList<Slider> sliderList) {
        Log.e("addSlides: ", "" + sliderList.size());
        sliderAdapter = new HomeSliderAdapter(activity, sliderList, new HomeSliderAdapter.onClick() {
            @Override
            public void onClickSlider(int pos) {

                // The tapped position indexes productArrayList. setUpHomeObject passes that same
                // list in as sliderList, so both refer to the same items.
                Slider slider =productArrayList.get(pos);

                switch(slider.getType())
                {
                    case "product":
                    Log.e("onClickItem: ", slider.getType_val());
                    Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
                    intent.putExtra("product_id", slider.getType_val());
                    startActivity(intent);

                    break;
                    case "category":
                        FragmentUtil.replaceFragmentWithBackStack(activity, SubCategoryProductsFragment.newInstance(slider.getType_val()), R.id.home, "");

                        break;
                    case "link":
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(slider.getType_val()));
                        startActivity(browserIntent);
                        break;

                }

            }
        });
        binding.imageSlider.setSliderAdapter(sliderAdapter);
        binding.imageSlider.startAutoCycle();
        binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM); //set indicator animation by using IndicatorAnimationType.

        binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);

    }


    /**
     * Renders from the cached lookup data with no network call. The chained getters expect the
     * cache to already hold a home page lookup that carries a home model.
     */
    private void getLookUp() {

        HomeModel homeModel = sharedPreferences.getLookUpData(activity).
                getHomePageLookUp()
                .getHomeModel();

        setUpHomeObject(homeModel);
    }

    /**
     * Fetches fresh home data; here it runs only from onRefresh. When status is true, the result
     * is first written into the cached lookup object and then rendered. The refresh spinner is
     * stopped at the start of onResponse whatever the outcome, and in onFailure.
     */
    private void viewHomePageData()
    {
        Map<String,Object> input = new HashMap<>();
        input.put("token",GlobalMethods.getToken());
        input.put("api_data","YOUR_API_DATA_KEY");
        Call<ResultAPIModel<HomeModel>> call = apiService.homePage(input);
        call.enqueue(new Callback<ResultAPIModel<HomeModel>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<HomeModel>> call, Response<ResultAPIModel<HomeModel>> emp) {
                binding.swipeToRefresh.setRefreshing(false);

                // Retrofit gives a null body for non-2xx replies, so resultAPIModel is only read
                // inside the isSuccessful branch.
                ResultAPIModel<HomeModel> resultAPIModel = emp.body();

                if(emp.isSuccessful()) {

                    if(resultAPIModel.status)
                    {
                        // The fresh model replaces the one inside the cached lookup object, so a
                        // later getLookUp in this session renders it. setUpHomeObject then also
                        // persists it through saveHomeObject.
                        sharedPreferences.getLookUpData(activity).
                                getHomePageLookUp().setHomeModel(resultAPIModel.data);

                        HomeModel homeModel = resultAPIModel.data;

                        setUpHomeObject(homeModel);
                    }else{
                        Log.d("onResponse: ",resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }

                }else {
                    // A non-2xx reply is parsed from its body as ErrorModel JSON. Any exception
                    // while reading or parsing is caught and shows the shared failure message.
                    try {
                        String error = emp.errorBody().string();
                        Log.d("onResponse: ",error);
                        ErrorModel errorModel = new Gson().fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());

                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();

                        String message = errorModel.message;

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResultAPIModel<HomeModel>> call, Throwable t) {
                binding.swipeToRefresh.setRefreshing(false);
                t.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if(t instanceof UnknownHostException)
                {

                }
                else if(t instanceof NoRouteToHostException)
                {

                }
            }
        });
    }

    /**
     * The url argument is only logged. pos and flag identify the item to mark as a favorite, and
     * the list is changed only after the server returns status true. The loading dialog is shown
     * before the call and dismissed first in both callbacks.
     */
    private void addToFavorites(String id,String url,int pos,int flag)
    {

        Log.e("addToFavorites: ", id + " " + url);
        Map<String,Object> input = new HashMap<>();
        input.put("token",GlobalMethods.getToken());
        input.put("api_data","YOUR_API_DATA_KEY");
        input.put("product_id",id);
        Call<ResultAPIModel> call = apiService.addToFavorites(input);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> emp) {
                customDialogLoading.dismiss();
                ResultAPIModel<Object> resultAPIModel = emp.body();

                if(emp.isSuccessful()) {

                    if(resultAPIModel.status)
                    {
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                        // Example: tapping the heart on the third most-rated card gives pos 2 and
                        // flag 2, so section1List.get(2) gets favorite value 1 and
                        // mostRatedAdapter redraws. pos is resolved against the list as it stands
                        // when the response arrives.
                        switch(flag)
                        {
                            case 0:
                                seenProductsArrayList.get(pos).setIsFavorite(1);
                                seenProductsAdapter.notifyDataSetChanged();
                                break;

                            case 1:
                                categoryOffersArrayList.get(pos).setIsFavorite(1);

                                categoryOffersAdapter.notifyDataSetChanged();
                                break;

                            case 2:
                                section1List.get(pos).setIsFavorite(1);
                                mostRatedAdapter.notifyDataSetChanged();
                                break;
                            case 3:
                                section2List.get(pos).setIsFavorite(1);

                                mostRequestedAdapter.notifyDataSetChanged();
                                break;
                        }


                    }else{
                        Log.d("onResponse: ",resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }

                }else {
                    try {
                        String error = emp.errorBody().string();
                        Log.d("onResponse: ",error);
                        ErrorModel errorModel = new Gson().fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());

                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();

                        String message = errorModel.message;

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
                if(t instanceof UnknownHostException)
                {

                }
                else if(t instanceof NoRouteToHostException)
                {

                }
            }
        });
    }

    /**
     * Reached only through the yes button of showWarningDialog. It uses the same flag-to-list
     * mapping and loading-dialog handling as addToFavorites, but sets the favorite value to 0.
     */
    private void removeFromFavorites(String id,String url,int pos,int flag)
    {
        Map<String,Object> input = new HashMap<>();
        input.put("token",GlobalMethods.getToken());
        input.put("api_data","YOUR_API_DATA_KEY");
        input.put("product_id",id);
        Call<ResultAPIModel> call = apiService.removeFromFavorites(input);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> emp) {
                customDialogLoading.dismiss();
               ResultAPIModel<Object> resultAPIModel =  emp.body();

                if(emp.isSuccessful()) {

                    if(resultAPIModel.status)
                    {
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                        switch(flag)
                        {
                            case 0:
                                seenProductsArrayList.get(pos).setIsFavorite(0);
                                seenProductsAdapter.notifyDataSetChanged();
                                break;

                            case 1:
                                categoryOffersArrayList.get(pos).setIsFavorite(0);

                                categoryOffersAdapter.notifyDataSetChanged();
                                break;

                            case 2:
                                section1List.get(pos).setIsFavorite(0);
                                mostRatedAdapter.notifyDataSetChanged();
                                break;
                            case 3:
                                section2List.get(pos).setIsFavorite(0);

                                mostRequestedAdapter.notifyDataSetChanged();
                                break;
                        }
                    }else{
                        Log.d("onResponse: ",resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }

                }else {
                    try {
                        String error = emp.errorBody().string();
                        Log.d("onResponse: ",error);
                        ErrorModel errorModel = new Gson().fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());

                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();

                        String message = errorModel.message;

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
                if(t instanceof UnknownHostException)
                {

                }
                else if(t instanceof NoRouteToHostException)
                {

                }
            }
        });
    }


    /**
     * The button lambdas read this field when clicked, not when they are created. create() assigns
     * it before show(), so it is set by the time a button can be pressed, and each call replaces
     * it with the newest dialog.
     */
    private AlertDialog myDialog;

    /**
     * Confirmation shown before removing a favorite. Yes forwards id, url, pos and flag unchanged
     * to removeFromFavorites; no only closes the dialog. Touching outside also closes it because
     * it is cancelable.
     */
    public void showWarningDialog(String warningMessage,
                                  String id,
                                  String url,
                                  int pos,
                                  int flag) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.dialog_warning, null);
        TextView tv_title = dialogView
                .findViewById(R.id.tv_title);

        TextView btn_yes = dialogView
                .findViewById(R.id.btn_yes);
        TextView btn_no = dialogView
                .findViewById(R.id.btn_no);

        tv_title.setText(warningMessage);

        // The removal request is started before the dialog closes. It then runs on its own under
        // the loading dialog.
        btn_yes.setOnClickListener(v -> {
            removeFromFavorites(
                    id,
                    url,
                    pos,flag
            );

            myDialog.dismiss();
        });
        btn_no.setOnClickListener(v -> myDialog.dismiss());
        dialogBuilder.setView(dialogView);
        myDialog = dialogBuilder.create();
        myDialog.setCancelable(true);
        // The ColorDrawable is transparent, so only the dialog_warning layout's own
        // background shows.
        myDialog.getWindow()
                .setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));

        myDialog.show();
    }

    /**
     * All six lists are cleared first, so rendering the cache and then a refresh shows each item
     * once instead of twice. The lists are then refilled from the model and their adapters
     * notified.
     */
    private void setUpHomeObject(HomeModel homeModel) {
        productArrayList.clear();
        categoryDataArrayList.clear();
        seenProductsArrayList.clear();
        categoryOffersArrayList.clear();

        section1List.clear();
        section2List.clear();

        productArrayList.addAll(homeModel.getSliderList());
        addSlides(productArrayList);

        Log.e("onResponse: ", gson.toJson(homeModel.getMainCategoryList()));

        categoryDataArrayList.addAll(homeModel.getMainCategoryList());
        categoriesAdapter.notifyDataSetChanged();


        // The seen-products section takes its title and items from the first entry of
        // getProductHomeList. An empty outer list hides the section.
        if(homeModel.getProductHomeList().size()==0)
        {
            binding.seenProductSection.setVisibility(View.GONE);
        }else{
            binding.tvSeenProducts.setText(homeModel.getProductHomeList().get(0).getTitle());

            seenProductsArrayList.addAll(
                    homeModel.getProductHomeList().get(0).getSeenProductsList()
            );

            seenProductsAdapter.notifyDataSetChanged();

        }



        // The offers section and both main sections read element 0 with no size check, so the
        // model must carry at least one entry in each of those lists. Only an empty inner product
        // list hides the matching section.
        if(homeModel.getOffers_section().get(0).getSeenProductsList().size()==0)
        {
            binding.mainOfferSection.setVisibility(View.GONE);
        }else{

            binding.tvOffers.setText(homeModel.getOffers_section().get(0).getTitle());

            categoryOffersArrayList.addAll(
                    homeModel.getOffers_section().get(0).getSeenProductsList()
            );
            categoryOffersAdapter.notifyDataSetChanged();


        }


        // Section 1 fills tvMainSection1 and section1List, which feeds mostRatedAdapter and
        // favorite flag 2.
        if(homeModel.getMainSection1Object().get(0).getSeenProductsList().size()==0)
        {
            binding.mainSection1.setVisibility(View.GONE);
        }else{

            binding.tvMainSection1.setText(homeModel.getMainSection1Object().get(0).getTitle());

            section1List.addAll(
                    homeModel.getMainSection1Object().get(0).getSeenProductsList()
            );

            mostRatedAdapter.notifyDataSetChanged();
        }

        
        
        // Section 2 fills tvMainSection2 and section2List, which feeds mostRequestedAdapter and
        // favorite flag 3.
        if(homeModel.getMainSection2Object().get(0).getSeenProductsList().size()==0)
        {
            binding.mainSection2.setVisibility(View.GONE);
        }else{

            binding.tvMainSection2.setText(homeModel.getMainSection2Object().get(0).getTitle());

            section2List.addAll(
                    homeModel.getMainSection2Object().get(0).getSeenProductsList()
            );
            mostRequestedAdapter.notifyDataSetChanged();
        }

        GlobalMethods.getPlaceHolder(activity).start();
       




        // Only the first banner of each list is loaded with Glide and kept for click handling.
        if(homeModel.getMain_banner().size()==0)
        {
            binding.banner1.setVisibility(View.GONE);
        }else{
            banner1 =homeModel.getMain_banner().get(0)  ;
            Glide.with(activity).load(homeModel.getMain_banner().get(0).getPhoto())
                    .into(binding.banner1);

        }


        if(homeModel.getEndPage_banner().size()==0)
        {
            binding.banner2.setVisibility(View.GONE);
        }else{
            banner2 =homeModel.getEndPage_banner().get(0)  ;

            Glide.with(activity).load(homeModel.getEndPage_banner().get(0).getPhoto())
                    .into(binding.banner2);
        }

        // Persists the model just rendered through mSharedPreferences.
        sharedPreferences.saveHomeObject(activity,homeModel);


    }


    /**
     * Returns true when either price string has any text; only two empty strings give false.
     */
    private boolean checkInput(String fristPrice,
                               String finalPrice)
    {

        return !fristPrice.isEmpty() || !finalPrice.isEmpty();

    }



    /**
     * If the context is not an Activity, activity keeps its previous value, which is null on a
     * first attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /**
     * ProductAdapter callback. The position is looked up in the slider list and dispatched by type
     * in the same way as slider taps.
     */
    @Override
    public void onClickItem(int pos) {

        Slider slider =productArrayList.get(pos);

        switch(slider.getType())
        {
            case "product":
                Log.e("onClickItem: ", slider.getType_val());
                Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
                intent.putExtra("product_id", slider.getType_val());
                startActivity(intent);

                break;
            case "category":
                FragmentUtil.replaceFragmentWithBackStack(activity, SubCategoryProductsFragment.newInstance(slider.getType_val()), R.id.home, "");

                break;
            case "link":
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(slider.getType_val()));
                startActivity(browserIntent);
                break;

        }
    }

    /**
     * The whole Category object at the tapped position is handed to SubCategoriesFragment, which
     * is pushed with a back-stack entry.
     */
    @Override
    public void onClickItemCategory(int pos) {
        Category category = categoryDataArrayList.get(pos);
        FragmentUtil.replaceFragmentWithBackStack(activity, SubCategoriesFragment.newInstance(category), R.id.home, "");


    }



    /**
     * The string from the adapter goes in as the product_id extra, the same key used by every
     * other product opening in this fragment.
     */
    @Override
    public void onClickProductItem(String productUrl) {
        Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
        intent.putExtra("product_id", productUrl);
        Log.e("onClickProductItem: ", productUrl);
        startActivity(intent);

    }

    /**
     * Nothing happens unless GlobalMethods.checkLogin passes. A non-favorite is added at once; a
     * favorite asks for confirmation before removal. pro.getType() fills the url argument, which
     * is only logged on the add path. Flag 0 targets seenProductsArrayList.
     */
    @Override
    public void onClickFavoriteItem(ProductHome pro, int pos) {
        if(GlobalMethods.checkLogin(activity)) {

            if (pro.getIsFavorite() == 0) {
                addToFavorites(pro.getId(), pro.getType(),pos,0);
            } else {

                showWarningDialog(
                        getString(R.string.are_you_sure_delete),

                        pro.getId(),
                        pro.getType(),
                        pos, 0
                );

            }

        }
    }

    /**
     * Starts the server fetch; viewHomePageData stops the spinner in both its callbacks.
     */
    @Override
    public void onRefresh() {
        viewHomePageData();
    }

    /**
     * The section's url string is passed straight to SubCategoryProductsFragment.
     */
    @Override
    public void onClickItemSection(String url) {
        FragmentUtil.replaceFragmentWithBackStack(activity, SubCategoryProductsFragment.newInstance(url), R.id.home, "");

    }

    /**
     * The url argument is not used. The product id comes from the offers list entry at pos.
     */
    @Override
    public void onClickOfferItem(String url, int pos) {
        SeenProducts pr = categoryOffersArrayList.get(pos);
        Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
        intent.putExtra("product_id",pr.getId() );
        startActivity(intent);
    }

    /**
     * The item is read again from categoryOffersArrayList by pos, and that entry is used in place
     * of the pro argument for the favorite check and the request. Flag 1 targets that list.
     */
    @Override
    public void onClickFavItem(SeenProducts pro, int pos, String url) {
        if(GlobalMethods.checkLogin(activity)) {
            SeenProducts pr = categoryOffersArrayList.get(pos);

            if (pr.getIsFavorite() == 0) {
                addToFavorites(pr.getId(), pr.getType(),pos,1);
            } else {
                showWarningDialog(
                        getString(R.string.are_you_sure_delete),

                        pr.getId(),
                        pr.getType(),
                        pos, 1
                );
            }
        }
    }

    @Override
    public void onClickMostRatedProductItem(String productUrl) {
        Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
        intent.putExtra("product_id", productUrl);
        Log.e("onClickProductItem: ", productUrl);
        startActivity(intent);

    }

    /**
     * Same favorite flow as onClickFavoriteItem, with flag 2 so the result updates section1List.
     */
    @Override
    public void onClickMostRatedFavoriteItem(ProductHome pro, int pos) {
        if(GlobalMethods.checkLogin(activity)) {

            if (pro.getIsFavorite() == 0) {
                addToFavorites(pro.getId(), pro.getType(),pos,2);
            } else {

                showWarningDialog(
                        getString(R.string.are_you_sure_delete),

                        pro.getId(),
                        pro.getType(),
                        pos, 2
                );

            }

        }
    }

    @Override
    public void onClickMostRequestedProductItem(String productUrl) {
        Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
        intent.putExtra("product_id", productUrl);
        Log.e("onClickProductItem: ", productUrl);
        startActivity(intent);
    }

    /**
     * Same favorite flow, with flag 3 so the result updates section2List.
     */
    @Override
    public void onClickMostRequestedFavoriteItem(ProductHome pro, int pos) {
        if(GlobalMethods.checkLogin(activity)) {

            if (pro.getIsFavorite() == 0) {
                addToFavorites(pro.getId(), pro.getType(),pos,3);
            } else {

                showWarningDialog(
                        getString(R.string.are_you_sure_delete),

                        pro.getId(),
                        pro.getType(),
                        pos, 3
                );


            }

        }
    }
}

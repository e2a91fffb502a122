/*
 * Shows the signed-in user's orders in two tabs, current and archived, under a toolbar with
 * basket, back, shop and search actions. onAttach keeps the host activity. onCreate may hand off
 * at once to TrackOrderFragment. onViewCreated builds the API client, the loading dialog and empty
 * lists, wires the toolbar, then loads all orders. The response is split by status into
 * currentOrdersList and archivedOrdersList, which ScreenSlidePagerAdapter reads when it creates
 * each tab's page. A search typed in the toolbar goes out as a MessageEvent on the default
 * EventBus; while started, this fragment receives it and refills the same two lists from the
 * search endpoint.
 */
package com.zalteto.omanShops.Fragment.Tabs;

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
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Activity.MainActivity;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Fragment.HomeFragment;
import com.zalteto.omanShops.Fragment.StoresFragment;
import com.zalteto.omanShops.Fragment.TrackOrderFragment;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.MessageEvent;
import com.zalteto.omanShops.Module.Order;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.FragmentUtil;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.FragmentOrdersBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdersFragment extends Fragment {

    private FragmentOrdersBinding binding;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Number of pager pages; createFragment has cases for positions 0 and 1 only, so raising this
     * also needs a new case there.
     */
    private static final int NUM_PAGES = 2;
    private String order_num;
    private String mParam2;
    /**
     * Orders for the first tab, rebuilt by each load or search and handed to CurrentOrdersFragment
     * when page 0 is created.
     */
    private ArrayList<Order> currentOrdersList;
    /**
     * Orders for the second tab, every status other than the three current ones, handed to
     * ArchivedOrdersFragment when page 1 is created.
     */
    private ArrayList<Order> archivedOrdersList;
    /**
     * Created after the first successful load; searchOrdersApi sets this same instance on the
     * pager again.
     */
    private ScreenSlidePagerAdapter pagerAdapter;
    private Map<String, Object> params;
    private mSharedPreferences sharedPreferences;
    private CustomDialogLoading customDialogLoading;
    /**
     * Host activity from onAttach; used as the Context for toasts, the loading dialog, the
     * preferences reads and every fragment transaction here.
     */
    private Activity activity;
    private Gson gson;
    private ApiInterface apiService;

    public OrdersFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the order number under ARG_PARAM1. A fragment built here always has arguments, so
     * its first onCreate sends it straight on to TrackOrderFragment.
     */
    public static OrdersFragment newInstance(String order_num) {
        OrdersFragment fragment = new OrdersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, order_num);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            order_num = getArguments().getString(ARG_PARAM1);
            Log.e("getArguments", "getArguments: " );
            // This runs before any view exists. activity is already set because onAttach precedes
            // onCreate. The replacement goes on the back stack, so back returns to this fragment;
            // when the activity is recreated, the restored back stack already holds it.
            if (savedInstanceState == null)
                FragmentUtil.replaceFragmentWithBackStack(activity, TrackOrderFragment.newInstance(order_num), R.id.home, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = FragmentOrdersBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setUpFragment creates apiService, customDialogLoading and the empty lists
        // that viewOrdersUser and the click handlers rely on.
        setUpFragment();
        setUpAction();

        // Runs on every view creation, so coming back to this fragment from the back stack reloads
        // the orders into freshly emptied lists.
        viewOrdersUser();

    }

    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading=new CustomDialogLoading(activity);
        archivedOrdersList = new ArrayList<>();
        currentOrdersList = new ArrayList<>();

        sharedPreferences=new mSharedPreferences();
        // The badge is the number of orders kept in the local basket store, read once here;
        // nothing in this class updates it until the view is rebuilt.
        binding.tool.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));

        gson=new Gson();
    }

    private void setUpAction() {
        binding.tool.imgBasket.setOnClickListener(view -> {
            // The store is read again on each tap rather than trusting the badge, so an emptied
            // basket gives a toast instead of opening OrderStepsActivity.
            if (sharedPreferences.getOrders(activity).size()==0){
                Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
            }else {

                startActivity(new Intent(activity, OrderStepsActivity.class));
            }
        });
        binding.tool.imgBack.setOnClickListener(view -> {
            // Plain replace with no back stack entry, then the bottom navigation is moved to Home
            // to match the shown fragment.
            FragmentUtil.replaceFragment(activity, new HomeFragment(), R.id.home);
            MainActivity.changeNavFocusForHome();
        });
        binding.tool.edSearch.setOnKeyListener((view, i, keyEvent) -> {
            // Only the key-down of Enter posts the search; returning true consumes it so the field
            // does not also act on Enter, while other keys return false and type normally.
            // Example: typing "12" then Enter posts MessageEvent("12"), which onMessageEvent turns
            // into searchOrdersApi("12").
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER) {
                EventBus.getDefault().post(new MessageEvent(binding.tool.edSearch.getText().toString()));
                return true;
            }
            return false;
        });
        binding.tool.imgShop.setOnClickListener(view -> {
            // Goes on the back stack, so back returns here and onViewCreated reloads the orders.
            FragmentUtil.replaceFragmentWithBackStack(activity, new StoresFragment(), R.id.home, "");

        });


    }

    private void viewOrdersUser() {
        params=new HashMap<>();
        params.put("token",GlobalMethods.getToken());
        params.put("api_data","YOUR_API_DATA_KEY");
        Call<ResultAPIModel<List<Order>>> call=apiService.viewOrdersUser(params);
        // Shown before the call is queued; each callback dismisses it as its first step, before
        // any early return.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Order>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Order>>> call, Response<ResultAPIModel<List<Order>>> response) {
                customDialogLoading.dismiss();
                // An answer that lands after this fragment left its activity (recreated while loading) has no pager
                // to fill, and the pager adapter needs the fragment's host.
                if (!isAdded()) return;
                ResultAPIModel resultAPIModel=response.body();
                if (response.isSuccessful()) {
                    // A false status means the server answered with a message to show instead of
                    // orders.
                    if (resultAPIModel.status) {
                        Log.e("onResponse: ",""+((List<Order>)resultAPIModel.data).size() );
                        // statuses 0, 1 and 2 are current orders, everything else is archived
                        for (int i=0;i<((List<Order>)resultAPIModel.data).size();i++){
                            if (((List<Order>)resultAPIModel.data).get(i).getStatus().equals("0")||
                                    ((List<Order>)resultAPIModel.data).get(i).getStatus().equals("1")||
                            ((List<Order>)resultAPIModel.data).get(i).getStatus().equals("2")){
                                currentOrdersList.add(((List<Order>)resultAPIModel.data).get(i));
                            }else {
                                archivedOrdersList.add(((List<Order>)resultAPIModel.data).get(i));
                            }
                        }
                        // Created only after both lists are filled, so pages built from it start
                        // with the loaded orders.
                        pagerAdapter = new ScreenSlidePagerAdapter(OrdersFragment.this);
                        binding.viewPager.setAdapter(pagerAdapter);
                        // Swiping is off, so only tapping a tab changes the page.
                        binding.viewPager.setUserInputEnabled(false);


                        // The mediator makes one tab per adapter page and keeps tab selection and
                        // pager position in step; labels follow the page order of createFragment,
                        // 0 for current and 1 for archived.
                        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
                            switch (position) {
                                case 0:
                                    tab.setText("الطلبات الحالية");
                                    break;
                                case 1:
                                    tab.setText("الطلبات المؤرشفة");
                                    break;
                            }
                        }).attach();

                    } else {
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                }else {
                    try {
                        // Error bodies are parsed as ErrorModel and its "msg" is shown. Any
                        // failure reading or parsing is caught and shows the shared failure
                        // message.
                        String json = response.errorBody().string();
                        Log.d("onResponse: ",json);
                        Gson gson = new Gson();
                        TypeToken<ErrorModel> type = new TypeToken<ErrorModel>() {};
                        ErrorModel errorResponse = gson.fromJson(json, type.getType());
                        Toast.makeText(activity, errorResponse.message, Toast.LENGTH_SHORT).show();
                        String message = errorResponse.message;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<Order>>> call, Throwable t) {
                // Closes the dialog and says so when the request never got a response.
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

    private void searchOrdersApi(String key){
        HashMap<String,Object> params=new HashMap<>();
        params.put("token",GlobalMethods.getToken());
        params.put("api_data","YOUR_API_DATA_KEY");
        // key is the raw text from the toolbar search box, sent with the user token and a fixed
        // filter value.
        params.put("text",key);
        params.put("filter","9");
        Call<ResultAPIModel<List<Order>>> call=apiService.searchOrdersApi(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Order>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Order>>> call, Response<ResultAPIModel<List<Order>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel resultAPIModel=response.body();
                if (response.isSuccessful()) {
                    if (resultAPIModel.status) {
                        Log.e("onResponse: ",gson.toJson(resultAPIModel.data) );
                        // Unlike the first load, both lists still hold earlier results, so they
                        // are emptied before the refill; the same list objects are reused.
                        currentOrdersList.clear();
                        archivedOrdersList.clear();
                        for (int i=0;i<((List<Order>)resultAPIModel.data).size();i++){
                            if (((List<Order>)resultAPIModel.data).get(i).getStatus().equals("0")||
                                    ((List<Order>)resultAPIModel.data).get(i).getStatus().equals("1")||
                                    ((List<Order>)resultAPIModel.data).get(i).getStatus().equals("2")){
                                currentOrdersList.add(((List<Order>)resultAPIModel.data).get(i));
                            }else {
                                archivedOrdersList.add(((List<Order>)resultAPIModel.data).get(i));
                            }
                        }

                        // Sets pagerAdapter on the pager again; its pages read the lists only when
                        // createFragment runs.
                        binding.viewPager.setAdapter(pagerAdapter);
                        // Keeps the pager on the tab that was selected before the adapter was set
                        // again, jumping there without animation.
                        binding.viewPager.setCurrentItem(binding.tabLayout.getSelectedTabPosition(), false);
                        // The search box is cleared only after a successful search; on any failure
                        // the typed text stays for another try.
                        binding.tool.edSearch.setText("");
                    } else {
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // Same error-body handling as in viewOrdersUser: parse as ErrorModel and show
                    // its message, or the shared failure text if that fails.
                    try {
                        String json = response.errorBody().string();
                        Log.d("onResponse: ",json);
                        Gson gson = new Gson();
                        TypeToken<ErrorModel> type = new TypeToken<ErrorModel>() {};
                        ErrorModel errorResponse = gson.fromJson(json, type.getType());
                        Toast.makeText(activity, errorResponse.message, Toast.LENGTH_SHORT).show();
                        String message = errorResponse.message;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<Order>>> call, Throwable t) {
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
     * Delivered on the main thread, which the dialog and view updates in searchOrdersApi need;
     * events only arrive between onStart and onStop, while this fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        searchOrdersApi(event.getText());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the fragment is started, so toolbar searches reach it
        // while it is visible; each register here is paired with the unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is set only when the context is an Activity.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /**
     * Builds the two tab pages from the fragment's lists; the Fragment constructor ties the page
     * fragments to this fragment's child FragmentManager and lifecycle.
     */
    private class ScreenSlidePagerAdapter extends FragmentStateAdapter {

        public ScreenSlidePagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            // Return a NEW fragment instance in createFragment(int)
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = CurrentOrdersFragment.newInstance(currentOrdersList,null);
                    break;
                case 1:
                    fragment = ArchivedOrdersFragment.newInstance(archivedOrdersList);
                    break;
            }
            return fragment;

        }

        @Override
        public int getItemCount() {
            return NUM_PAGES;
        }
    }
}

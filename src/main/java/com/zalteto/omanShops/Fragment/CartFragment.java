/*
 * Shows the cart saved in mSharedPreferences as a RecyclerView list and keeps the summed total in
 * tvTotal current. setUpFragment loads the cart and any stored OrderForApi, and hands the
 * cartArrayList object itself to CartItemsAdapter, so the adapter's increment, decrement and
 * delete callbacks recompute the total from that same list. A delete goes through a confirmation
 * dialog and then saves the shortened cart. When the cart becomes empty, the stored order and
 * several Hawk keys are cleared and the host activity finishes. While the fragment is started, an
 * EventBus MessageEvent with flag 0 turns the cart into AddOrder lines, sums the item weights and
 * saves the cart, total, order object and weight.
 */
package com.zalteto.omanShops.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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
import com.zalteto.omanShops.Adapter.CartItemsAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.AddOrder;
import com.zalteto.omanShops.Module.CartModel;
import com.zalteto.omanShops.Module.MessageEvent;
import com.zalteto.omanShops.Module.OrderForApi;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.databinding.FragmentCartBinding;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartFragment extends Fragment implements CartItemsAdapter.onClick {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private FragmentCartBinding binding;
    private Activity activity;
    private mSharedPreferences sharedPreferences;
    private CartItemsAdapter cartItemsAdapter;
    private List<CartModel> cartArrayList, unRepeatcartArrayList, repeatcartArrayList;
    private Gson gson;
    private int total_amount;
    private AlertDialog myDialog;
    private List<AddOrder> addOrderList;
    private OrderForApi orderForApi;

    public CartFragment() {
        // Required empty public constructor
    }


    /**
     * Puts the two strings into the fragment arguments, where onCreate reads them back into
     * mParam1 and mParam2.
     */
    public static CartFragment newInstance(String param1, String param2) {
        CartFragment fragment = new CartFragment();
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
        binding = FragmentCartBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
    }

    /**
     * Runs from onViewCreated, after onAttach has set activity, which every mSharedPreferences
     * read here is given.
     */
    private void setUpFragment() {
        sharedPreferences = new mSharedPreferences();
        gson = new Gson();
        unRepeatcartArrayList = new ArrayList<>();
        repeatcartArrayList = new ArrayList<>();
        cartArrayList = sharedPreferences.getOrders(activity);
        binding.tvCurrency.setText(sharedPreferences.getLookUpData(activity).getCurrency().getValue());
        addOrderList = new ArrayList<>();
        // The adapter is given the cartArrayList object itself, and the total loops here and in
        // the adapter callbacks all read that one object.
        cartItemsAdapter = new CartItemsAdapter(activity, cartArrayList, 0, this);
        binding.cartItemsRecycle.setLayoutManager(new LinearLayoutManager(activity));
        binding.cartItemsRecycle.setAdapter(cartItemsAdapter);
        double totalPrice = 0;
        // Sums each item's getTotal, so items of 2.5 and 3.0 give 5.5, shown as "5.50". An empty
        // cart shows "0.00".
        for (int i = 0; i < cartArrayList.size(); i++) {
            totalPrice += cartArrayList.get(i).getTotal();
        }
        // Locale.US keeps '.' as the decimal separator, which onMessageEvent relies on when it
        // parses this text back with Float.parseFloat.
        binding.tvTotal.setText(String.format(Locale.US, "%.2f", totalPrice));
        // Reuses a previously saved order object so that its fields carry over, and starts a fresh
        // OrderForApi only when none is stored.
        if (sharedPreferences.getOrderObject(activity) != null) {
            orderForApi = sharedPreferences.getOrderObject(activity);

        } else {
            orderForApi = new OrderForApi();
        }

    }

    /**
     * Delivered on the main thread, and only while the fragment is registered between onStart and
     * onStop. Any flag other than 0 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Gson gson = new Gson();
        if (event.getFlag() == 0) {
            float weightSum = 0;
            // The list is cleared first so that a repeated event rebuilds the cart lines instead
            // of appending duplicates to them.
            addOrderList.clear();
            for (int i = 0; i < cartArrayList.size(); i++) {
                addOrderList.add(new AddOrder(cartArrayList.get(i).getName(), cartArrayList.get(i).getProduct_id(),
                        cartArrayList.get(i).getPrice(), cartArrayList.get(i).getQuantity(), cartArrayList.get(i).getOption(),
                        cartArrayList.get(i).getTotal()));
                // Weights are stored as strings, and each one must parse as a float. A weight that
                // doesn't parse makes Float.parseFloat throw before anything below is saved.
                weightSum += Float.parseFloat(cartArrayList.get(i).getWeight());
            }
            orderForApi.setCart(addOrderList);
            Log.e("fmvlf;dmbfld;kbm", gson.toJson(orderForApi));
            sharedPreferences.saveOrder(activity, cartArrayList);
            // The saved total is taken from the displayed text rather than from a fresh sum, so it
            // matches the last recompute; for example, "5.50" saves 5.5f.
            sharedPreferences.setTotalPrice(activity, Float.parseFloat(binding.tvTotal.getText().toString()));
            sharedPreferences.saveOrderObject(activity, orderForApi);
            Hawk.put("weightSum", weightSum);
        }
    }

    private void setUpAction() {

    }

    /**
     * Builds the confirmation dialog from dialog_warning. The position is used only if the user
     * taps yes.
     */
    public void showWarningDialog(String title, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.dialog_warning, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView btnYes = dialogView.findViewById(R.id.btn_yes);
        TextView btnNo = dialogView.findViewById(R.id.btn_no);
        tvTitle.setText(title);
        // The button lambdas reach the dialog through the myDialog field, which create() assigns
        // before any click can happen.
        btnYes.setOnClickListener(v -> {
            deleteProduct(position);
            myDialog.dismiss();
        });

        btnNo.setOnClickListener(v -> {
            myDialog.dismiss();
        });
        builder.setView(dialogView);
        myDialog = builder.create();
        myDialog.setCancelable(true);
        myDialog.show();
    }

    /**
     * After the adapter removes the row, the total is recomputed and the cart is saved again so
     * that storage matches the list.
     */
    private void deleteProduct(int position) {
        cartItemsAdapter.removeItem(position);

        double totalPrice = 0;
        for (int i = 0; i < cartArrayList.size(); i++) {
            totalPrice += cartArrayList.get(i).getTotal();
        }
        binding.tvTotal.setText(String.format(Locale.US, "%.2f", totalPrice));
        sharedPreferences.saveOrder(activity, cartArrayList);
        // Emptying the cart deletes the stored order and the Hawk entries mapAddress, cost, cityId
        // and deliverMethod, then closes the host activity.
        if (cartArrayList.size() == 0) {
            Toast.makeText(activity, "السلة أصبحت فارغة", Toast.LENGTH_SHORT).show();
            sharedPreferences.deleteSharedPreferencesLaterOrder();
            Hawk.delete("mapAddress");
            Hawk.delete("cost");
            Hawk.delete("cityId");
            Hawk.delete("deliverMethod");
            activity.finish();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // activity stays null if the host context is not an Activity.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This registration is paired with the unregister in onStop, so events arrive only while
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onIncrement(int position, int type,double price) {
        double totalPrice = 0;
        for (int i = 0; i < cartArrayList.size(); i++) {
            totalPrice += cartArrayList.get(i).getTotal();
        }
        binding.tvTotal.setText(String.format(Locale.US, "%.2f", totalPrice));
    }

    @Override
    public void onDecrement(int position) {
        double totalPrice = 0;
        for (int i = 0; i < cartArrayList.size(); i++) {
            totalPrice += cartArrayList.get(i).getTotal();
        }
        binding.tvTotal.setText(String.format(Locale.US, "%.2f", totalPrice));
    }

    @Override
    public void onDelete(int position) {
        Log.e("onDelete: ", position + "");
        // When a single item is left, position 0 is passed whatever position the adapter reported.
        if (cartArrayList.size() == 1) {
            showWarningDialog("هل أنت متأكد من حذف هذا المنتج", 0);
        } else {
            showWarningDialog("هل أنت متأكد من حذف هذا المنتج", position);
        }
    }
}

/*
 * Lists the delivery methods stored in Hawk under "delivery" in a horizontal RecyclerView and
 * records which one is chosen. The first method is written to Hawk as "cost" and "deliverMethod"
 * as soon as the list is set up, and a tap on any item overwrites both values.
 * ConfirmPaymentFragment later reads "cost" to add delivery to its total. Setup runs from
 * onViewCreated and again each time the page becomes visible.
 */
package com.zalteto.omanShops.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.omanShops.Adapter.DeliveryMethodAdapter;
import com.zalteto.omanShops.Module.DeliveryMethods;
import com.zalteto.omanShops.databinding.FragmentDeliveryMethodsBinding;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class DeliveryMethodsFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private FragmentDeliveryMethodsBinding binding;
    private DeliveryMethodAdapter deliveryMethodAdapter;
    private List<DeliveryMethods> deliveryMethodsList;
    /**
     * Host activity from onAttach, used as the context for the adapter and the layout manager.
     */
    private Activity activity;

    public DeliveryMethodsFragment() {
        // Required empty public constructor
    }


    /**
     * Only packs the two strings into the arguments Bundle; onCreate reads them back into mParam1
     * and mParam2.
     */
    public static DeliveryMethodsFragment newInstance(String param1, String param2) {
        DeliveryMethodsFragment fragment = new DeliveryMethodsFragment();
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
        binding = FragmentDeliveryMethodsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
    }

    private void setUpAction() {

    }

    /**
     * With no "delivery" key nothing is bound, the list stays empty and "cost" is not written
     * here, so any earlier value remains.
     */
    private void setUpFragment() {
        if (Hawk.contains("delivery")) {
            // The list is read again on each call. An empty list skips the default choice, leaving
            // any earlier "cost" and "deliverMethod" in place.
            deliveryMethodsList = Hawk.get("delivery");
            // the first method is selected by default
            if (deliveryMethodsList.size() != 0) {
                // The cost is stored in whatever type getCost returns. ConfirmPaymentFragment
                // reads it back as a String and parses it with Float.parseFloat.
                Hawk.put("cost", deliveryMethodsList.get(0).getCost());
                Hawk.put("deliverMethod", deliveryMethodsList.get(0).getMethod());
            }

            deliveryMethodAdapter = new DeliveryMethodAdapter(activity, deliveryMethodsList, new DeliveryMethodAdapter.onClick() {
                @Override
                public void onClickItemPayment(int pos) {
                    // pos indexes the same list that was given to the adapter, so the tapped
                    // item's cost and method replace the stored ones.
                    DeliveryMethods deliveryMethods = deliveryMethodsList.get(pos);
                    Hawk.put("cost", deliveryMethods.getCost());
                    Hawk.put("deliverMethod", deliveryMethods.getMethod());

                }
            });
            binding.deliveryMethodsRecycle.setAdapter(deliveryMethodAdapter);
            binding.deliveryMethodsRecycle.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUpFragment writes the first method's values again, so each time the page becomes
        // visible the stored choice goes back to the first method until another item is tapped.
        if (isVisibleToUser && binding != null) {
            Log.e("onCreateView: ", "adiaa");
            // Refreshes the list and default choice whenever this page becomes visible (before its
            // view exists, onViewCreated does it).
            setUpFragment();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity stays null if the context is not an Activity.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }
}

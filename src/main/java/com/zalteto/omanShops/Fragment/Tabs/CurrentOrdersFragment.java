/*
 * Lists the current orders handed over in the fragment arguments, exactly as the archived page
 * does. newInstance stores the list in a Bundle, onCreate reads it back, and onViewCreated gives
 * that same list to an OrdersAdapter. A tapped row position comes back through
 * OrdersAdapter.onClick, and the order at that position in the list gives the number to track.
 */
package com.zalteto.omanShops.Fragment.Tabs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalteto.omanShops.Adapter.OrdersAdapter;
import com.zalteto.omanShops.Fragment.TrackOrderFragment;
import com.zalteto.omanShops.Module.Order;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.FragmentUtil;
import com.zalteto.omanShops.databinding.FragmentCurrentOrdersBinding;

import java.util.ArrayList;

/**
 * The current-orders page of OrdersFragment: lists the orders it is given; a tap opens the order's
 * tracking.
 */
public class CurrentOrdersFragment extends Fragment implements OrdersAdapter.onClick {

    /**
     * The Bundle key that newInstance and onCreate share; only the list is stored under it.
     */
    private static final String ARG_PARAM1 = "param1";
    private FragmentCurrentOrdersBinding binding;
    private Activity activity;
    private ArrayList<Order> ordersList;
    private OrdersAdapter ordersAdapter;

    public CurrentOrdersFragment() {
        // Required empty public constructor
    }

    /**
     * OrdersFragment passes null as param2; nothing here reads it.
     */
    public static CurrentOrdersFragment newInstance(ArrayList<Order> ordersList, String param2) {
        CurrentOrdersFragment fragment = new CurrentOrdersFragment();
        Bundle args = new Bundle();
        // The list travels as Parcelables inside the arguments Bundle.
        args.putParcelableArrayList(ARG_PARAM1, ordersList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, ordersList stays null and the adapter receives null.
            ordersList = getArguments().getParcelableArrayList(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCurrentOrdersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter shows the same list that onClickItemCategory indexes, so a position maps
        // straight to an order.
        ordersAdapter = new OrdersAdapter(activity, ordersList, this);
        binding.ordersRecycle.setLayoutManager(new LinearLayoutManager(activity));
        binding.ordersRecycle.setAdapter(ordersAdapter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Kept only when the context is an Activity, and used both by the adapter and for
            // navigation.
            activity = (Activity) context;
        }
    }

    @Override
    public void onClickItemCategory(int pos, String status) {
        // The status is not read. Tracking opens in R.id.home with a back-stack entry, so back
        // returns to this list.
        FragmentUtil.replaceFragmentWithBackStack(activity, TrackOrderFragment.newInstance(ordersList.get(pos).getOrder_num()), R.id.home, "");
    }
}

/*
 * Lists the archived orders handed over in the fragment arguments; OrdersFragment supplies them,
 * so this page makes no request of its own. newInstance puts the list into a Bundle. onCreate
 * reads it back, and onViewCreated hands that same list to an OrdersAdapter. A tap reports the row
 * position back through OrdersAdapter.onClick, which indexes the same list to find the order
 * number.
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
import com.zalteto.omanShops.databinding.FragmentArchivedOrdersBinding;

import java.util.ArrayList;

/**
 * The archived-orders page of OrdersFragment: lists the orders it is given; a tap opens the order's
 * tracking.
 */
public class ArchivedOrdersFragment extends Fragment implements OrdersAdapter.onClick {

    /**
     * The Bundle key that newInstance and onCreate share.
     */
    private static final String ARG_PARAM1 = "param1";
    private FragmentArchivedOrdersBinding binding;
    private Activity activity;
    private ArrayList<Order> ordersList;
    private OrdersAdapter ordersAdapter;

    public ArchivedOrdersFragment() {
        // Required empty public constructor
    }

    public static ArchivedOrdersFragment newInstance(ArrayList<Order> ordersList) {
        ArchivedOrdersFragment fragment = new ArchivedOrdersFragment();
        Bundle args = new Bundle();
        // The list travels as Parcelables, so Order must implement Parcelable.
        args.putParcelableArrayList(ARG_PARAM1, ordersList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments, ordersList stays null and the adapter is given null.
            ordersList = getArguments().getParcelableArrayList(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentArchivedOrdersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and onClickItemCategory both index this one list, so a row position maps
        // directly to an order.
        ordersAdapter = new OrdersAdapter(activity, ordersList, this);
        binding.ordersRecycle.setLayoutManager(new LinearLayoutManager(activity));
        binding.ordersRecycle.setAdapter(ordersAdapter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Stored for the adapter and for navigation, and only when the context is an Activity.
            activity = (Activity) context;
        }
    }

    @Override
    public void onClickItemCategory(int pos, String status) {
        // The status argument is not read. The order number opens tracking in R.id.home with a
        // back-stack entry, so back returns to this list.
        FragmentUtil.replaceFragmentWithBackStack(activity, TrackOrderFragment.newInstance(ordersList.get(pos).getOrder_num()), R.id.home, "");
    }
}

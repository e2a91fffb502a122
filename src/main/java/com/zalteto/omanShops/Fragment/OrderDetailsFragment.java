/*
 * Shows one order that is passed in as a serialized OrderDetails. The screen lists the totals with
 * the looked-up currency, the date, the address and city, the vendor photo, a status badge and the
 * order's cart lines. Everything is filled once in setUpFragment from that object, and no API call
 * is made. The action row dials the vendor, opens a chat about the order's first product with its
 * vendor, or goes back. The cart badge and basket button use the orders stored in shared
 * preferences.
 */
package com.zalteto.omanShops.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zalteto.omanShops.Activity.ChatMsgActivity;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.Adapter.OrderDetailsAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.Cart;
import com.zalteto.omanShops.Module.OrderDetails;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.databinding.FragmentOrderDetailsBinding;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsFragment extends Fragment {
    /**
     * ARG_PARAM1 carries the OrderDetails; newInstance puts nothing under ARG_PARAM2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private Activity activity;
    private FragmentOrderDetailsBinding binding;

    OrderDetailsAdapter orderDetailsAdapter;
    private List<Cart> orderDetailsList;

    /**
     * Order being shown. It is set in onCreate and read by setup, setStatusName and the call and
     * chat buttons, so it must be present in the arguments.
     */
    private OrderDetails orderDetails;

    private String currency;

    private mSharedPreferences sharedPreferences;

    private String mParam2;

    public OrderDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * The order is stored with putSerializable, so OrderDetails must implement Serializable.
     */
    public static OrderDetailsFragment newInstance(OrderDetails order) {
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, order);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderDetails = (OrderDetails) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentOrderDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
    }

    private void setUpFragment() {
        sharedPreferences = new mSharedPreferences();

        orderDetailsList = new ArrayList<>();


        // Currency text is read from lookup data cached in shared preferences and appended to each
        // amount below.
        currency = sharedPreferences.getLookUpData(activity).getCurrency().getValue();

        sharedPreferences.setLongitude(activity, true);

        binding.tvOrderNum.setText(orderDetails.getOrder_num());
        binding.tvVendroName.setText(orderDetails.getVendorName());
        // Amounts are joined to the currency with a space: a final total of 12.5 with currency
        // value C reads "12.5 C". Tax is joined without the space, and the discount gets a leading
        // minus, so a discount of 2 reads "-2 C".
        binding.tvTotal.setText(orderDetails.getFinal_total() + " " + currency);
        binding.idFinalTotal.setText(orderDetails.getFinal_total() + " " + currency);

        binding.tvDate.setText(orderDetails.getDate());
        binding.tvTax.setText(orderDetails.getTax_value() + currency);
        binding.tvDiscount.setText("-" + orderDetails.getDiscount() + " " + currency);
        binding.tvDeliver.setText(orderDetails.getDelivery() + " " + currency);

        // A null address text hides the whole address row, and a null city name likewise hides the
        // city row. Both checks need address_obj to be non-null.
        if (orderDetails.getAddress_obj().getAddress_tex() != null) {
            binding.tvAddress.setText(orderDetails.getAddress_obj().getAddress_tex());
        } else {
            binding.relAddress.setVisibility(View.GONE);
        }
        if (orderDetails.getAddress_obj().getName() != null) {
            binding.tvCity.setText(orderDetails.getAddress_obj().getName());
        } else {
            binding.relCity.setVisibility(View.GONE);
        }


        // Without a vendor photo URL, the image view keeps whatever the layout sets.
        if (orderDetails.getVendorPhoto() != null) {
            Picasso.get().load(orderDetails.getVendorPhoto()).into(binding.imgOrder);
        }

        orderDetailsList.clear();
        // Cart lines of the order feed the details list shown in the recycler.
        orderDetailsList.addAll(orderDetails.getCartList());

        Log.e("setUpFragment:", new Gson().toJson(orderDetails));
        orderDetailsAdapter = new OrderDetailsAdapter(activity, orderDetailsList);
        binding.orderDetailsRecycle.setAdapter(orderDetailsAdapter);
        binding.orderDetailsRecycle.setLayoutManager(new LinearLayoutManager(activity));

        binding.tool.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));

        setStatusName();

    }

    private void setUpAction() {
        binding.tool.imgBack.setOnClickListener(view -> {
            getFragmentManager().popBackStack();
        });

        // When no orders are stored, a toast is shown; otherwise OrderStepsActivity starts.
        binding.tool.imgBasket.setOnClickListener(view -> {
            if (sharedPreferences.getOrders(activity).size() == 0) {
                Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(activity, OrderStepsActivity.class));
            }
        });

        binding.imgCall.setOnClickListener(view -> {
            // Dials the vendor's phone number through callNumber.
            callNumber(orderDetails.getVendor_phone());


        });

        binding.imgChat.setOnClickListener(view -> {



            Intent intent = new Intent(activity,ChatMsgActivity.class);
            // The chat is keyed by the first cart line's product id and the order's vendor id, so
            // the order needs at least one cart line. A long toast naming the order number is
            // shown before the chat opens.
            intent.putExtra("product_id",orderDetails.getCartList().get(0).getProduct_id());

            intent.putExtra("vendor_id",orderDetails.getVendor_id());
            Toast.makeText(activity, "تم فتح دردرشة وفق طلب رقم "+orderDetails.getOrder_num(), Toast.LENGTH_LONG).show();
            startActivity(intent);
        });
    }

    /**
     * The text comes from the status name, and the background from the status code. Codes "0" to
     * "2" use staus_name_back, "3" uses status_complete, and "10" to "13" use status_canceled. Any
     * other code, for example "5", keeps the current background.
     */
    private void setStatusName() {
        binding.tvStatusName.setText(orderDetails.getStatusName());
        switch (orderDetails.getStatus()) {
            case "0":
            case "1":
            case "2":
                binding.tvStatusName.setBackgroundResource(R.drawable.staus_name_back);
                break;
            case "3":
                binding.tvStatusName.setBackgroundResource(R.drawable.status_complete);
                break;
            case "10":
            case "11":
            case "12":
            case "13":
                binding.tvStatusName.setBackgroundResource(R.drawable.status_canceled);
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with "tel:" plus the number filled in and leaves placing
     * the call to the user, so no call permission is needed.
     */
    private void callNumber(String phone_num) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone_num));
        startActivity(intent);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stays null if the host context is not an Activity; setup, toasts and intents all use
        // this reference.
        if (context instanceof Activity)
            activity = (Activity) context;
    }

}

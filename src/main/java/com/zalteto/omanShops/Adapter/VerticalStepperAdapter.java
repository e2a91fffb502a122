/*
 * Renders an order's status steps as a vertical timeline in a RecyclerView, one row per entry of
 * the status list. The constructor fixes the list, the index of the current step, one OrderDetails
 * shared by every row and an onClick receiver. onBindViewHolder styles each row by comparing its
 * position with that index, then picks the row's action buttons from the step's id and the order's
 * payment and rating fields. Button taps are not handled here but forwarded to the onClick
 * receiver with the same OrderDetails, whichever row was tapped.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.omanShops.Module.OrderDetails;
import com.zalteto.omanShops.Module.OrderStatusList;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.databinding.StepperItemBinding;

import java.util.List;

public class VerticalStepperAdapter extends RecyclerView.Adapter<VerticalStepperAdapter.MyViewHolder> {

    /**
     * Steps in display order; getItemCount and the position lookups both read it, so adapter
     * positions index straight into it.
     */
    private List<OrderStatusList> orderStatusList;
    private Context context;
    /**
     * Position of the current step; the row whose position equals it is the only one whose status
     * card is made visible.
     */
    private int status;
    private onClick click;
    private OrderDetails orderDetails;
    /**
     * Binding of the row last created or bound; onBindViewHolder first reassigns it from the
     * holder, so the code there always edits the row being bound rather than one left over from
     * onCreateViewHolder.
     */
    private StepperItemBinding binding;

    public VerticalStepperAdapter(Context _context, List<OrderStatusList> orderStatusList, int status, OrderDetails orderDetails, onClick _click) {
        this.context = _context;
        this.orderStatusList = orderStatusList;
        this.status = status;
        this.click = _click;
        this.orderDetails = orderDetails;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view to the list itself.
        binding = StepperItemBinding.inflate(LayoutInflater.from(context), parent, false);

        return new MyViewHolder(binding);


    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        binding = holder.binding;
        OrderStatusList orderStatusList1 = orderStatusList.get(position);
        binding.orderStepItem.tvStatus.setText(orderStatusList1.getName_ar());
        // Only the first row shows the connector above its circle, so the timeline starts at the
        // top step.
        if (position == 0) {
            holder.binding.line0.setVisibility(View.VISIBLE);

        } else {
            holder.binding.line0.setVisibility(View.INVISIBLE);
        }
        // Example: status 2 highlights the third row, while rows 0, 1 and 3 onward take the else
        // branch below.
        if (status == position) {
            if (status == 0) {
                holder.binding.orderStepItem.cardStatus.setVisibility(View.VISIBLE);
                holder.binding.line1.setVisibility(View.VISIBLE);
                holder.binding.outerCircle.setVisibility(View.VISIBLE);
                binding.orderStepItem.tvStatus.setTextColor(context.getResources().getColor(R.color.colorGreen));
                holder.binding.innerCircle.setBackgroundResource(R.drawable.small_green_circle);

            } else {
                holder.binding.orderStepItem.cardStatus.setVisibility(View.VISIBLE);
                // For a current step past the first, the connector below is set to 400 raw pixels
                // to leave room for the visible card; in the status 0 branch its height is left as
                // it was.
                ViewGroup.LayoutParams params = holder.binding.line1.getLayoutParams();
                params.height = 400;
                holder.binding.line1.setLayoutParams(params);
                binding.orderStepItem.tvStatus.setTextColor(context.getResources().getColor(R.color.colorGreen));
                holder.binding.outerCircle.setVisibility(View.VISIBLE);
                holder.binding.innerCircle.setBackgroundResource(R.drawable.small_green_circle);
            }

        } else {
            // Any other row is shown as laid out: no card, the plain circle and a 40dp connector.
            holder.binding.orderStepItem.cardStatus.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = holder.binding.line1.getLayoutParams();
            // Converts 40dp to pixels: at density 2.0 this gives 80, at 1.5 it gives 60, and the
            // cast drops any fraction.
            params.height = (int) (40 * context.getResources().getDisplayMetrics().density);
            holder.binding.line1.setLayoutParams(params);
            binding.orderStepItem.tvStatus.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.binding.outerCircle.setVisibility(View.INVISIBLE);
            holder.binding.innerCircle.setBackgroundResource(R.drawable.gray_circle);
        }
        {
            // getIs_rated() must be non-null since equals is called on it; the caption is changed
            // only when it is "1".
            if (orderDetails.getIs_rated().equals("1")) {
                binding.orderStepItem.tvRateOrder.setText("تم تقييم الطلب");

            }

            // The pay button shows only where case "0" below shows it. Ids other than "-1", "0",
            // "1", "2" and "3" change none of the other action views.
            binding.orderStepItem.tvOrderPay.setVisibility(View.GONE);
            // Step ids are compared as strings, and "1" and "2" share one branch by falling
            // through.
            switch (orderStatusList1.getId()) {


                case "-1":
                    binding.orderStepItem.linearDetails.setVisibility(View.VISIBLE);

                    binding.orderStepItem.tvCancelOrder.setVisibility(View.VISIBLE);
                    binding.orderStepItem.tvRateOrder.setVisibility(View.GONE);

                    binding.orderStepItem.tvOrderDetails.setVisibility(View.GONE);
                    break;
                case "0":
                    binding.orderStepItem.tvRateOrder.setVisibility(View.GONE);
                    binding.orderStepItem.linearDetails.setVisibility(View.VISIBLE);


                    binding.orderStepItem.tvCancelOrder.setVisibility(View.VISIBLE);
                    binding.orderStepItem.tvOrderDetails.setVisibility(View.GONE);

                    // A payment type equal to this fixed label skips the paid check; any other
                    // type shows the pay button only while getIs_paid() is "0".
                    if (orderDetails.getPayment_type().equals("الدفع عند التسليم"))
                    {
                        binding.orderStepItem.tvTxt.setText("في انتظار موافقة المورد");

                        binding.orderStepItem.vendorName.setVisibility(View.GONE);

                    } else {
                        if (orderDetails.getIs_paid().equals("0")) {
                            binding.orderStepItem.tvOrderPay.setVisibility(View.VISIBLE);
                            binding.orderStepItem.vendorName.setVisibility(View.GONE);

                            binding.orderStepItem.tvTxt.setText("في انتظار الدفع");
                        } else {
                            binding.orderStepItem.tvOrderPay.setVisibility(View.GONE);

                            binding.orderStepItem.vendorName.setVisibility(View.GONE);

                            binding.orderStepItem.tvTxt.setText("في انتظار موافقة المورد");

                        }

                    }
                    break;
                case "1":
                case "2":
                    binding.orderStepItem.tvRateOrder.setVisibility(View.GONE);

                    binding.orderStepItem.tvCancelOrder.setVisibility(View.GONE);


                    binding.orderStepItem.linearDetails.setVisibility(View.VISIBLE);
                    binding.orderStepItem.tvOrderDetails.setVisibility(View.VISIBLE);
                    binding.orderStepItem.vendorName.setVisibility(View.VISIBLE);


                    // The vendor name comes from the shared order, so every row with id "1" or "2"
                    // shows the same vendor.
                    binding.orderStepItem.tvTxt.setText("تمت الموافقة على طلبك من قبل البائع");
                    binding.orderStepItem.vendorName.setText(orderDetails.getVendorName());


                    break;
                case "3":
                    binding.orderStepItem.tvCancelOrder.setVisibility(View.GONE);
                    // The last step hides the details container but still shows the rate and
                    // details buttons.
                    binding.orderStepItem.linearDetails.setVisibility(View.GONE);

                    binding.orderStepItem.tvRateOrder.setVisibility(View.VISIBLE);
                    binding.orderStepItem.tvOrderDetails.setVisibility(View.VISIBLE);

                    break;


            }
        }

        // Listeners are set on every bind, replacing those left by the row this recycled view
        // showed before.
        binding.orderStepItem.tvCancelOrder.setOnClickListener(v ->
                click.onCancelOrder(orderDetails)
        );
        binding.orderStepItem.tvOrderPay.setOnClickListener(v ->
                click.onPayOrder(orderDetails)
        );
        binding.orderStepItem.tvOrderDetails.setOnClickListener(v ->
                click.onOrderDetails(orderDetails)
        );
        binding.orderStepItem.tvRateOrder.setOnClickListener(v ->
                {
                    // Rating is checked at tap time on the shared OrderDetails, so an order
                    // already marked rated gets a short toast instead of the onRateOrder callback.
                    if (orderDetails.getIs_rated().equals("1")) {
                        Toast.makeText(context, "الطلب مقيم بالفعل", Toast.LENGTH_SHORT).show();
                    } else {
                        click.onRateOrder(orderDetails);

                    }
                }
        );

    }

    @Override
    public int getItemCount() {
        // One row per status entry; an empty list shows no rows.
        return orderStatusList.size();
    }

    /**
     * Callbacks for the four row buttons; each receives the adapter's single OrderDetails, not the
     * tapped step.
     */
    public interface onClick {
        void onOrderDetails(OrderDetails orderDetails);

        void onCancelOrder(OrderDetails orderDetails);

        void onPayOrder(OrderDetails orderDetails);

        void onRateOrder(OrderDetails orderDetails);

    }


    /**
     * Keeps the item's view binding so onBindViewHolder reaches the row's views without lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private StepperItemBinding binding;

        MyViewHolder(StepperItemBinding _binding) {
            super(_binding.getRoot());
            binding = _binding;

        }
    }


}

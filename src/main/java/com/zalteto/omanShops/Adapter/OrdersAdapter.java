/*
 * Renders each Order as a row with its number, total, date, an optional vendor name, an optional
 * photo loaded by Picasso and a colored status badge. Row taps are forwarded with the row's
 * position and status string. Each optional piece is set in both its present and its absent case,
 * and the badge is cleared before the status switch. Without this, a recycled row would keep the
 * previous order's vendor, image or badge.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.omanShops.Module.Order;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.databinding.OrderItemBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.MyViewHolder> {


    private Context context;
    private List<Order> orderList;
    private onClick click;
    /**
     * Only the binding inflated last; each holder keeps its own.
     */
    private OrderItemBinding orderItemBinding;

    public OrdersAdapter(Context context, List<Order> orderList, onClick click) {
        this.context = context;
        this.orderList = orderList;
        this.click = click;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        orderItemBinding = OrderItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MyViewHolder(orderItemBinding);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Order order = orderList.get(position);

        holder.orderItemBinding.tvNum.setText(order.getOrder_num());
        // The total is shown after a currency sign and a space, exactly as the getter returns it.
        holder.orderItemBinding.tvPrice.setText("₪ " + order.getTotal());

        holder.orderItemBinding.tvDay.setText(order.getDate());
        // Only null hides the vendor name. Any other value, including an empty string, is shown.
        if (order.getVendor() == null) {
            holder.orderItemBinding.sellerName.setVisibility(View.GONE);

        } else {
            holder.orderItemBinding.sellerName.setText(order.getVendor());
            holder.orderItemBinding.sellerName.setVisibility(View.VISIBLE);

        }
        // The photo is loaded only when it is non-null; without one the row shows none.
        if (order.getPhoto() != null) {
            Picasso.get().load(order.getPhoto()).into(holder.orderItemBinding.imgOrder);

        } else {
            // Cancelling stops a request the recycled view may still have pending from an earlier
            // order, so that request cannot fill this row after the image is cleared.
            Picasso.get().cancelRequest(holder.orderItemBinding.imgOrder);
            holder.orderItemBinding.imgOrder.setImageDrawable(null);
        }

        // getStatus() must be non-null, since a switch on a null String throws
        // NullPointerException. Codes 0 to 2 share the orange badge and one label, 3 gets green,
        // and 10 to 13 share red and one label. -1 and any other code show the badge as laid out.
        holder.orderItemBinding.tvStatus.setBackground(null);
        holder.orderItemBinding.tvStatus.setText("");
        switch (order.getStatus()) {
            case "-1":
                break;
            case "0":
                holder.orderItemBinding.tvStatus.setBackgroundResource(R.drawable.back_orange_order);
                holder.orderItemBinding.tvStatus.setText("جاري");

                break;
            case "1":
                holder.orderItemBinding.tvStatus.setBackgroundResource(R.drawable.back_orange_order);
                holder.orderItemBinding.tvStatus.setText("جاري");
                break;
            case "2":
                holder.orderItemBinding.tvStatus.setBackgroundResource(R.drawable.back_orange_order);
                holder.orderItemBinding.tvStatus.setText("جاري");
                break;
            case "3":
                holder.orderItemBinding.tvStatus.setBackgroundResource(R.drawable.back_green_order);
                holder.orderItemBinding.tvStatus.setText("مكتمل");
                break;
            case "10":
                holder.orderItemBinding.tvStatus.setBackgroundResource(R.drawable.back_red_order);
                holder.orderItemBinding.tvStatus.setText("ملغي");

                break;
            case "11":
                holder.orderItemBinding.tvStatus.setBackgroundResource(R.drawable.back_red_order);
                holder.orderItemBinding.tvStatus.setText("ملغي");
                break;
            case "12":
                holder.orderItemBinding.tvStatus.setBackgroundResource(R.drawable.back_red_order);
                holder.orderItemBinding.tvStatus.setText("ملغي");
                break;
            case "13":
                holder.orderItemBinding.tvStatus.setBackgroundResource(R.drawable.back_red_order);
                holder.orderItemBinding.tvStatus.setText("ملغي");
                break;
        }


        // The position is read at tap time with getAdapterPosition, which follows moves made after
        // binding and can be NO_POSITION (-1) while updates are pending. The status is the one
        // captured at bind.
        holder.itemView.setOnClickListener(v -> click.onClickItemCategory(holder.getAdapterPosition(), order.getStatus()));


    }


    @Override
    public int getItemCount() {
        return orderList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private OrderItemBinding orderItemBinding;

        MyViewHolder(OrderItemBinding orderItemBinding) {
            super(orderItemBinding.getRoot());
            this.orderItemBinding = orderItemBinding;
        }
    }

    public interface onClick {
        /**
         * pos is the adapter position at tap time, and status is the raw status code string.
         */
        void onClickItemCategory(int pos, String status);
    }


}

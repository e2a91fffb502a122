/*
 * Shows one read-only row per Cart line with the product name, unit price, quantity and total,
 * each taken straight from the model's getters. A holder keeps its own view binding, so binding a
 * row only needs that holder and the Cart at its position.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.omanShops.Module.Cart;
import com.zalteto.omanShops.databinding.OrderDetailsItemBinding;

import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.MyViewHolder> {
    private Context context;
    private List<Cart> orderDetailsList;
    private OrderDetailsItemBinding binding;


    public OrderDetailsAdapter(Context context, List<Cart> orderDetailsList) {
        this.context = context;
        this.orderDetailsList = orderDetailsList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder keeps the binding it was created with. The field only refers to the binding
        // inflated last.
        binding = OrderDetailsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Cart cart = orderDetailsList.get(position);


        // All four views are set on every bind, so a recycled row never shows the previous line's
        // text.
        holder.binding.tvProductName.setText(cart.getProduct_name());
        holder.binding.tvProductPrice.setText(cart.getPrice());
        holder.binding.tvProductAmount.setText(cart.getQuantity());
        holder.binding.tvProductTotal.setText(cart.getTotal());


    }


    @Override
    public int getItemCount() {
        // The row count follows the list as passed in. The list must be non-null.
        return orderDetailsList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private OrderDetailsItemBinding binding;

        MyViewHolder(OrderDetailsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface onClick {
        void onClickItemCategory(int position);
    }


}

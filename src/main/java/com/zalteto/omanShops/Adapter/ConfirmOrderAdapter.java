/*
 * Shows a read-only summary row for each cart item: name, quantity, currency, and the line total
 * to two decimals. No listeners are attached to the rows.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.omanShops.Module.CartModel;
import com.zalteto.omanShops.databinding.ConfirmOrderItemBinding;

import java.util.List;
import java.util.Locale;

public class ConfirmOrderAdapter extends RecyclerView.Adapter<ConfirmOrderAdapter.MyViewHolder> {

    private Context context;
    private List<CartModel> cartList;
    /**
     * Holds the most recently inflated binding; binding always goes through each holder's own
     * copy.
     */
    private ConfirmOrderItemBinding binding;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ConfirmOrderItemBinding binding;
        MyViewHolder(ConfirmOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }

    }

    public ConfirmOrderAdapter(Context context,List<CartModel> cartList) {
        this.context = context;
        this.cartList = cartList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated from the parent's context rather than the stored one.
        binding =ConfirmOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CartModel model=cartList.get(position);
        holder.binding.tvName.setText(model.getName());
        holder.binding.tvAmount.setText(String.valueOf(model.getQuantity()));
        holder.binding.tvCurrency.setText(model.getCurrency());
        // Shows the stored total as is, not price times quantity. For example, 7.5 prints as 7.50,
        // with Locale.US keeping a dot separator.
        holder.binding.tvPrice.setText(String.format(Locale.US,"%.2f",model.getTotal()));
    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }


    public interface onClick{
        void onClickItemCategory(int pos);
    }
}

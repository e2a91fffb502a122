/*
 * Binds cart rows and lets the user change quantities in place. Each bind shows name, category,
 * currency, quantity and the stored price, then recomputes the model's unit price as total divided
 * by quantity. The increase and decrease taps multiply that unit price by the new quantity, write
 * quantity and total back into the shared CartModel, and notify the onClick listener. Delete only
 * reports the position, and removeItem drops a row from the backing list with a removal animation.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zalteto.omanShops.Module.CartModel;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.CartItemBinding;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

public class CartItemsAdapter extends RecyclerView.Adapter<CartItemsAdapter.MyViewHolder> {

    private Context context;
    private List<CartModel> cartList;
    /**
     * Holds the most recently inflated binding; each holder keeps its own, and binding always goes
     * through the holder's copy.
     */
    private CartItemBinding cartItemBinding;
    /**
     * When 1, the date view is made visible on every row. The value is fixed per adapter, so all
     * rows agree.
     */
    private int flag;
    private onClick click;

    public interface onClick{
        void onIncrement(int pos,int num,double total);
        void onDecrement(int pos);
        void onDelete(int pos);
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CartItemBinding cartItemBinding;
        MyViewHolder(CartItemBinding cartItemBinding) {
            super(cartItemBinding.getRoot());
            this.cartItemBinding = cartItemBinding;

        }

    }

    public CartItemsAdapter(Context context, List<CartModel> cartList,int flag,onClick click) {
        this.context = context;
        this.cartList = cartList;
        this.flag=flag;
        this.click=click;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        cartItemBinding = CartItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MyViewHolder(cartItemBinding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        CartModel model=cartList.get(position);
        holder.cartItemBinding.tvProductName.setText(model.getName());
        holder.cartItemBinding.tvAmount.setText(String.valueOf(model.getQuantity()));
        holder.cartItemBinding.tvProductName.setText(model.getName());
        holder.cartItemBinding.tvCategory.setText(model.getCategoryName());
        holder.cartItemBinding.tvCurrency.setText(model.getCurrency());
        // Shows the price held before the recalculation just below, to two decimals. Locale.US
        // keeps a dot as the decimal separator.
        holder.cartItemBinding.tvUnitPrice.setText(String.format(Locale.US,"%.2f",model.getPrice()));


        // The unit price is derived from the stored total. For example, a total of 7.50 at
        // quantity 3 gives 2.50, which the tap handlers then multiply by the new quantity.
        if (model.getQuantity()==1){
            model.setPrice(model.getTotal());
        }else {
            model.setPrice(model.getTotal()/model.getQuantity());
        }


        CircularProgressDrawable circularProgressDrawable = GlobalMethods.getPlaceHolder(context);
        circularProgressDrawable.start();

        Picasso.get()
                .load(model.getPhoto())
                .placeholder(circularProgressDrawable)
                .into(holder.cartItemBinding.productImg);

        if (flag==1){
            holder.cartItemBinding.tvDate.setVisibility(View.VISIBLE);
        }

        holder.cartItemBinding.tvIncrease.setOnClickListener(v->{

            // The new quantity comes from the displayed text rather than the model. For example, a
            // row showing 2 with unit price 2.50 becomes quantity 3 with total 7.50.
            int updatedQuantity = Integer.parseInt(holder.cartItemBinding.tvAmount.getText().toString()) + 1;
            double updatedTotal = model.getPrice() * updatedQuantity;
            model.setQuantity(updatedQuantity);
            model.setTotal(updatedTotal);

            // Update the UI
            holder.cartItemBinding.tvAmount.setText(String.valueOf(model.getQuantity()));
            // The listener is optional here; without one, the model and text still update.
            if (null!=click){
                // The caller receives the new quantity and total. The position is read at tap
                // time, so it stays correct after removeItem shifts rows.
                click.onIncrement(holder.getAdapterPosition(),updatedQuantity,updatedTotal);
            }

        });

        holder.cartItemBinding.tvDecrease.setOnClickListener(v->{
            // Decrease stops at 1: a row showing 1 only shows a toast, so this handler never takes
            // the quantity below 1.
            if (Integer.parseInt(holder.cartItemBinding.tvAmount.getText().toString())>1){
                int updatedQuantity = Integer.parseInt(holder.cartItemBinding.tvAmount.getText().toString()) - 1;
                double unitPrice = model.getPrice();
                Log.e("onBindViewHolder: ",unitPrice+" "+updatedQuantity);
                double updatedTotal = unitPrice * updatedQuantity;


                // Update the model
                model.setQuantity(updatedQuantity);
                model.setTotal(updatedTotal);

                // Update the UI
                holder.cartItemBinding.tvAmount.setText(String.valueOf(updatedQuantity));
                if (null!=click){
                    // Only the position is passed. The new quantity and total are already stored
                    // in the model at that position.
                    click.onDecrement(holder.getAdapterPosition());
                }

            }else {
                Toast.makeText(context, "No Items To Remove", Toast.LENGTH_SHORT).show();
            }


        });

        holder.cartItemBinding.imgDelete.setOnClickListener(v ->
               click.onDelete(holder.getAdapterPosition()));



    }
    /**
     * Removes from the same list the adapter was built with, so the caller's list shrinks too.
     * position must be in range, or List.remove throws.
     */
    public void removeItem(int position) {
        cartList.remove(position);
        notifyItemRemoved(position);

    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

}

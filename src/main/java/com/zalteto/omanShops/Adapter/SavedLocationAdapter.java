/*
 * Shows saved UserAddress entries, each with a name and a place description, through view binding.
 * A tap on the delete icon or on the row body is reported to onClick with the row's index.
 * removeItem deletes an entry from the list given to the constructor and notifies the removal.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.omanShops.Module.UserAddress;
import com.zalteto.omanShops.databinding.SavedLocationItemBinding;

import java.util.List;

public class SavedLocationAdapter extends RecyclerView.Adapter<SavedLocationAdapter.MyViewHolder> {
    private Context context;
    /**
     * The caller's list is used directly, so removeItem changes it in place.
     */
    private List<UserAddress> cartList;
    /**
     * Each onCreateViewHolder call overwrites this field, so it only ever refers to the most
     * recently inflated row. Every holder keeps its own binding, and onBindViewHolder uses that
     * one.
     */
    private SavedLocationItemBinding binding;
    private SavedLocationAdapter.onClick onClick;

    public SavedLocationAdapter(Context context, List<UserAddress> cartList, SavedLocationAdapter.onClick onClick) {
        this.context = context;
        this.cartList = cartList;
        this.onClick = onClick;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        binding = SavedLocationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        UserAddress address = cartList.get(position);

        holder.binding.tvName.setText(address.getName());
        holder.binding.tvGoogleDes.setText(address.getGoogle_description());

        // These listeners pass the holder's position at tap time, so it stays correct after
        // removeItem shifts rows.
        holder.binding.imgDelete.setOnClickListener(v -> {
            onClick.onDeleteSavedAddress(holder.getAdapterPosition());
        });
        holder.binding.mainItem.setOnClickListener(v -> {
            onClick.onClickSavedAddress(holder.getAdapterPosition());
        });

    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        SavedLocationItemBinding binding;

        MyViewHolder(SavedLocationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    public void removeItem(int position) {
        // The list is changed before the notify, so getItemCount already matches when RecyclerView
        // animates the removal. The rows below move up one index.
        cartList.remove(position);
        notifyItemRemoved(position);

    }

    public interface onClick {
        void onDeleteSavedAddress(int position);
        void onClickSavedAddress(int position);
    }
}

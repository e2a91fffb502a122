/*
 * Shows each StoreItem as a row with the store name and a photo, using the StoreItemBinding view
 * binding, and reports row taps by adapter position through onClick. onCreateViewHolder inflates a
 * binding and hands it to MyViewHolder, and onBindViewHolder fills that holder's views.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zalteto.omanShops.Module.StoreItem;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.StoreItemBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StoresAdapter extends RecyclerView.Adapter<StoresAdapter.MyViewHolder> {
    private Context context;
    private List<StoreItem> storesList;
    private onClick click;
    /**
     * Reassigned on every onCreateViewHolder, so it holds only the newest row; binding goes
     * through each holder's own copy.
     */
    private StoreItemBinding binding;

    public StoresAdapter(Context context, List<StoreItem> storesList, onClick click) {
        this.context = context;
        this.storesList = storesList;
        this.click = click;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = StoreItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        StoreItem item = storesList.get(position);

        holder.binding.tvStoreName.setText(item.getFull_name());
        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
        placeHolder.start();
        // Picasso scales the photo to 120x120 pixels and shows the started spinner until the photo
        // arrives.
        Picasso.get().load(item.getPhoto()).placeholder(placeHolder).resize(120,120).into(holder.binding.storeImg);

        // Set on each bind, with the position read at tap time, so the reported position follows
        // moves in the list.
        holder
                .binding
                .getRoot()
                .setOnClickListener(view -> click.onClickItemStore(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return storesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        StoreItemBinding binding;

        MyViewHolder(StoreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

    }

    public interface onClick {
        void onClickItemStore(int position);
    }
}

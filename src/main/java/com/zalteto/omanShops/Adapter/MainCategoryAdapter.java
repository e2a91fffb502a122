/*
 * Shows each Category as a row with its main category's name and photo, loaded by Picasso behind a
 * spinning placeholder. onCreateViewHolder inflates a binding into a MyViewHolder, and
 * onBindViewHolder fills that holder from the list entry at its position. A tap on any row is
 * passed to the onClick callback as the row's current adapter position, so the caller looks the
 * Category up in its own list.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zalteto.omanShops.Module.Category;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.CategoriesItemBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MainCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Category> categoryDataList;
    private onClick click;
    /**
     * Overwritten by every onCreateViewHolder, so it holds only the latest row's binding; rows are
     * filled through each holder's own copy.
     */
    private CategoriesItemBinding binding;

    public MainCategoryAdapter(Context context, List<Category> categoryDataList, onClick click) {
        this.context = context;
        // The caller's list is kept by reference, so getItemCount and each bind read it as it
        // stands now.
        this.categoryDataList = categoryDataList;
        this.click = click;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = CategoriesItemBinding.inflate(LayoutInflater.from(context), parent, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Category category = categoryDataList.get(position);

        // onCreateViewHolder only returns MyViewHolder, so this branch runs for every row; the
        // click listener below is attached either way.
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;

            CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
            // A new spinner for each bind, started so it animates until Picasso swaps in the
            // photo.
            placeHolder.start();

            viewHolder.binding.tvTitle.setText(category.getMainCategory().getCategory_name());

            Picasso.get()
                    .load(category.getMainCategory().getCategory_photo())
                    .placeholder(placeHolder)
                    .resize(238, 235)
                    .into(viewHolder.binding.img);

        }
        // getAdapterPosition is read at tap time, not bind time, so the index stays right after
        // items are inserted or moved above this row.
        holder.itemView.setOnClickListener(view -> {
            click.onClickItemCategory(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return categoryDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CategoriesItemBinding binding;

        MyViewHolder(@NonNull CategoriesItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public interface onClick {
        void onClickItemCategory(int Position);
    }
}

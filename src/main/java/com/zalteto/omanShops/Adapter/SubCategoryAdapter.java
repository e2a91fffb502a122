/*
 * Lists SubCategory entries in sub_category_item rows, each with a title, a description and a
 * 70x70 photo, and forwards row taps by adapter position through onClick. MyViewHolder finds its
 * views and attaches the tap listener once when it is created. After that, onBindViewHolder only
 * copies the item's text and starts the photo load.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zalteto.omanShops.Module.SubCategory;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.MyViewHolder> {
    private Context context;
    private List<SubCategory> categoryDataList;
    private onClick click;

    public SubCategoryAdapter(Context context, List<SubCategory> categoryDataList, onClick click) {
        this.context = context;
        this.categoryDataList = categoryDataList;
        this.click = click;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.sub_category_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SubCategory subCategory = categoryDataList.get(position);
        holder.tv_title.setText(subCategory.getName());
        holder.tv_desc.setText(subCategory.getDescription());
        // A fresh, started spinner that Picasso shows until the resized photo is ready.
        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
        placeHolder.start();
        Picasso.get().load(subCategory.getPhoto()).placeholder(placeHolder).resize(70,70).into(holder.img_product);
    }

    @Override
    public int getItemCount() {
        return categoryDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title, tv_desc;
        ImageView img_product;

        /**
         * The listener is set once per inflated view rather than on every bind. getAdapterPosition
         * is read at tap time, so a recycled holder reports the row it currently shows.
         */
        MyViewHolder(View view) {
            super(view);

            tv_title = view.findViewById(R.id.tv_title);
            tv_desc = view.findViewById(R.id.tv_desc);
            img_product = view.findViewById(R.id.img_product);

            view.setOnClickListener(v -> click.onClickItemSubCategory(getAdapterPosition()));
        }

    }

    /**
     * An implementation is passed into the constructor and shared by every row.
     */
    public interface onClick {
        void onClickItemSubCategory(int position);
    }
}

/*
 * Shows each category's main name and photo and reports taps by adapter position. The click
 * listener is attached once per holder in its constructor rather than on each bind, and it reads
 * the position at tap time.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zalteto.omanShops.Module.Category;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.MyViewHolder>  {
    private Context context;
    private List<Category> categoryDataList;
    private onClick click;

    public interface onClick{
        void onClickItemCategory(int pos);
    }

    public CategoriesAdapter(Context context, List<Category> categoryDataList,onClick click) {
        this.context = context;
        this.categoryDataList = categoryDataList;
        this.click=click;
    }

    @Override
    public CategoriesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.categories_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoriesAdapter.MyViewHolder holder, int position) {
        Category categoryData = categoryDataList.get(position);
        // Both the title and the photo come from the main category nested in each Category.
        holder.tv_title.setText(categoryData.getMainCategory().getCategory_name());

        CircularProgressDrawable circularProgressDrawable = GlobalMethods.getPlaceHolder(context);
        circularProgressDrawable.start();

        // Picasso shows the spinning placeholder until the photo arrives, then resizes it to 238
        // by 235 pixels before placing it in the view.
        Picasso.get()
                .load(categoryData.getMainCategory().getCategory_photo())
                .placeholder(circularProgressDrawable)
                .resize(238,235)
                .into(holder.imageView);

    }


    @Override
    public int getItemCount() {
        return categoryDataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tv_title;

        MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            tv_title = itemView.findViewById(R.id.tv_title);
            // getAdapterPosition is read on tap, so the index follows later list changes. click is
            // called without a null check, so it must be supplied.
            itemView.setOnClickListener(view -> click.onClickItemCategory(getAdapterPosition()));
        }

    }
}

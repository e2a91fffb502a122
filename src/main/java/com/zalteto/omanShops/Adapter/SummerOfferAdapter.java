/*
 * Inflates a summer_offer_item row for each CategoryData in the list it is given, with the row
 * count equal to the list size.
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

import com.zalteto.omanShops.Module.CategoryData;
import com.zalteto.omanShops.R;

import java.util.List;

public class SummerOfferAdapter extends RecyclerView.Adapter<SummerOfferAdapter.MyViewHolder> {
    private Context context;
    private List<CategoryData> categoryDataList;
    private onClick click;

    public SummerOfferAdapter(Context context, List<CategoryData> categoryDataList) {
        this.context = context;
        this.categoryDataList = categoryDataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.summer_offer_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CategoryData data = categoryDataList.get(position);
    }

    /**
     * The list is kept by reference, so changes made by the caller need a notify call before the
     * count shown here updates.
     */
    @Override
    public int getItemCount() {
        return categoryDataList.size();
    }

    /**
     * Holds the title text view and the image view found in the inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        ImageView img;

        MyViewHolder(View view) {
            super(view);

            tv_title = view.findViewById(R.id.tv_title);
            img = view.findViewById(R.id.img);
        }

    }

    public interface onClick {
        void onClickItemCategory(int position);
    }
}

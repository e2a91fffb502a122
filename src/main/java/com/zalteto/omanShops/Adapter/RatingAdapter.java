/*
 * Lists Rating entries with a star bar, reviewer name, date and comment, and marks the current
 * user's own rating. For that row the edit and delete icons show and the background becomes
 * colorRate. Taps on those icons reach onClick with a type code, and removeItem drops a row from
 * the list shared with the caller.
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

import com.zalteto.omanShops.Module.Rating;
import com.zalteto.omanShops.R;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.MyViewHolder> {
    private Context context;
    private List<Rating> ratingList;
    private onClick click;

    public RatingAdapter(Context context, List<Rating> ratingList, onClick click) {
        this.context = context;
        this.ratingList = ratingList;
        this.click = click;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rating_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Rating rating = ratingList.get(position);
        // getRate is a string parsed to a float for the bar, so "3.5" becomes 3.5f. A non-numeric
        // value throws NumberFormatException during the bind.
        holder.tv_rate.setRating(Float.parseFloat(rating.getRate()));
        holder.tv_name.setText(rating.getFull_name());
        holder.tv_date.setText(rating.getDate());
        holder.tv_desc.setText(rating.getComment());

        // Both branches set the icons and the background, so a reused row that last showed the
        // user's own rating is reset to white with no icons.
        if (rating.isMyRate()){
            holder.img_delete.setVisibility(View.VISIBLE);
            holder.img_edit.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorRate));
        }else {
            holder.img_delete.setVisibility(View.GONE);
            holder.img_edit.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        }
    }

    @Override
    public int getItemCount() {
        return ratingList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_desc,tv_date;
        ImageView img_delete,img_edit;
        MaterialRatingBar tv_rate;
        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_rate = itemView.findViewById(R.id.tv_rate);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            img_delete = itemView.findViewById(R.id.img_delete);
            img_edit = itemView.findViewById(R.id.img_edit);
            tv_date = itemView.findViewById(R.id.tv_date);

            // The type code 0 means delete and 1 means edit. The row index is read at tap time, so
            // it stays current after removeItem shifts rows.
            img_delete.setOnClickListener(v -> click.onClickItem(getAdapterPosition(),0));
            img_edit.setOnClickListener(v -> click.onClickItem(getAdapterPosition(),1));
        }
    }

    public interface onClick {
        void onClickItem(int pos,int type);
    }

    /**
     * The list shrinks before the notify, so every later row moves up one index and the callbacks
     * then report the new positions.
     */
    public void removeItem(int position) {
        ratingList.remove(position);
        notifyItemRemoved(position);
    }
}

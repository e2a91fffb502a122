/*
 * Shows each Slider as an image row loaded by Picasso from getPhoto. A spinning
 * CircularProgressDrawable from GlobalMethods.getPlaceHolder stays in place until the image
 * arrives. Row taps report the current adapter position to onClick through a listener attached
 * once in the holder's constructor.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zalteto.omanShops.Module.Slider;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHolder> {

    private onClick click;

    private Context context;
    private List<Slider> productList;

    public ProductAdapter(Context context, List<Slider> productList, onClick click) {
        this.context = context;
        this.productList = productList;
        this.click = click;
    }

    @NonNull
    @Override
    public ProductAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.product_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductAdapter.MyViewHolder holder, int position) {

        Slider slider = productList.get(position);
        // A new placeholder is made and started on every bind. start() runs its spin animation;
        // without it the drawable shows a still arc.
        CircularProgressDrawable circularProgressDrawable = GlobalMethods.getPlaceHolder(context);
        circularProgressDrawable.start();
        // Picasso cancels any earlier request on the same ImageView when into() is called again,
        // so a recycled row ends up with this slider's image.
        Picasso.get().load(slider.getPhoto()).placeholder(circularProgressDrawable).into(holder.product_img);


    }


    @Override
    public int getItemCount() {
        return productList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView product_img;


        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            product_img = itemView.findViewById(R.id.product_img);

            // The holder is created once and reused for many rows, so the position is read when
            // the tap happens, not when the listener is made.
            itemView.setOnClickListener(v -> click.onClickItem(getAdapterPosition()));


        }


    }

    public interface onClick {
        void onClickItem(int position);
    }


}

/*
 * Renders SeenProducts into vendor_product_item rows with name, currency, vendor name,
 * whole-number rating, photo, favourite state and offer prices. Row taps and heart taps are wired
 * once in MyViewHolder and report only the adapter position, which indexes the list passed to the
 * constructor. removeItem deletes from that same list and notifies the RecyclerView, keeping the
 * list and the displayed rows in step.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalteto.omanShops.Module.SeenProducts;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.GlobalMethods;

import java.util.List;

public class SubCategoryProductsAdapter extends RecyclerView.Adapter<SubCategoryProductsAdapter.MyViewHolder> {
    private Context context;
    private List<SeenProducts> seenProductsList;
    private onClick click;

    public SubCategoryProductsAdapter(Context context, List<SeenProducts> seenProductsList, onClick click) {
        this.context = context;
        this.seenProductsList = seenProductsList;
        this.click = click;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.vendor_product_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        SeenProducts products = seenProductsList.get(position);

        holder.tv_desc.setText(products.getName());
        holder.tv_currency.setText(products.getCurrency());
        holder.tv_seller_name.setText(products.getVendorName());
        // Parsed as a double, then cast to int, which drops the fraction: "4.7" shows "4". A zero
        // rating still stays visible.
        int rate = (int) Double.parseDouble(products.getAvg());
        holder.tv_rate.setText(String.valueOf(rate));
        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
        placeHolder.start();

        // Glide shows the chair drawable until the photo loads into img_product.
        Glide.with(context).load(products.getPhoto()).placeholder(R.drawable.chair).into(holder.img_product);



        if (products.getIsFavorite() == 1)
            holder.img_fav.setImageResource(R.drawable.ic_fav);
        else
            holder.img_fav.setImageResource(R.drawable.ic_not_fav);


        // Normal rows hide the offer frame but keep its space, and remove the badge with GONE.
        // Offer rows show both, with the regular price in the old-price slot and the offer price
        // in the new one. Both branches set everything because holders are reused.
        if (!products.getTypeProduct().equals("Offer")) {
            holder.tv_new_price.setText(products.getPrice());
            holder.frame_offer.setVisibility(View.INVISIBLE);
            holder.img_offer.setVisibility(View.GONE);
        } else {
            holder.img_offer.setVisibility(View.VISIBLE);
            holder.frame_offer.setVisibility(View.VISIBLE);
            holder.tv_old_price.setText(products.getPrice());
            holder.tv_new_price.setText(products.getPriceOffer());

        }


    }

    @Override
    public int getItemCount() {
        return seenProductsList.size();
    }

    /**
     * Removes the item from the caller's own list, then lets notifyItemRemoved animate the gap and
     * shift later rows up. A position outside 0 to size-1 throws from List.remove before any
     * notify.
     */
    public void removeItem(int position) {
        seenProductsList.remove(position);
        notifyItemRemoved(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_product, img_fav, img_offer;
        TextView tv_desc, tv_new_price, tv_old_price, tv_currency, tv_seller_name, tv_rate;
        FrameLayout frame_offer;

        MyViewHolder(View v) {
            super(v);

            tv_desc = v.findViewById(R.id.tv_desc);
            tv_new_price = v.findViewById(R.id.tv_new_price);
            tv_old_price = v.findViewById(R.id.tv_old_price);
            tv_currency = v.findViewById(R.id.tv_currency);
            img_product = v.findViewById(R.id.img_product);
            img_fav = v.findViewById(R.id.img_fav);
            img_offer = v.findViewById(R.id.img_offer);

            frame_offer = v.findViewById(R.id.frame_offer);
            tv_seller_name = v.findViewById(R.id.tv_seller_name);
            tv_rate = v.findViewById(R.id.tv_rate);

            // Attached once per holder. The position is read at tap time, so after removeItem the
            // later rows report their shifted positions.
            v.setOnClickListener(v1 -> click.onClickProductItem(getAdapterPosition()));

            img_fav.setOnClickListener(v1 -> click.onClickFavoriteItem(getAdapterPosition()));
        }

    }

    public interface onClick {
        void onClickProductItem(int position);

        void onClickFavoriteItem(int position);
    }
}

/*
 * Shows VendorProducts in vendor_product_item rows with name, currency, vendor name, photo,
 * favourite state and offer prices, and reports row and heart taps by adapter position through
 * onClick. Each photo is loaded as a bitmap at its own size, so the row can pick a scale type from
 * the bitmap's dimensions once it arrives. removeItem changes the shared list and notifies the
 * RecyclerView so later positions shift.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.zalteto.omanShops.Module.VendorProducts;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.GlobalMethods;

import java.util.List;

public class VendorProductsAdapter extends RecyclerView.Adapter<VendorProductsAdapter.MyViewHolder> {
    private Context context;
    private List<VendorProducts> vendorProductsList;
    private onClick click;

    public VendorProductsAdapter(Context context, List<VendorProducts> vendorProductsList, onClick click) {
        this.context = context;
        this.vendorProductsList = vendorProductsList;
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

        VendorProducts products = vendorProductsList.get(position);

        holder.tv_desc.setText(products.getName());
        holder.tv_currency.setText(products.getCurrency());
        holder.tv_seller_name.setText(products.getVendorName());
        // Every row shows a rating of "0", whatever the item holds.
        holder.tv_rate.setText("0");
        // Started here so the spinner animates while Glide fetches the photo.
        CircularProgressDrawable placeHolder= GlobalMethods.getPlaceHolder(context);
        placeHolder.start();
        Glide
                .with(context)
                .asBitmap()
                .load(products.getPhoto())
                .placeholder(placeHolder)
                // Tied to img_product, so a new load into the row clears the one before; the image
                // keeps its own size for the 500 px rule.
                .override(Target.SIZE_ORIGINAL)
                .into(new BitmapImageViewTarget(holder.img_product) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int bitmapWidth = resource.getWidth();
                        int bitmapHeight = resource.getHeight();

                        // A bitmap up to 500 px on both sides, e.g. 300x500, is fitted inside the
                        // view and keeps its aspect ratio. A larger one, e.g. 501x200, is
                        // stretched to fill the view. Both branches set the scale type because a
                        // recycled img_product keeps the last one set.
                        if (bitmapWidth <= 500 && bitmapHeight <= 500){
                            holder.img_product.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }else{
                            holder.img_product.setScaleType(ImageView.ScaleType.FIT_XY);
                        }

                        holder.img_product.setImageBitmap(resource);
                    }

                    // Puts the spinner into the view as each load starts, so a reused row drops
                    // the previous product's bitmap.
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        holder.img_product.setImageDrawable(placeholder);
                    }
                });



        // A value of 1 selects the filled favourite icon; any other value shows the empty one.
        if (products.getIsFavorite() == 1)
            holder.img_fav.setImageResource(R.drawable.ic_fav);
        else
            holder.img_fav.setImageResource(R.drawable.ic_not_fav);


        // Normal items keep the offer frame's space but remove the badge with GONE. Offers show
        // both, move the regular price into tv_old_price and put the offer price into
        // tv_new_price. Both branches set these views because holders are reused.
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
        return vendorProductsList.size();
    }

    /**
     * Deletes from the list shared with the caller and animates the removal. Later rows move up by
     * one: removing position 2 from five items leaves positions 0 to 3.
     */
    public void removeItem(int position) {
        vendorProductsList.remove(position);
        notifyItemRemoved(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_product, img_fav, img_offer;
        TextView tv_desc, tv_new_price,
                tv_old_price, tv_currency, tv_seller_name, tv_rate;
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

            // Set once when the holder is created. The position is read at tap time and is
            // NO_POSITION (-1) if the row has been removed.
            v.setOnClickListener(v1 -> click.onClickProductItem(getAdapterPosition()));

            img_fav.setOnClickListener(v1 -> click.onClickFavoriteItem(getAdapterPosition()));
        }

    }

    /**
     * Both methods receive only the adapter position, which indexes the list given to the
     * constructor.
     */
    public interface onClick {
        void onClickProductItem(int position);

        void onClickFavoriteItem(int position);
    }
}

/*
 * Shows a list of SeenProducts as product cards, each with a name, currency, seller, photo and
 * price block, and reports taps back through the onClick interface. onCreateViewHolder inflates a
 * row, and MyViewHolder looks up its views and sets its two click listeners once. onBindViewHolder
 * then fills those views from the list item at the given position. removeItem deletes from the
 * same List the caller passed in and notifies the removed row, so the data and the shown rows stay
 * in step.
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
import com.zalteto.omanShops.Module.SeenProducts;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.GlobalMethods;

import java.util.List;

public class ProductFavoriteAdapter extends RecyclerView.Adapter<ProductFavoriteAdapter.MyViewHolder> {
    private Context context;
    /**
     * The caller's list is stored as given, not copied, so removeItem edits that list in place and
     * getItemCount always reads its current size.
     */
    private List<SeenProducts> seenProductsList;
    private onClick click;

    public ProductFavoriteAdapter(Context context, List<SeenProducts> seenProductsList, onClick click) {
        this.context = context;
        this.seenProductsList = seenProductsList;
        this.click = click;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.vendor_product_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SeenProducts products = seenProductsList.get(position);

        // The filled heart is set on every bind without reading any flag from the item, unlike the
        // other product adapters, which choose ic_fav or ic_not_fav from getIsFavorite.
        holder.img_fav.setImageResource(R.drawable.ic_fav);
        holder.tv_desc.setText(products.getName());
        holder.tv_currency.setText(products.getCurrency());
        holder.tv_seller_name.setText(products.getVendorName());
        // A new spinner drawable is built and started on each bind. Glide shows it until the
        // bitmap arrives, and onLoadStarted also puts it on img_product directly.
        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
        placeHolder.start();
        Glide.with(context)
                .asBitmap()
                .load(products.getPhoto())
                .placeholder(placeHolder)
                // Tied to img_product, so a new load into the row clears the one before; the image
                // keeps its own size for the 500 px rule.
                .override(Target.SIZE_ORIGINAL)
                .into(new BitmapImageViewTarget(holder.img_product) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // Both sides must be at most 500 px for FIT_CENTER. For example, 400x300
                        // is centred and keeps its aspect ratio, while 600x300 fails on width and
                        // is stretched by FIT_XY to fill the view.
                        if (width<=500&&height<=500){
                            holder.img_product.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }else {
                            holder.img_product.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // onResourceReady is overridden without calling super, so the base target
                        // would not set the image itself; this line is what shows the bitmap.
                        holder.img_product.setImageBitmap(resource);
                    }
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        holder.img_product.setImageDrawable(placeholder);
                    }
                });
                // The match is exact and case-sensitive on "Offer". Otherwise only the base price
                // shows. frame_offer becomes INVISIBLE and keeps its space, while img_offer
                // becomes GONE.
                if (!products.getTypeProduct().equals("Offer")){
                    holder.tv_new_price.setText(products.getPrice());
                    holder.frame_offer.setVisibility(View.INVISIBLE);
                    holder.img_offer.setVisibility(View.GONE);

                }else {
                    holder.img_offer.setVisibility(View.VISIBLE);
                    holder.frame_offer.setVisibility(View.VISIBLE);
                    // For an offer, the base price moves to tv_old_price and getPriceOffer fills
                    // tv_new_price, so both prices show together.
                    holder.tv_old_price.setText(products.getPrice());
                    holder.tv_new_price.setText(products.getPriceOffer());
                }

    }

    @Override
    public int getItemCount() {
        return seenProductsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_desc, tv_new_price, tv_currency, tv_old_price, tv_seller_name;
        FrameLayout frame_offer;
        ImageView img_product, img_fav, img_offer;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_new_price = itemView.findViewById(R.id.tv_new_price);
            tv_old_price = itemView.findViewById(R.id.tv_old_price);
            img_product = itemView.findViewById(R.id.img_product);
            img_fav = itemView.findViewById(R.id.img_fav);
            tv_currency = itemView.findViewById(R.id.tv_currency);
            tv_seller_name = itemView.findViewById(R.id.tv_seller_name);
            frame_offer = itemView.findViewById(R.id.frame_offer);
            img_offer = itemView.findViewById(R.id.img_offer);

            // The listeners are set once per holder and read getAdapterPosition at tap time. A row
            // reused for a new position, or shifted by removeItem, therefore reports its current
            // index. During a removal it can report RecyclerView.NO_POSITION (-1).
            itemView.setOnClickListener(v -> click.onClickProductItem(getAdapterPosition()));
            img_fav.setOnClickListener(v -> click.onClickFavoriteItem(getAdapterPosition()));
        }
    }

    /**
     * Both callbacks pass only a row index, so the receiver must map it to an item through the
     * same list this adapter holds.
     */
    public interface onClick {
        void onClickProductItem(int pos);

        void onClickFavoriteItem(int pos);
    }

    public void removeItem(int position) {
        // The list is changed before notifyItemRemoved, so when RecyclerView asks for the new
        // count and rebinds neighbours, it already sees the shorter list. A position out of range
        // throws IndexOutOfBoundsException from List.remove.
        seenProductsList.remove(position);
        notifyItemRemoved(position);
    }
}

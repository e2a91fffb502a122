/*
 * Shows ProductHome entries in seen_products_item rows, the same layout the most-rated list uses,
 * with name, vendor, currency, price, rating, photo and a favourite heart. The photo is fetched by
 * Glide as a bitmap at its original size, and a custom target chooses the scale type from that
 * size before showing it. Row taps pass the product id and heart taps pass the product plus its
 * live adapter position to onClick. The heart only shows isFavorite, so toggling it requires the
 * caller to change the list and notify the adapter.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalteto.omanShops.Module.ProductHome;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.GlobalMethods;

import java.util.List;

public class MostRequestedProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProductHome> seenProductsList;
    private onClick click;

    public MostRequestedProductAdapter(Context context, List<ProductHome> seenProductsList, onClick click) {
        this.context = context;
        this.seenProductsList = seenProductsList;
        this.click = click;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.seen_products_item, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductHome productHome = seenProductsList.get(position);
        // Safe only because onCreateViewHolder never creates anything but ProductViewHolder.
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        productViewHolder.tv_desc.setText(productHome.getName());
        productViewHolder.tv_vendor_name.setText(productHome.getVendorName());
        productViewHolder.tv_currency.setText(productHome.getCurrency());
        productViewHolder.tv_new_price.setText(productHome.getPrice());

        // Longer averages (e.g. "4.5") are shown by their leading digit only
        if (productHome.getAvg().length() >= 3){
            // Example: "3.7" becomes "3" and is shown, while "0.8" becomes "0" and the rating is
            // hidden. The first character must be a digit or parseInt throws
            // NumberFormatException.
            String first = productHome.getAvg().substring(0, 1);

            productViewHolder.tv_rate.setText(first);
            if (Integer.parseInt(first) == 0){
                // Both branches set visibility, so a recycled row cannot keep a hidden or shown
                // rating from its last product.
                productViewHolder.tv_rate.setVisibility(View.GONE);
            }else {
                productViewHolder.tv_rate.setVisibility(View.VISIBLE);
            }
        }else {
            // Averages shorter than three characters are parsed as a whole: "5" is shown and "0"
            // is hidden, and anything that is not an integer throws NumberFormatException.
            productViewHolder.tv_rate.setText(productHome.getAvg());
            if (Integer.parseInt(productHome.getAvg()) == 0){
                productViewHolder.tv_rate.setVisibility(View.GONE);
            }else {
                productViewHolder.tv_rate.setVisibility(View.VISIBLE);
            }
        }
        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
        // Animates the spinner for as long as the Glide request is still loading.
        placeHolder.start();

        Glide.with(context)
                .asBitmap()
                .load(productHome.getPhoto())
                .placeholder(placeHolder)
                // Tied to img_product, so a new load into the row clears the one before; the image
                // keeps its own size for the 500 px rule.
                .override(Target.SIZE_ORIGINAL)
                .into(new BitmapImageViewTarget(productViewHolder.img_product) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();

                        // Width or height above 500 px selects FIT_XY, which fills the view
                        // without keeping the ratio; otherwise FIT_CENTER keeps it. Example: 600
                        // by 200 gets FIT_XY and 500 by 500 gets FIT_CENTER, because the test is
                        // strictly greater.
                        if ((width > 500) || (height > 500)) {
                            productViewHolder.img_product.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else {
                            productViewHolder.img_product.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }
                        // Because this override replaces the target's default handling, the bitmap
                        // is set here, after the scale type.
                        productViewHolder.img_product.setImageBitmap(resource);
                    }
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        // Shows the spinner during the load so the previous product's bitmap is
                        // not left in a recycled row.
                        productViewHolder.img_product.setImageDrawable(placeholder);

                    }
                });

        // The id is captured when the row is bound; a later bind of the same row installs a new
        // listener.
        holder.itemView.setOnClickListener(view -> click.onClickMostRequestedProductItem(productHome.getId()));

        // The position is read when the heart is tapped, so it matches the row's current place in
        // the list.
        productViewHolder.img_fav.setOnClickListener(view -> click.onClickMostRequestedFavoriteItem(productHome, productViewHolder.getAdapterPosition()));

        // The value 1 means favourite and anything else shows the empty heart; both cases set the
        // icon, so recycled rows are reset.
        if (productHome.getIsFavorite() == 1) {
            productViewHolder.img_fav.setImageResource(R.drawable.ic_fav);
        } else {
            productViewHolder.img_fav.setImageResource(R.drawable.ic_not_fav);
        }

    }

    @Override
    public int getItemCount() {
        return seenProductsList.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView tv_desc, tv_new_price,tv_vendor_name,tv_currency,tv_rate;
        ImageView img_product, img_fav,img_offer;

        ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_vendor_name = itemView.findViewById(R.id.tv_vendor_name);
            tv_new_price = itemView.findViewById(R.id.tv_new_price);
            img_product = itemView.findViewById(R.id.img_product);
            img_fav = itemView.findViewById(R.id.img_fav);
            tv_currency = itemView.findViewById(R.id.tv_currency);
            img_offer = itemView.findViewById(R.id.img_offer);
            tv_rate = itemView.findViewById(R.id.tv_rate);
        }
    }

    /**
     * Product taps send only the id, while favourite taps send the ProductHome and its adapter
     * position.
     */
    public interface onClick {
        void onClickMostRequestedProductItem(String productId);

        void onClickMostRequestedFavoriteItem(ProductHome productHome, int position);
    }
}

/*
 * Shows ProductHome items as cards with name, vendor, currency, price, a rating digit, photo and
 * favorite heart. The adapter is typed on the base RecyclerView.ViewHolder, but onCreateViewHolder
 * always returns a ProductViewHolder, which onBindViewHolder casts back before filling it. Each
 * bind marks its holder as not recyclable, loads the photo with Glide and installs new click
 * listeners. Those listeners send the product id, or the product and its position, to onClick.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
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

public class SeenProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ProductHome> seenProductsList;
    private onClick click;

    public SeenProductsAdapter(Context context, List<ProductHome> seenProductsList, onClick click) {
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
        ProductHome home = seenProductsList.get(position);

        // The cast holds because onCreateViewHolder returns a ProductViewHolder for every
        // viewType.
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        // This keeps RecyclerView from returning the holder to its recycled pool. Rows that leave
        // the screen are not reused for other positions, and new holders are inflated in their
        // place.
        productViewHolder.setIsRecyclable(false);
        productViewHolder.tv_desc.setText(home.getName());
        productViewHolder.tv_vendor_name.setText(home.getVendorName());
        productViewHolder.tv_currency.setText(home.getCurrency());
        // No offer check is made here; getPrice always fills the single price field.
        productViewHolder.tv_new_price.setText(home.getPrice());

        // Strings of three or more characters are cut to their first character, so "4.5" shows 4
        // and "0.0" shows 0 and is hidden. Shorter strings are shown whole and parsed as int, so
        // "3" shows and "0" hides. A short value that is not an integer, such as "4.", throws
        // NumberFormatException.
        if (home.getAvg().length()>=3){
            String avgSize = home.getAvg().substring(0, 1);
            productViewHolder.tv_rate.setText(home.getAvg().substring(0, 1));
            // A zero rating hides the label entirely instead of showing 0; any other digit makes
            // it visible again on a row that was bound before.
            if (Integer.parseInt(avgSize) == 0){
                productViewHolder.tv_rate.setVisibility(View.GONE);
            }else {
                productViewHolder.tv_rate.setVisibility(View.VISIBLE);
            }
        }else {
            productViewHolder.tv_rate.setText(home.getAvg());
            if (Integer.parseInt(home.getAvg()) == 0){
                productViewHolder.tv_rate.setVisibility(View.GONE);
            }else {
                productViewHolder.tv_rate.setVisibility(View.VISIBLE);
            }
        }
        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
        placeHolder.start();
        Glide.with(context)
                .asBitmap()
                .load(home.getPhoto())
                .placeholder(placeHolder)
                // Tied to img_product, so a new load into the row clears the one before; the image
                // keeps its own size for the 500 px rule.
                .override(Target.SIZE_ORIGINAL)
                .into(new BitmapImageViewTarget(productViewHolder.img_product) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // Each loaded bitmap logs its position at error level, with a tag that
                        // tells the small branch from the large one.
                        if (width<=500&&height<=500){
                            Log.e("onBitmapLoaded:<< ", ""+position);
                            productViewHolder.img_product.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }else {
                            Log.e("onBitmapLoaded:>> ", ""+position);
                            productViewHolder.img_product.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // super.onResourceReady is not called, so this line is what actually shows
                        // the bitmap.
                        productViewHolder.img_product.setImageBitmap(resource);
                    }
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        productViewHolder.img_product.setImageDrawable(placeholder);
                    }
                });


        // The product id is captured from this bind's home. The favorite tap passes the same
        // product object but reads its position when tapped.
        productViewHolder.itemView.setOnClickListener(v -> click.onClickProductItem(home.getId()));
        productViewHolder.img_fav.setOnClickListener(v -> click.onClickFavoriteItem(home,productViewHolder.getAdapterPosition()));
        // Only the exact value 1 shows the filled heart; every other value shows the empty one.
        if(home.getIsFavorite()==1) {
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
        TextView tv_desc, tv_new_price, tv_currency,tv_vendor_name,tv_rate;
        ImageView img_product,img_fav;
        ImageView img_offer;

        ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_new_price = itemView.findViewById(R.id.tv_new_price);
            img_product = itemView.findViewById(R.id.img_product);
            img_fav = itemView.findViewById(R.id.img_fav);
            tv_vendor_name = itemView.findViewById(R.id.tv_vendor_name);
            tv_currency = itemView.findViewById(R.id.tv_currency);
            img_offer = itemView.findViewById(R.id.img_offer);
            tv_rate = itemView.findViewById(R.id.tv_rate);
        }
    }

    /**
     * A product tap sends just the id. A favorite tap sends the whole ProductHome plus the row
     * index, so the receiver can update the item and the row together.
     */
    public interface onClick {
        void onClickProductItem(String product_id);

        void onClickFavoriteItem(ProductHome product,int position);
    }
}

/*
 * Binds a list of SeenProducts into sub_category_product_item2 rows, each showing name, currency,
 * price, rating, photo, favourite icon and offer badge. Row taps and favourite taps go back
 * through the onClick callback the caller supplies. onCreateViewHolder inflates a row, and
 * MyViewHolder caches its child views. onBindViewHolder then fills those views from the item at
 * that position. The list is kept by reference, so later changes to it show only after the adapter
 * is notified.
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

public class SellerProductsAdapter extends RecyclerView.Adapter<SellerProductsAdapter.MyViewHolder> {
    private Context context;
    private List<SeenProducts> seenProductsList;
    private onClick click;
    private int flag;
    /**
     * Passed unchanged as the third argument of onClickFavItem on every favourite tap.
     */
    private String type;

    public SellerProductsAdapter(Context context, List<SeenProducts> seenProductsList, onClick click, int flag, String type) {
        this.context = context;
        this.seenProductsList = seenProductsList;
        this.click = click;
        this.flag = flag;
        this.type = type;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.sub_category_product_item2, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        SeenProducts products = seenProductsList.get(position);

        holder.tv_desc.setText(products.getName());
        holder.tv_currency.setText(products.getCurrency());
        holder.tv_new_price.setText(products.getPrice());

        //set rate value
        if (products.getAvg().length() >= 3) {
            // An average of three or more characters keeps only its first character: "4.5" shows
            // "4", while "0.0" parses to 0 and hides the rating.
            String val = products.getAvg().substring(0, 1);
            holder.tv_rate.setText(val);
            if (Integer.parseInt(val) == 0)
                holder.tv_rate.setVisibility(View.GONE);
            else
                holder.tv_rate.setVisibility(View.VISIBLE);
        } else {
            // Shorter averages are shown whole and must parse as an int: "3" shows "3", and "0"
            // hides the view.
            holder.tv_rate.setText(products.getAvg());
            if (Integer.parseInt(products.getAvg()) == 0)
                holder.tv_rate.setVisibility(View.GONE);
            else
                holder.tv_rate.setVisibility(View.VISIBLE);
        }

        // A new spinner for each bind, started here so it animates while Glide loads the photo.
        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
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

                        // Images up to 500 px on both sides, e.g. 400x300, are fitted inside the
                        // view and keep their shape. Any side over 500, e.g. 800x450, stretches
                        // the bitmap to fill the view. Both branches set the scale type because a
                        // recycled view keeps the last one set.
                        if (bitmapWidth <= 500 && bitmapHeight <= 500) {
                            holder.img_product.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } else {
                            holder.img_product.setScaleType(ImageView.ScaleType.FIT_XY);
                        }

                        holder.img_product.setImageBitmap(resource);
                    }

                    // Puts the running spinner into the view as each load starts, so a reused row
                    // stops showing the previous product's image.
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        holder.img_product.setImageDrawable(placeholder);
                    }
                });


        if (products.getIsFavorite() == 1)
            holder.img_fav.setImageResource(R.drawable.ic_fav);
        else
            holder.img_fav.setImageResource(R.drawable.ic_not_fav);

        // Both branches set the offer frame and badge, since holders are reused and an offer row's
        // badge would otherwise stay on a normal row. INVISIBLE keeps their space in the layout.
        if (!products.getTypeProduct().equals("Offer")) {
            holder.tv_new_price.setText(products.getPrice());
            holder.frame_offer.setVisibility(View.INVISIBLE);
            holder.image_offer.setVisibility(View.INVISIBLE);
        } else {
            holder.frame_offer.setVisibility(View.VISIBLE);
            holder.image_offer.setVisibility(View.VISIBLE);
            // Joins currency and price with no separator: "OMR" and "5.000" give "OMR5.000". The
            // new-price view then swaps the plain price set above for the offer price.
            holder.tv_old_price.setText(products.getCurrency() + products.getPrice());
            holder.tv_new_price.setText(products.getPriceOffer());

        }


        // Listeners are rebound on each bind so they capture this row's product. The position is
        // read at tap time and can be NO_POSITION (-1) if the row was removed.
        holder.itemView.setOnClickListener(v -> click.onClickOfferItem(products.getId(), holder.getAdapterPosition()));

        // The favourite tap passes the whole product, while the row tap sends only its id.
        holder.img_fav.setOnClickListener(v -> click.onClickFavItem(products, holder.getAdapterPosition(), type));

    }

    @Override
    public int getItemCount() {
        return seenProductsList.size();
    }


    /**
     * Child views are found once per inflated row, so binds skip repeated findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_product, img_fav, image_offer;
        TextView tv_desc, tv_new_price, tv_old_price, tv_currency, tv_seller_name, tv_rate;
        FrameLayout frame_offer;


        MyViewHolder(View v) {
            super(v);

            tv_desc = v.findViewById(R.id.tv_desc);
            tv_new_price = v.findViewById(R.id.tv_new_price);
            tv_old_price = v.findViewById(R.id.tv_old_price);
            img_product = v.findViewById(R.id.img_product);
            tv_currency = v.findViewById(R.id.tv_currency);

            frame_offer = v.findViewById(R.id.frame_offer);
            image_offer = v.findViewById(R.id.image_offer);
            tv_seller_name = v.findViewById(R.id.tv_seller_name);

            img_fav = v.findViewById(R.id.img_fav);

            tv_rate=v.findViewById(R.id.tv_rate);


        }

    }

    public interface onClick {
        void onClickOfferItem(String id, int position);

        void onClickFavItem(SeenProducts seenProducts, int position, String type);
    }

}

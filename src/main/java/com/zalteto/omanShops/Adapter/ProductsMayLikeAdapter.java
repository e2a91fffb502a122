/*
 * Shows SeenProducts as cards with name, currency, a whole-number rating, photo, favorite heart
 * and price block, and labels every row with the one seller name given to the constructor.
 * onBindViewHolder fills each row and installs new click listeners on every bind. Those listeners
 * send either the product id or the whole product, together with the adapter's type string, to
 * onClick. The adapter never changes its list itself, so whoever owns the list must notify any
 * change to it.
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

public class ProductsMayLikeAdapter extends RecyclerView.Adapter<ProductsMayLikeAdapter.MyViewHolder> {
    private Context context;
    private List<SeenProducts> seenProductsList;
    private onClick click;
    /**
     * type is never read here except to pass it through to onClickFavLikedItem. vendorName is the
     * seller label for every row, whatever vendor the item itself carries.
     */
    private String type,vendorName;

    public ProductsMayLikeAdapter(Context context, List<SeenProducts> seenProductsList, onClick click, String type,String vendorName) {
        this.context = context;
        this.seenProductsList = seenProductsList;
        this.click = click;
        this.vendorName = vendorName;
        this.type = type;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sub_category_product_item2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SeenProducts products = seenProductsList.get(position);


        holder.tv_desc.setText(products.getName());
        holder.tv_currency.setText(products.getCurrency());

        // getAvg is parsed as a double and then cast to int, which drops the fraction toward zero:
        // "4.7" shows 4 and "0.9" shows 0. A null or non-numeric value throws from parseDouble
        // during the bind.
        int avg = (int)Double.parseDouble(products.getAvg());
        holder.tv_rate.setText(String.valueOf(avg));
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
                        // 500x500 still counts as small and is centred. At 501 px on either side,
                        // the image is stretched with FIT_XY.
                        if (width<=500&&height<=500){
                            holder.img_product.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }else {
                            holder.img_product.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // The override skips super, so this call is the only thing that puts the
                        // loaded bitmap on the view.
                        holder.img_product.setImageBitmap(resource);
                    }
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        holder.img_product.setImageDrawable(placeholder);
                    }
                });

        // Only the exact value 1 counts as a favorite; 0, 2 or any other value shows the empty
        // heart. Both branches set an icon, so a reused row never keeps the previous row's heart.
        if(products.getIsFavorite()==1) {
            holder.img_fav.setImageResource(R.drawable.ic_fav);
        } else {
            holder.img_fav.setImageResource(R.drawable.ic_not_fav);
        }
        holder.tv_seller_name.setText(vendorName);
                // This uses the same exact, case-sensitive "Offer" test as the favorites list, but
                // here image_offer becomes INVISIBLE instead of GONE, so it keeps its space in the
                // layout.
                if (!products.getTypeProduct().equals("Offer")){

                    holder.tv_new_price.setText(products.getPrice());
                    holder.frame_offer.setVisibility(View.INVISIBLE);
                    holder.image_offer.setVisibility(View.INVISIBLE);

                }else {
                    holder.frame_offer.setVisibility(View.VISIBLE);
                    holder.image_offer.setVisibility(View.VISIBLE);
                    holder.tv_old_price.setText(products.getPrice());
                    holder.tv_new_price.setText(products.getPriceOffer());
                }
        // New listeners replace the old ones on each bind and capture this bind's products, so the
        // id always matches the shown item. The position, however, is read when the tap happens.
        holder.itemView.setOnClickListener(view -> {
            click.onClickProductItem(products.getId(),holder.getAdapterPosition());
        });

        holder.img_fav.setOnClickListener(view -> {
            // The whole SeenProducts object is passed, not just its id, along with the
            // constructor's type string.
            click.onClickFavLikedItem(products,holder.getAdapterPosition(),type);
        });
    }

    @Override
    public int getItemCount() {
        return seenProductsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_desc, tv_new_price, tv_currency, tv_old_price,tv_rate,tv_seller_name;
        ImageView img_product,img_fav;
        FrameLayout frame_offer;
        ImageView image_offer;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_new_price = itemView.findViewById(R.id.tv_new_price);
            tv_old_price = itemView.findViewById(R.id.tv_old_price);
            img_product = itemView.findViewById(R.id.img_product);
            tv_currency = itemView.findViewById(R.id.tv_currency);
            frame_offer = itemView.findViewById(R.id.frame_offer);
            image_offer = itemView.findViewById(R.id.image_offer);
            tv_seller_name = itemView.findViewById(R.id.tv_vendor_name);
            img_fav = itemView.findViewById(R.id.img_fav);
            tv_rate = itemView.findViewById(R.id.tv_rate);

        }
    }

    /**
     * Unlike the other adapters' callbacks, a product tap here reports the item id together with
     * the position.
     */
    public interface onClick {
        void onClickProductItem(String id,int position);
        void onClickFavLikedItem(SeenProducts seenProducts,int position,String type);
    }
}

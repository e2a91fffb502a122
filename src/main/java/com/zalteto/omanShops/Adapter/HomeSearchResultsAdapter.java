/*
 * Shows product search results with name, vendor, photo and a favourite heart, and reports row
 * taps and heart taps by position. There is a single view type, so every holder is a
 * ProductViewHolder and the casts in onBindViewHolder hold. The heart only reflects isFavorite
 * from the model. A tap on it only calls the listener, so the icon changes when the data changes
 * and the row is rebound.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zalteto.omanShops.Module.ProductHome;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.HomeSearchItemBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeSearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ProductHome> seenProductsList;
    private HomeSearchItemBinding binding;
    private onClick click;

    public interface onClick{
        void onClickProductItem(int pos);
        void onClickFavoriteItem(int pos);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder{
           private HomeSearchItemBinding binding;
           ProductViewHolder(HomeSearchItemBinding binding){
               super(binding.getRoot());
               this.binding=binding;
           }
    }


    public HomeSearchResultsAdapter(Context context, List<ProductHome> seenProductsList,onClick click) {
        this.context = context;
        this.seenProductsList = seenProductsList;
        this.click=click;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            // Every viewType yields the same binding and holder type.
            binding =HomeSearchItemBinding.inflate(LayoutInflater.from(context),parent,false);
            return new ProductViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductHome home=seenProductsList.get(position);
        ((ProductViewHolder)holder).binding.tvDesc.setText(home.getName());
        ((ProductViewHolder)holder).binding.tvVendorName.setText(home.getVendorName());

        CircularProgressDrawable circularProgressDrawable = GlobalMethods.getPlaceHolder(context);
        circularProgressDrawable.start();

        // The placeholder spins until Picasso loads the photo, which is resized to 180 by 220
        // pixels.
        Picasso.get()
                .load(home.getPhoto())
                .placeholder(circularProgressDrawable)
                .resize(180,220)
                .into(((ProductViewHolder)holder).binding.imgProduct);


        // Only the value 1 counts as a favourite. Any other value, including 0, shows the off
        // icon.
        if (home.getIsFavorite()==1){
            ((ProductViewHolder)holder).binding.imgFav.setImageResource(R.drawable.ic_favorite);
        }else {
            ((ProductViewHolder)holder).binding.imgFav.setImageResource(R.drawable.ic_favorite_off);
        }

        ((ProductViewHolder)holder).binding.getRoot().setOnClickListener(view -> click.onClickProductItem(holder.getAdapterPosition()));
        ((ProductViewHolder)holder).binding.imgFav.setOnClickListener(view -> click.onClickFavoriteItem(holder.getAdapterPosition()));


    }

    @Override
    public int getItemCount() {
        return seenProductsList.size();
    }

}

/*
 * Lists Section entries as rows showing a name and a 90 by 90 photo fetched with Picasso behind a
 * spinning placeholder. Each bind attaches a listener to the row's mainLinear layout, and that
 * listener hands the bound section's id, not a position, to the onClick callback.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zalteto.omanShops.Module.Section;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.SubCategoryItemBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MainSectionAdapter extends RecyclerView.Adapter<MainSectionAdapter.MyViewHolder> {
    private Context context;
    private List<Section> cartList;
    private onClick click;
    /**
     * Replaced on every onCreateViewHolder; rows are filled through each holder's own binding
     * instead.
     */
    private SubCategoryItemBinding binding;

    public MainSectionAdapter(Context context, List<Section> cartList, onClick click) {
        this.context = context;
        this.cartList = cartList;
        this.click = click;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent's context, while the placeholder below is built from the
        // context given to the constructor.
        binding = SubCategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Section section = cartList.get(position);

        holder.binding.tvTitle.setText(section.getName());

        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
        placeHolder.start();

        Picasso.get().load(section.getPhoto()).placeholder(placeHolder).resize(90,90)
                .into(holder.binding.imgProduct);
        // The lambda captures this bind's Section, so when a recycled row is bound again its
        // listener is replaced and reports the new item's id.
        holder.binding.mainLinear.setOnClickListener(view -> {
            click.onClickItemSection(section.getId());
        });
    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        SubCategoryItemBinding binding;

        MyViewHolder(@NonNull SubCategoryItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public interface onClick {
        void onClickItemSection(String SectionId);
    }
}

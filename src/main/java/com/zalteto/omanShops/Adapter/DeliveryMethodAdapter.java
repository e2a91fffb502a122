/*
 * Lists delivery methods with name, cost plus currency, and logo, and keeps one row marked as
 * selected. select holds the chosen adapter position. A tap stores the new position, reports it,
 * and redraws every row so the highlight moves. The currency is read once in the constructor from
 * lookup data in shared preferences, so that data has to be saved before the adapter is built.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.DeliveryMethods;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.databinding.DeliveryMethodItemBinding;

import java.util.List;

public class DeliveryMethodAdapter extends RecyclerView.Adapter<DeliveryMethodAdapter.MyViewHolder> {

    private Context context;
    private List<DeliveryMethods> deliveryMethodsList;
    private DeliveryMethodItemBinding deliveryMethodItemBinding;
    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    int select=0;
    private onClick click;
    private mSharedPreferences sharedPreferences;
    String currency;

    public interface onClick{
        void onClickItemPayment(int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private DeliveryMethodItemBinding deliveryMethodItemBinding;
        MyViewHolder(DeliveryMethodItemBinding deliveryMethodItemBinding) {
            super(deliveryMethodItemBinding.getRoot());
            this.deliveryMethodItemBinding=deliveryMethodItemBinding;

        }

    }

    public DeliveryMethodAdapter(Context context, List<DeliveryMethods> deliveryMethodsList, onClick click) {
        this.context = context;
        this.deliveryMethodsList = deliveryMethodsList;
        this.click=click;
        sharedPreferences=new mSharedPreferences();
        // Read once and reused for every row's cost text.
        currency=sharedPreferences.getLookUpData(context).getCurrency().getValue();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        deliveryMethodItemBinding =DeliveryMethodItemBinding.inflate(LayoutInflater.from(context),parent,false);
        return new MyViewHolder(deliveryMethodItemBinding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        DeliveryMethods deliveryMethods=deliveryMethodsList.get(position);
        holder.deliveryMethodItemBinding.tvName.setText(deliveryMethods.getMethod_name());
        // The cost is concatenated as given; for example, a cost of 2.5 shows as 2.5, a space,
        // then the currency.
        holder.deliveryMethodItemBinding.tvCost.setText(deliveryMethods.getCost()+" "+currency);
        Glide.with(context).load(deliveryMethods.getLogourl()).into(holder.deliveryMethodItemBinding.deliveyIcon);


        holder.deliveryMethodItemBinding.getRoot().setOnClickListener(v -> {
            select = holder.getAdapterPosition();
            click.onClickItemPayment(holder.getAdapterPosition());
            // notifyDataSetChanged rebinds every row, so the check below repaints the previously
            // green row white.
            notifyDataSetChanged();
        });

        // Compared against the holder's position at bind time. Exactly one row matches while
        // select is within the list.
        if (select == holder.getAdapterPosition()){
            holder.deliveryMethodItemBinding.getRoot().setBackgroundResource(R.drawable.green_selector_back);
        }else {
            holder.deliveryMethodItemBinding.getRoot().setBackgroundResource(R.drawable.white_selector_back);
        }
    }


    @Override
    public int getItemCount() {
        return deliveryMethodsList.size();
    }

}

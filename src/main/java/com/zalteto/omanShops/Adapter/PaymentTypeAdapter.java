/*
 * Lists payment methods, each with a name and a Glide-loaded icon, and keeps one of them
 * highlighted. select holds the highlighted adapter position. A tap stores the new position,
 * reports it to onClick and rebinds every row. Each bind paints its row green when the row's
 * position equals select and white otherwise.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalteto.omanShops.Module.PaymentTypeContent;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.databinding.PaymentTypeItemBinding;

import java.util.List;

public class PaymentTypeAdapter extends RecyclerView.Adapter<PaymentTypeAdapter.MyViewHolder> {
    private Context context;
    private List<PaymentTypeContent> paymentTypeContentList;
    private onClick click;
    private PaymentTypeItemBinding paymentTypeItemBinding;
    /**
     * Starts at 0, so the first row shows as selected before any tap, without a callback. With an
     * empty list no row matches.
     */
    int select = 0;


    public PaymentTypeAdapter(Context context, List<PaymentTypeContent> paymentTypeContentList, onClick click) {
        this.context = context;
        this.paymentTypeContentList = paymentTypeContentList;
        this.click = click;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        paymentTypeItemBinding = PaymentTypeItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MyViewHolder(paymentTypeItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PaymentTypeContent paymentTypeContent = paymentTypeContentList.get(position);

        holder.paymentTypeItemBinding.tvName.setText(paymentTypeContent.getName());
        Glide.with(context).load(paymentTypeContent.getPhoto()).into(holder.paymentTypeItemBinding.paymentIcon);


        holder.paymentTypeItemBinding.getRoot().setOnClickListener(v -> {
            // Both calls read the position at tap time. notifyDataSetChanged then repaints every
            // row, so the row that was green turns white.
            select = holder.getAdapterPosition();
            click.onClickItemPayment(holder.getAdapterPosition());
            notifyDataSetChanged();
        });

        // Both branches set a background, so a recycled holder never keeps another row's green.
        if (select == holder.getAdapterPosition()) {
            holder.paymentTypeItemBinding.getRoot().setBackgroundResource(R.drawable.green_selector_back);
        } else {
            holder.paymentTypeItemBinding.getRoot().setBackgroundResource(R.drawable.white_selector_back);
        }


    }


    @Override
    public int getItemCount() {
        return paymentTypeContentList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private PaymentTypeItemBinding paymentTypeItemBinding;

        MyViewHolder(PaymentTypeItemBinding paymentTypeItemBinding) {
            super(paymentTypeItemBinding.getRoot());
            this.paymentTypeItemBinding = paymentTypeItemBinding;
        }
    }

    public interface onClick {
        void onClickItemPayment(int position);
    }


}

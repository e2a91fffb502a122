/*
 * Provides one saved-card row per PayCard, inflated from payment_card_item. ButterKnife binds the
 * image, name, number and delete views in the holder. The click listener is attached once per
 * holder in its constructor rather than on each bind, and reports the row's adapter position to
 * onClick.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalteto.omanShops.Module.PayCard;
import com.zalteto.omanShops.R;

import java.util.List;

public class PaymentsCardAdapter extends RecyclerView.Adapter<PaymentsCardAdapter.MyViewHolder> {
    private Context context;
    private List<PayCard> payCardList;
    private onClick click;

    public PaymentsCardAdapter(Context context, List<PayCard> payCardList, onClick click) {
        this.context = context;
        this.payCardList = payCardList;
        this.click = click;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.payment_card_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The card is read by position; the list must hold an entry for every bound position.
        PayCard payCard = payCardList.get(position);


    }

    @Override
    public int getItemCount() {
        return payCardList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_card)
        ImageView imgCard;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.img_delete)
        ImageView imgDelete;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView before the listener below is attached.
            ButterKnife.bind(this, itemView);


            // getAdapterPosition gives the row the holder shows at tap time, or NO_POSITION (-1)
            // while updates are pending.
            itemView.setOnClickListener(v -> {
                click.onClickItem(getAdapterPosition());
            });
        }


    }

    public interface onClick {
        void onClickItem(int position);
    }

}

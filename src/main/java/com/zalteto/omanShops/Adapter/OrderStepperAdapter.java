/*
 * Turns a list of step titles into tracker rows. Each bind sets the title and then sizes the line1
 * and line2 views, which ButterKnife looks up in the holder. Both widths depend only on the row's
 * adapter position and the list size, so every bind sets both lines in either case.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalteto.omanShops.R;

import java.util.List;

/**
 * Draws one stepper step per string, titled with it. The connector lines of the first and last
 * steps are narrowed at bind, and those of the other steps keep the layout's width.
 */
public class OrderStepperAdapter extends RecyclerView.Adapter<OrderStepperAdapter.MyViewHolder> {
    private Context context;
    private List<String> stringList;

    public OrderStepperAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every step uses the same layout; there is only one view type.
        View view = LayoutInflater.from(context).inflate(R.layout.track_order_steper_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        String str = stringList.get(position);
        holder.tvTitle.setText(str);

        // Row 0 gets a line1 width of 30. LayoutParams widths are in pixels, not dp. Every other
        // row resets to MATCH_PARENT, because a recycled holder that once showed row 0 would
        // otherwise keep the 30.
        if (holder.getAdapterPosition() == 0) {
            ViewGroup.LayoutParams layoutParams = holder.line1.getLayoutParams();
            layoutParams.width = 30;
            holder.line1.setLayoutParams(layoutParams);

        } else {
            ViewGroup.LayoutParams layoutParams = holder.line1.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.line1.setLayoutParams(layoutParams);
        }
        // With a single string both checks hit the same row, so both lines are 30 wide. An empty
        // list binds no rows.
        if (holder.getAdapterPosition() == stringList.size() - 1) {
            ViewGroup.LayoutParams layoutParams = holder.line2.getLayoutParams();
            layoutParams.width = 30;
            holder.line2.setLayoutParams(layoutParams);

        } else {
            ViewGroup.LayoutParams layoutParams = holder.line2.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.line2.setLayoutParams(layoutParams);
        }


    }


    @Override
    public int getItemCount() {
        return stringList.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_circle)
        TextView progressCircle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.line2)
        View line2;

         MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView. It must run before onBindViewHolder
            // reads tvTitle, line1 or line2.
            ButterKnife.bind(this,itemView);
        }


    }

}

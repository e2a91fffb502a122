/*
 * Shows a list of questions whose answers open and close when the title is tapped. Open questions
 * are remembered by their data objects in the expanded set. When RecyclerView reuses a row view
 * for another question, the bind restores that question's own state rather than the previous
 * one's. An open row has a green title bar, white text, an up arrow and a visible answer. A closed
 * row is white with black text, a left arrow and a hidden answer.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.omanShops.Module.CommonQuestionsData;
import com.zalteto.omanShops.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommonQuestionsAdapter extends RecyclerView.Adapter<CommonQuestionsAdapter.MyViewHolder>  {
    private Context context;
    private List<CommonQuestionsData> categoryDataList;
    /**
     * Keyed by the question objects themselves, so membership follows CommonQuestionsData's equals
     * and hashCode. Two equal questions share one open state.
     */
    private Set<CommonQuestionsData> expanded = new HashSet<>();

    public CommonQuestionsAdapter(Context context, List<CommonQuestionsData> categoryDataList) {
        this.context = context;
        this.categoryDataList = categoryDataList;
    }

    @Override
    public CommonQuestionsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.common_questions_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        CommonQuestionsData categoryData = categoryDataList.get(i);


        holder.tv_title.setText(categoryData.getQuestion());
        holder.tv_desc.setText(categoryData.getAnswer());
        // The questions shown open are kept in expanded, and each bind gives the row the look of
        // its own question; a tap toggles it by tv_desc visibility.
        boolean open = expanded.contains(categoryData);
        holder.linear_title.setBackgroundColor(context.getResources().getColor(open ? R.color.colorGreen : R.color.colorWhite));
        holder.tv_title.setTextColor(context.getResources().getColor(open ? R.color.colorWhite : R.color.colorBlack));
        holder.tv_title.setCompoundDrawablesWithIntrinsicBounds(open ? R.drawable.ic_icon_arrow_up : R.drawable.ic_baseline_keyboard_arrow_left_24, 0, 0, 0);
        holder.tv_desc.setVisibility(open ? View.VISIBLE : View.GONE);
        // The tap decides by the answer's current visibility, which the bind has already matched
        // to the set. It then flips the view and the set together, so a later rebind keeps the new
        // state.
        holder.tv_title.setOnClickListener(v ->{

            if (holder.tv_desc.getVisibility()==View.GONE){
                holder.linear_title.setBackgroundColor(context.getResources().getColor(R.color.colorGreen));
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorWhite));
                holder.tv_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_arrow_up, 0, 0, 0);
                holder.tv_desc.setVisibility(View.VISIBLE);
                // Recorded so that scrolling away and back shows this question still open.
                expanded.add(categoryData);

            }else {
                holder.linear_title.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorBlack));
                holder.tv_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_keyboard_arrow_left_24, 0, 0, 0);
                holder.tv_desc.setVisibility(View.GONE);
                // Dropped so that a reused view binds this question closed.
                expanded.remove(categoryData);
            }
        });

    }


    @Override
    public int getItemCount() {
        return categoryDataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tv_desc;
        LinearLayout linear_title;

        MyViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);

            linear_title = itemView.findViewById(R.id.linear_title);
        }

    }
}

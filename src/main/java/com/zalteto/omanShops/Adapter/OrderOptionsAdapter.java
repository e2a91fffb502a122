/*
 * Lists a product's option groups, one row per OptionOrder, each with a name and a nested
 * horizontal list of its values. Groups whose isMultChoice is "0" get a radio row and all others a
 * check box row. Each bind builds a fresh OptionValuesAdapter with this adapter as its listener.
 * Callbacks from the nested lists arrive with only a value, so groupOf searches every group for
 * the value's id to find the row. The handler then stores a price on that group with setTotalPrice
 * and forwards the group's option_type_id and the value's id to the outer onClick listener.
 */
package com.zalteto.omanShops.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.omanShops.Module.OptionOrder;
import com.zalteto.omanShops.Module.OptionType;
import com.zalteto.omanShops.R;

import java.util.List;

public class OrderOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OptionValuesAdapter.onClick {

    public static final int ITEM_SINGLE = 0;
    public static final int ITEM_MULTIPLE = 1;
    OptionOrder optionOrder;
    private Activity context;
    private List<OptionOrder> optionOrderList;
    private onClick click;
    /**
     * These fields hold whichever nested adapter and holders were bound last. Each row's
     * RecyclerView keeps its own adapter.
     */
    private OptionValuesAdapter optionValuesAdapter;
    private MySingleViewHolder singleHolder;
    private MyMultipleViewHolder multipleHolder;


    public OrderOptionsAdapter(Activity context, List<OptionOrder> optionOrderList, onClick click) {
        this.context = context;
        this.optionOrderList = optionOrderList;
        this.click = click;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == ITEM_SINGLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.order_single_options_item, parent, false);
            return new MySingleViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.order_multible_options_item, parent, false);
        return new MyMultipleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        optionOrder = optionOrderList.get(position);
        // The nested adapter works on this same list. When it clears a default flag on a value,
        // the model held here changes too.
        List<OptionType> optionTypeList = optionOrder.getOptionTypeList();
        switch (holder.getItemViewType()) {
            case ITEM_SINGLE:
                singleHolder = (MySingleViewHolder) holder;

                singleHolder.tv_name.setText(optionOrder.getOption_type_name());
                // Type 0 makes the nested rows radio buttons. The group's isRequired turns on
                // default selection there.
                optionValuesAdapter = new OptionValuesAdapter(context, optionTypeList, OrderOptionsAdapter.this, 0, optionOrder.getIsRequired(), singleHolder.radio_group);
                singleHolder.singles_recycle.setAdapter(optionValuesAdapter);
                // A new horizontal LinearLayoutManager is set on each bind, next to the new
                // adapter.
                singleHolder.singles_recycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));


                break;
            case ITEM_MULTIPLE:
                multipleHolder = (MyMultipleViewHolder) holder;

                multipleHolder.tv_name.setText(optionOrder.getOption_type_name());
                // Type 1 gives check boxes, and no RadioGroup is passed for this kind.
                optionValuesAdapter = new OptionValuesAdapter(context, optionTypeList, OrderOptionsAdapter.this, 1, optionOrder.getIsRequired(), null);
                multipleHolder.values_recycle.setAdapter(optionValuesAdapter);
                multipleHolder.values_recycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

                break;

        }
    }


    @Override
    public int getItemCount() {
        return optionOrderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Compared with "0", so getIsMultChoice must be non-null. Any other value, including an
        // empty string, counts as multiple choice.
        if (optionOrderList.get(position).getIsMultChoice().equals("0"))
            return ITEM_SINGLE;
        return ITEM_MULTIPLE;

    }


    /**
     * The row of the option group whose values hold the value with this id; every callback of the
     * nested adapters finds its group through it.
     */
    private int groupOf(String valueId) {
        // Scans the groups in order and returns the first whose values contain the id. For
        // example, with groups [7, 8] and [9], the id "9" gives row 1. Ids must be unique across
        // groups, or the earlier group wins. An unmatched id gives NO_POSITION (-1), and the
        // callers' get(-1) then throws IndexOutOfBoundsException.
        for (int i = 0; i < optionOrderList.size(); i++) {
            for (OptionType optionType : optionOrderList.get(i).getOptionTypeList()) {
                if (optionType.getId().equals(valueId)) {
                    return i;
                }
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    public void onClickItemSingle(OptionType optionType) {

        int position = groupOf(optionType.getId());
        // A single choice replaces the group's price with the chosen value's price_added, parsed
        // as an int.
        optionOrderList.get(position).setTotalPrice(Integer.parseInt(optionType.getPrice_added()));
        click.onClickItemOption(position, optionOrderList.get(position).getOption_type_id(), optionType.getId(), 0);

    }

    @Override
    public void onClickItemMultiple(OptionType optionType, int price) {
        // price is the nested adapter's running total over its checked boxes.
        int position = groupOf(optionType.getId());
        if (price != 0) {
            optionOrderList.get(position).setTotalPrice(price);
        }

        click.onClickItemOption(position, optionOrderList.get(position).getOption_type_id(), optionType.getId(), 1);

    }

    @Override
    public void onDefaultSelect(int i, String option, int price, int type) {
        // The group is found from the value's id, not from i. Both branches store the price; they
        // differ only in the type they forward.
        int position = groupOf(option);
        if (type == 0) {
            optionOrderList.get(position).setTotalPrice(price);

            click.onDefaultSelect(position, optionOrderList.get(position).getOption_type_id(), option, 0);

        } else {
            optionOrderList.get(position).setTotalPrice(price);
            click.onDefaultSelect(position, optionOrderList.get(position).getOption_type_id(), option, 1);

        }


    }

    public class MyMultipleViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        RecyclerView values_recycle;

        MyMultipleViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            values_recycle = itemView.findViewById(R.id.values_recycle);


        }


    }


    public class MySingleViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        /**
         * radio_group is handed to the nested adapter, and the values themselves go into
         * singles_recycle.
         */
        RadioGroup radio_group;
        RecyclerView singles_recycle;

        MySingleViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            radio_group = itemView.findViewById(R.id.radio_group);
            singles_recycle = itemView.findViewById(R.id.singles_recycle);


        }


    }

    /**
     * type follows OptionValuesAdapter: 0 single, 1 multiple. optionTypeId is the option_type_id and
     * valueId the value id.
     */
    public interface onClick {
        void onClickItemOption(int position, String optionTypeId, String valueId, int type);

        void onDefaultSelect(int position, String optionTypeId, String valueId, int type);
    }


}

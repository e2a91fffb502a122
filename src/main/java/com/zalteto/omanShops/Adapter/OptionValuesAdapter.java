/*
 * Lists the values of one option group as radio buttons when flag is 0, or as check boxes for any
 * other flag, and reports choices to an onClick listener. Both row kinds set the widget's id from
 * the value's numeric id and its text from the value's name. In a required group, values marked as
 * default are checked at bind and reported through onDefaultSelect, with type 0 for a radio button
 * and 1 for a check box. A radio click stores the clicked adapter position in mSelectedItem and
 * rebinds every row, so the checked state follows that position. A check box change adds or
 * subtracts the value's price in the running total price and passes that total on.
 */
package com.zalteto.omanShops.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.omanShops.Module.OptionType;
import com.zalteto.omanShops.R;

import java.util.List;

public class OptionValuesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType. Every row in one adapter gets the same type,
     * because flag chooses it.
     */
    public static final int ITEM_SINGLE = 0;
    public static final int ITEM_MULTIPLE = 1;
    /**
     * Adapter position of the radio button last clicked, or of the default it started with; -1
     * means neither yet, so no row matches it.
     */
    public int mSelectedItem = -1;
    private Activity context;
    private List<OptionType> optionTypeList;
    private onClick click;
    /**
     * flag picks the row kind for the whole list. price is one running total shared by all check
     * boxes in this adapter, not a total per value: checking values priced 2 and 3 gives 5, and
     * unchecking the 2 leaves 3.
     */
    int flag, price = 0;
    /**
     * Holds the value of the row bound last and is overwritten on every bind. The click listeners
     * read optionTypeList by position instead.
     */
    OptionType optionOrder;
    RadioGroup radioGroup;
    /**
     * Compared with "1" on every bind, so it must be non-null.
     */
    String isRequired;


    public OptionValuesAdapter(Activity context, List<OptionType> optionTypeList, onClick click, int
            flag, String isRequired, RadioGroup radioGroup) {
        this.context = context;
        this.optionTypeList = optionTypeList;
        this.click = click;
        this.flag = flag;
        this.isRequired = isRequired;
        this.radioGroup = radioGroup;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // ITEM_SINGLE inflates the radio row layout. Any other type falls through to the check box
        // row.
        if (viewType == ITEM_SINGLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_radio_button, parent, false);
            return new MySingleViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_check_box, parent, false);
        return new MyMultipleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        optionOrder = optionTypeList.get(position);

        switch (holder.getItemViewType()) {
            case ITEM_SINGLE:
                MySingleViewHolder singleViewHolder = (MySingleViewHolder) holder;


                // Integer.parseInt throws NumberFormatException when the value's id is not a whole
                // number. The parsed number becomes the view id.
                singleViewHolder.radioButton.setId(Integer.parseInt(optionOrder.getId()));
                singleViewHolder.radioButton.setText(optionOrder.getName());

                singleViewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reports the value first. It then records the adapter
                        // position and rebinds all rows, so each row's checked state is recomputed
                        // against mSelectedItem.
                        click.onClickItemSingle(optionTypeList.get(position));
                        mSelectedItem = singleViewHolder.getAdapterPosition();
                        notifyDataSetChanged();
                    }
                });


                // Both strings must be non-null. The default is reported with type 0 and its
                // price_added parsed as an int: "5" is sent as 5.
                if (isRequired.equals("1") && optionOrder.getIsDefault().equals("1")) {
                    singleViewHolder.radioButton.setChecked(true);
                    // Clearing the flag applies the default only on the first bind. Later binds
                    // fall to mSelectedItem, which now holds the default, so a click can replace
                    // it.
                    optionOrder.setIsDefault("0");
                    mSelectedItem = position;
                    click.onDefaultSelect(position, optionOrder.getId(), Integer.parseInt(optionOrder.getPrice_added()), 0);

                } else {
                    singleViewHolder.radioButton.setChecked(position == mSelectedItem);
                }
                break;
            case ITEM_MULTIPLE:

                MyMultipleViewHolder multipleViewHolder = (MyMultipleViewHolder) holder;

                // The same parse rule as for the radio rows applies: the id must be a whole
                // number.
                multipleViewHolder.checkBox.setId(Integer.parseInt(optionOrder.getId()));
                multipleViewHolder.checkBox.setText(optionOrder.getName());
                // A recycled box first drops the listener of the value it showed before, then
                // shows whether this value is chosen (isSelected, which the caller marks from the
                // reports).
                multipleViewHolder.checkBox.setOnCheckedChangeListener(null);
                multipleViewHolder.checkBox.setChecked(optionOrder.isSelected());
                // In this branch the default flag stays set, so each bind of such a row checks it
                // and calls onDefaultSelect again with type 1.
                if (isRequired.equals("1") && optionOrder.getIsDefault().equals("1")) {

                    multipleViewHolder.checkBox.setChecked(true);
                    click.onDefaultSelect(position, optionOrder.getId(), Integer.parseInt(optionOrder.getPrice_added()), 1);

                }
                // The listener is attached after both setChecked calls. Those calls therefore
                // don't count as user changes and leave price untouched.
                multipleViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Adds the value's price when checked and subtracts it when cleared. For
                        // example, with price 0, checking a value of "4" gives 4 and unchecking it
                        // gives 0 again.
                        price += (isChecked ? 1 : -1) * Integer.parseInt(optionTypeList.get(position).getPrice_added());
                        click.onClickItemMultiple(optionTypeList.get(position), price);
                    }
                });
                break;
        }

    }


    @Override
    public int getItemCount() {
        return optionTypeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A flag of 0 gives radio rows. Any other value gives check boxes.
        if (flag == 0)
            return ITEM_SINGLE;
        return ITEM_MULTIPLE;
    }

    public class MyMultipleViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        MyMultipleViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb);


        }


    }


    public class MySingleViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;

        MySingleViewHolder(@NonNull View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.rb);


        }


    }

    /**
     * onClickItemMultiple receives the running total of checked prices, not the single value's
     * price. onDefaultSelect gets the row position, the value's id, its price and the type: 0 for
     * radio, 1 for check box.
     */
    public interface onClick {
        void onClickItemMultiple(OptionType optionType, int price);

        void onClickItemSingle(OptionType optionType);

        void onDefaultSelect(int i, String option, int price, int type);
    }


}

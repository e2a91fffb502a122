/*
 * Binds the order_single_options_item layout, a LinearLayout holding a RadioGroup, a RecyclerView
 * and a name label. inflate builds the tree and hands it to bind, which requires all three views
 * before returning an instance.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class OrderSingleOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView singlesRecycle;

  @NonNull
  public final TextView tvName;

  private OrderSingleOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView singlesRecycle,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.singlesRecycle = singlesRecycle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSingleOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSingleOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The root is added to the parent only below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.order_single_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSingleOptionsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order: radio_group, then singles_recycle, then tv_name. If both
      // the RadioGroup and the label are missing, the error names radio_group, because the search
      // stops at the first miss.
      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.singles_recycle;
      RecyclerView singlesRecycle = rootView.findViewById(id);
      if (singlesRecycle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is of another type.
      return new OrderSingleOptionsItemBinding((LinearLayout) rootView, radioGroup, singlesRecycle,
          tvName);
    }
    // id still holds the lookup that failed, and this resolves it to a name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order_multible_options_item layout, a LinearLayout holding a name label and a
 * RecyclerView. inflate creates the tree and calls bind, which requires both views to be present
 * before it returns an instance.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class OrderMultibleOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * bind only finds this RecyclerView and configures nothing on it. Setting its adapter and layout
   * is left to the code that uses the binding.
   */
  @NonNull
  public final RecyclerView valuesRecycle;

  private OrderMultibleOptionsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull RecyclerView valuesRecycle) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.valuesRecycle = valuesRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderMultibleOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderMultibleOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_multible_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderMultibleOptionsItemBinding bind(@NonNull View rootView) {
    int id;
    // tv_name is checked first, so if both views are missing the exception names tv_name.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.values_recycle;
      RecyclerView valuesRecycle = rootView.findViewById(id);
      if (valuesRecycle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new OrderMultibleOptionsItemBinding((LinearLayout) rootView, tvName, valuesRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

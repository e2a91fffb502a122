/*
 * Wraps the order_first_phase_item layout, whose root is a CardView, and exposes its details
 * container along with four text views. Callers get an instance either from inflate, which creates
 * the tree and then binds it, or by calling bind on an existing tree. In both cases a missing
 * child stops construction with a NullPointerException that names the absent id.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class OrderFirstPhaseItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvOrderDetails;

  @NonNull
  public final TextView tvRateOrder;

  @NonNull
  public final TextView vendorName;

  private OrderFirstPhaseItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout linearDetails, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvOrderDetails, @NonNull TextView tvRateOrder,
      @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.linearDetails = linearDetails;
    this.tvCancelOrder = tvCancelOrder;
    this.tvOrderDetails = tvOrderDetails;
    this.tvRateOrder = tvRateOrder;
    this.vendorName = vendorName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFirstPhaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to generate layout params from, so the root's own layout
    // attributes are not turned into params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFirstPhaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_first_phase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFirstPhaseItemBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves the block with id set to the view that failed. Reaching the return
    // statement means all five lookups succeeded.
    missingId: {
      id = R.id.linear_details;
      LinearLayout linearDetails = rootView.findViewById(id);
      if (linearDetails == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_details;
      TextView tvOrderDetails = rootView.findViewById(id);
      if (tvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_rate_order;
      TextView tvRateOrder = rootView.findViewById(id);
      if (tvRateOrder == null) {
        break missingId;
      }

      id = R.id.vendor_name;
      TextView vendorName = rootView.findViewById(id);
      if (vendorName == null) {
        break missingId;
      }

      // The root is cast to CardView, so binding a tree whose root is a different type throws
      // ClassCastException even when every child id is present.
      return new OrderFirstPhaseItemBinding((CardView) rootView, linearDetails, tvCancelOrder,
          tvOrderDetails, tvRateOrder, vendorName);
    }
    // getResourceName converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the third_phase_order_item layout: a CardView root with an order-details
 * text and a rate-order text. Either inflate overload passes the inflated root to bind. bind
 * checks both texts by id and throws NullPointerException naming the first absent one, or returns
 * a binding with both set. Callers then attach listeners or text through the two fields without
 * further lookups.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class ThirdPhaseOrderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvOrderDetails;

  @NonNull
  public final TextView tvRateOrder;

  private ThirdPhaseOrderItemBinding(@NonNull CardView rootView,
      @NonNull TextView tvOrderDetails, @NonNull TextView tvRateOrder) {
    this.rootView = rootView;
    this.tvOrderDetails = tvOrderDetails;
    this.tvRateOrder = tvRateOrder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPhaseOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, not attached, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPhaseOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step; attaching is done below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.third_phase_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdPhaseOrderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_order_details is checked first, so a layout missing both texts reports tv_order_details.
    missingId: {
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

      // The root is cast to CardView only here, after both lookups, so a wrong root type fails
      // with ClassCastException.
      return new ThirdPhaseOrderItemBinding((CardView) rootView, tvOrderDetails, tvRateOrder);
    }
    // id is the lookup that came back null; getResourceName turns it into the resource name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

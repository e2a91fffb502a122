/*
 * Holds typed references to the views of the order_step_item layout, so callers reach them without
 * repeated lookups. Both inflate methods inflate that layout and end in bind, and bind can also be
 * given a view that is already inflated. bind looks up the ten child views by id in a fixed order
 * and builds the instance only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id. The root must be a LinearLayout, because bind casts it.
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

public final class OrderStepItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardStatus;

  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvOrderDetails;

  @NonNull
  public final TextView tvOrderPay;

  @NonNull
  public final TextView tvRateOrder;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTxt;

  @NonNull
  public final TextView vendorName;

  private OrderStepItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardStatus,
      @NonNull LinearLayout linearDetails, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvFrom, @NonNull TextView tvOrderDetails, @NonNull TextView tvOrderPay,
      @NonNull TextView tvRateOrder, @NonNull TextView tvStatus, @NonNull TextView tvTxt,
      @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.cardStatus = cardStatus;
    this.linearDetails = linearDetails;
    this.tvCancelOrder = tvCancelOrder;
    this.tvFrom = tvFrom;
    this.tvOrderDetails = tvOrderDetails;
    this.tvOrderPay = tvOrderPay;
    this.tvRateOrder = tvRateOrder;
    this.tvStatus = tvStatus;
    this.tvTxt = tvTxt;
    this.vendorName = vendorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive layout params from
    // it without adding the view. Attaching happens separately below, so the parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.order_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStepItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id always holds the id of the lookup that just failed, so the code after the block can name
    // it. Lookups stop at the first null, so if several views are absent, only the earliest one in
    // this order is reported.
    missingId: {
      id = R.id.card_status;
      CardView cardStatus = rootView.findViewById(id);
      if (cardStatus == null) {
        break missingId;
      }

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

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_order_details;
      TextView tvOrderDetails = rootView.findViewById(id);
      if (tvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_order_pay;
      TextView tvOrderPay = rootView.findViewById(id);
      if (tvOrderPay == null) {
        break missingId;
      }

      id = R.id.tv_rate_order;
      TextView tvRateOrder = rootView.findViewById(id);
      if (tvRateOrder == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = rootView.findViewById(id);
      if (tvTxt == null) {
        break missingId;
      }

      id = R.id.vendor_name;
      TextView vendorName = rootView.findViewById(id);
      if (vendorName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. If the layout root is not a LinearLayout, the
      // cast throws ClassCastException instead of the missing-view error.
      return new OrderStepItemBinding((LinearLayout) rootView, cardStatus, linearDetails,
          tvCancelOrder, tvFrom, tvOrderDetails, tvOrderPay, tvRateOrder, tvStatus, tvTxt,
          vendorName);
    }
    // getResourceName turns the numeric id into its full resource name for the message, in
    // package:id/name form, for example ending in id/tv_status when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

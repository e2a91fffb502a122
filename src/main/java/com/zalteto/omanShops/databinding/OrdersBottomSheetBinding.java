/*
 * Keeps typed references to the views of the orders_bottom_sheet layout, whose root is cast to
 * NestedScrollView. Its children are two RecyclerViews, a LinearLayout and six TextViews. Both
 * inflate methods inflate that layout and pass the result to bind. bind looks up the nine children
 * by id in a fixed order and returns a binding only when each one is found. A missing child stops
 * the lookups and raises a NullPointerException carrying the resource name of that child's id.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class OrdersBottomSheetBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView orderDetailsRecycle;

  @NonNull
  public final RecyclerView stepRecycle;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTxt;

  private OrdersBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout linear, @NonNull RecyclerView orderDetailsRecycle,
      @NonNull RecyclerView stepRecycle, @NonNull TextView tv, @NonNull TextView tvDate,
      @NonNull TextView tvOrderNum, @NonNull TextView tvStatus, @NonNull TextView tvTotal,
      @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.linear = linear;
    this.orderDetailsRecycle = orderDetailsRecycle;
    this.stepRecycle = stepRecycle;
    this.tv = tv;
    this.tvDate = tvDate;
    this.tvOrderNum = tvOrderNum;
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses no parent, so the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater. A true flag with a null
    // parent therefore throws at addView.
    View root = inflater.inflate(R.layout.orders_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in the same order as the fields. When several views are missing, the one
    // reported is the earliest here, for example linear before tv_total.
    missingId: {
      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.order_details_recycle;
      RecyclerView orderDetailsRecycle = rootView.findViewById(id);
      if (orderDetailsRecycle == null) {
        break missingId;
      }

      id = R.id.step_recycle;
      RecyclerView stepRecycle = rootView.findViewById(id);
      if (stepRecycle == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = rootView.findViewById(id);
      if (tvTxt == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The cast throws ClassCastException if the layout
      // root is not a NestedScrollView.
      return new OrdersBottomSheetBinding((NestedScrollView) rootView, linear, orderDetailsRecycle,
          stepRecycle, tv, tvDate, tvOrderNum, tvStatus, tvTotal, tvTxt);
    }
    // The numeric id in id is converted to its resource name, so the exception message points at
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

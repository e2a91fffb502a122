/*
 * Binds the payment-confirmation screen. inflate builds fragment_confirm_payment, and bind looks
 * up thirteen views: labels for delivery, address, discount, tax and totals, a coupon EditText, a
 * success ImageView, an orders RecyclerView and two RelativeLayout rows. These are stored with the
 * NestedScrollView root. Lookups run in a fixed order and stop at the first missing ID, which the
 * thrown NullPointerException names. A returned binding therefore always has all thirteen
 * references set.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class FragmentConfirmPaymentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView deliveryTxt;

  @NonNull
  public final EditText edCoupon;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final RecyclerView ordersRecycle;

  /**
   * Row container for the delivery line, kept separately from the tvDelivery and deliveryTxt
   * labels so the whole row can be handled as one view.
   */
  @NonNull
  public final RelativeLayout relDelivery;

  /**
   * Row container for the discount line, exposed separately from its tvDiscount label.
   */
  @NonNull
  public final RelativeLayout relDiscount;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPayment;

  @NonNull
  public final TextView tvvv;

  private FragmentConfirmPaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView deliveryTxt, @NonNull EditText edCoupon, @NonNull ImageView imgSuccess,
      @NonNull RecyclerView ordersRecycle, @NonNull RelativeLayout relDelivery,
      @NonNull RelativeLayout relDiscount, @NonNull TextView tvAddress, @NonNull TextView tvDelivery,
      @NonNull TextView tvDiscount, @NonNull TextView tvTax, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalPayment, @NonNull TextView tvvv) {
    this.rootView = rootView;
    this.deliveryTxt = deliveryTxt;
    this.edCoupon = edCoupon;
    this.imgSuccess = imgSuccess;
    this.ordersRecycle = ordersRecycle;
    this.relDelivery = relDelivery;
    this.relDiscount = relDiscount;
    this.tvAddress = tvAddress;
    this.tvDelivery = tvDelivery;
    this.tvDiscount = tvDiscount;
    this.tvTax = tvTax;
    this.tvTotal = tvTotal;
    this.tvTotalPayment = tvTotalPayment;
    this.tvvv = tvvv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no container, no parent layout params, and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, since attaching is decided by the flag
    // below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_confirm_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each of the thirteen lookups, so after a break it identifies the
    // failed one. For example, if tv_tax is missing, the ten lookups before it succeed, id equals
    // R.id.tv_tax, and the message names tv_tax.
    missingId: {
      id = R.id.delivery_txt;
      TextView deliveryTxt = rootView.findViewById(id);
      if (deliveryTxt == null) {
        break missingId;
      }

      id = R.id.ed_coupon;
      EditText edCoupon = rootView.findViewById(id);
      if (edCoupon == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = rootView.findViewById(id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.orders_recycle;
      RecyclerView ordersRecycle = rootView.findViewById(id);
      if (ordersRecycle == null) {
        break missingId;
      }

      id = R.id.rel_delivery;
      RelativeLayout relDelivery = rootView.findViewById(id);
      if (relDelivery == null) {
        break missingId;
      }

      id = R.id.rel_discount;
      RelativeLayout relDiscount = rootView.findViewById(id);
      if (relDiscount == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = rootView.findViewById(id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = rootView.findViewById(id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_payment;
      TextView tvTotalPayment = rootView.findViewById(id);
      if (tvTotalPayment == null) {
        break missingId;
      }

      id = R.id.tvvv;
      TextView tvvv = rootView.findViewById(id);
      if (tvvv == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; a root of another type throws ClassCastException
      // even when every ID was found.
      return new FragmentConfirmPaymentBinding((NestedScrollView) rootView, deliveryTxt, edCoupon,
          imgSuccess, ordersRecycle, relDelivery, relDiscount, tvAddress, tvDelivery, tvDiscount,
          tvTax, tvTotal, tvTotalPayment, tvvv);
    }
    // The numeric ID is turned into its resource name so the message reads as a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

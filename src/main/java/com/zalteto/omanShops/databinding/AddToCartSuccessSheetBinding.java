/*
 * Gives typed access to the add_to_cart_success_sheet layout, whose NestedScrollView root holds
 * two buttons, a status LinearLayout and two text views. inflate builds the tree and passes its
 * root to bind, which looks up each required id and passes the views to the private constructor;
 * getRoot returns the root for display.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class AddToCartSuccessSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnGoToCart;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reached only from bind once every view has been found, so each field refers to a view inside
   * rootView's tree.
   */
  private AddToCartSuccessSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnContinue, @NonNull Button btnGoToCart, @NonNull LinearLayout linearStatus,
      @NonNull TextView tvDesc, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnGoToCart = btnGoToCart;
    this.linearStatus = linearStatus;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToCartSuccessSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. When attachToParent is true, the
   * root is appended with addView before bind checks its views.
   */
  @NonNull
  public static AddToCartSuccessSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_to_cart_success_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_continue, btn_go_to_cart, linear_status, tv_desc, tv_status. The first
   * absent id ends the search and is the one named in the exception.
   */
  @NonNull
  public static AddToCartSuccessSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // btn_continue, linear_status, tv_desc and tv_status use the same app-wide R.id values as
      // AddProductStateBottomSheetBinding. Each search stays inside its own rootView, so the two
      // sheets do not pick up each other's views.
      id = R.id.btn_continue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_go_to_cart;
      Button btnGoToCart = rootView.findViewById(id);
      if (btnGoToCart == null) {
        break missingId;
      }

      id = R.id.linear_status;
      LinearLayout linearStatus = rootView.findViewById(id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException after all five
      // lookups have passed.
      return new AddToCartSuccessSheetBinding((NestedScrollView) rootView, btnContinue, btnGoToCart,
          linearStatus, tvDesc, tvStatus);
    }
    // Resolves the id to a name such as "com.zalteto.omanShops:id/btn_go_to_cart" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the nine views of the order_properties_bottom_sheet layout under a
 * FrameLayout root: a continue button, close and product images, an options RecyclerView, and text
 * views for amount, currency, increase, decrease and new price. inflate creates the tree and
 * delegates to bind. bind resolves each child by id in declaration order and constructs the
 * binding only when all nine are found. A missing child throws a NullPointerException naming the
 * first absent id.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class OrderPropertiesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView optionsRecycle;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDecrease;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvNewPrice;

  private OrderPropertiesBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnContinue, @NonNull ImageView imgClose,
      @NonNull RecyclerView optionsRecycle, @NonNull ImageView productImage,
      @NonNull TextView tvAmount, @NonNull TextView tvCurrency, @NonNull TextView tvDecrease,
      @NonNull TextView tvIncrease, @NonNull TextView tvNewPrice) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imgClose = imgClose;
    this.optionsRecycle = optionsRecycle;
    this.productImage = productImage;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvDecrease = tvDecrease;
    this.tvIncrease = tvIncrease;
    this.tvNewPrice = tvNewPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPropertiesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPropertiesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params and never attaches the view itself.
    // Attachment happens on the next line when requested, so bind always gets the FrameLayout
    // root.
    View root = inflater.inflate(R.layout.order_properties_bottom_sheet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPropertiesBottomSheetBinding bind(@NonNull View rootView) {
    // id is declared before the labeled block so its last value survives the break and identifies
    // the missing view.
    int id;
    // Each lookup reassigns id just before searching. For example, if the first six views are
    // found but tv_decrease is absent, id equals tv_decrease at the break, and tv_increase and
    // tv_new_price are never looked up.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.options_recycle;
      RecyclerView optionsRecycle = rootView.findViewById(id);
      if (optionsRecycle == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_decrease;
      TextView tvDecrease = rootView.findViewById(id);
      if (tvDecrease == null) {
        break missingId;
      }

      id = R.id.tv_increase;
      TextView tvIncrease = rootView.findViewById(id);
      if (tvIncrease == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      TextView tvNewPrice = rootView.findViewById(id);
      if (tvNewPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout. Every other argument has
      // already been checked for null.
      return new OrderPropertiesBottomSheetBinding((FrameLayout) rootView, btnContinue, imgClose,
          optionsRecycle, productImage, tvAmount, tvCurrency, tvDecrease, tvIncrease, tvNewPrice);
    }
    // getResourceName turns the numeric id into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

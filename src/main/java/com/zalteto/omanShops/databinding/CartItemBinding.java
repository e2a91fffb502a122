/*
 * Binds the cart_item layout to typed fields. Either inflate builds the layout and passes its root
 * to bind, or a caller hands bind a row that is already inflated. bind looks up the ten child
 * views in a fixed order and, when all are present, passes them to the private constructor. At the
 * first missing view it throws a NullPointerException naming that view's resource. The fields are
 * final and set only in that constructor, so a binding never changes after it is made.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

/**
 * Holds the views of one cart row: picture, name, category, prices, date and the quantity
 * controls. The root is a CardView, and bind() guarantees that every field below is non-null.
 */
public final class CartItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the view bind was given, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDecrease;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvUnitPrice;

  private CartItemBinding(@NonNull CardView rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView productImg, @NonNull TextView tvAmount, @NonNull TextView tvCategory,
      @NonNull TextView tvCurrency, @NonNull TextView tvDate, @NonNull TextView tvDecrease,
      @NonNull TextView tvIncrease, @NonNull TextView tvProductName,
      @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.productImg = productImg;
    this.tvAmount = tvAmount;
    this.tvCategory = tvCategory;
    this.tvCurrency = tvCurrency;
    this.tvDate = tvDate;
    this.tvDecrease = tvDecrease;
    this.tvIncrease = tvIncrease;
    this.tvProductName = tvProductName;
    this.tvUnitPrice = tvUnitPrice;
  }

  /**
   * bind casts the view it receives to CardView, so a row whose root is another type fails with
   * ClassCastException, but only after all ten ids have been found.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout's own root;
    // attaching here would return the parent instead, which bind would then search and cast.
    View root = inflater.inflate(R.layout.cart_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImg = rootView.findViewById(id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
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

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = rootView.findViewById(id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The eight TextViews share a
      // type, so swapping two of them would compile but bind the wrong views.
      return new CartItemBinding((CardView) rootView, imgDelete, productImg, tvAmount, tvCategory,
          tvCurrency, tvDate, tvDecrease, tvIncrease, tvProductName, tvUnitPrice);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tv_date ends
    // the message with id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

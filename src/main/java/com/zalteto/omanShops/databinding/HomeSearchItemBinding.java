/*
 * Binds the home_search_item layout, one row of product data, to typed fields for its offer frame,
 * images and price and text views. inflate builds the tree and calls bind, which fetches the nine
 * children in a fixed order and returns a binding only if all of them exist. A missing child ends
 * the lookups at once and is reported by resource name. getRoot hands back the ConstraintLayout,
 * for example for a list's view holder.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class HomeSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameOffer;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgOffer;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvVendorName;

  private HomeSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameOffer, @NonNull ImageView imgFav, @NonNull ImageView imgOffer,
      @NonNull ImageView imgProduct, @NonNull TextView tvCurrency, @NonNull TextView tvDesc,
      @NonNull TextView tvNewPrice, @NonNull TextView tvOldPrice, @NonNull TextView tvVendorName) {
    this.rootView = rootView;
    this.frameOffer = frameOffer;
    this.imgFav = imgFav;
    this.imgOffer = imgOffer;
    this.imgProduct = imgProduct;
    this.tvCurrency = tvCurrency;
    this.tvDesc = tvDesc;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvVendorName = tvVendorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params that match the container
    // while still returning the row itself for bind.
    View root = inflater.inflate(R.layout.home_search_item, parent, false);
    if (attachToParent) {
      // When attachToParent is false, the caller, such as a list adapter, is left to add the row;
      // when it is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Because id is overwritten before each lookup, it always names the view currently being
    // sought; if tv_currency is absent, the four earlier views are found, the block ends there,
    // and tv_currency is named in the exception.
    missingId: {
      id = R.id.frame_offer;
      FrameLayout frameOffer = rootView.findViewById(id);
      if (frameOffer == null) {
        break missingId;
      }

      id = R.id.img_fav;
      ImageView imgFav = rootView.findViewById(id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.img_offer;
      ImageView imgOffer = rootView.findViewById(id);
      if (imgOffer == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      TextView tvNewPrice = rootView.findViewById(id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_vendor_name;
      TextView tvVendorName = rootView.findViewById(id);
      if (tvVendorName == null) {
        break missingId;
      }

      // Each lookup searches the root and its descendants, so these views may sit at any depth
      // inside the ConstraintLayout.
      return new HomeSearchItemBinding((ConstraintLayout) rootView, frameOffer, imgFav, imgOffer,
          imgProduct, tvCurrency, tvDesc, tvNewPrice, tvOldPrice, tvVendorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated vendor_product_item layout, a ConstraintLayout product card, and exposes its
 * thirteen child views as final fields. The two inflate overloads create the view and pass it to
 * bind, and callers with an existing view call bind directly. The bind step looks up each child by
 * id in a fixed order and stops at the first one absent, naming it in a NullPointerException. On
 * success it returns an immutable holder whose fields are all non-null.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class VendorProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameOffer;

  @NonNull
  public final Guideline guid;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgOffer;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSellerName;

  /**
   * Private, so instances come only from bind, after every child was found.
   */
  private VendorProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameOffer, @NonNull Guideline guid, @NonNull ImageView imgFav,
      @NonNull ImageView imgOffer, @NonNull ImageView imgProduct, @NonNull LinearLayout lin,
      @NonNull View line, @NonNull TextView tvCurrency, @NonNull TextView tvDesc,
      @NonNull TextView tvNewPrice, @NonNull TextView tvOldPrice, @NonNull TextView tvRate,
      @NonNull TextView tvSellerName) {
    this.rootView = rootView;
    this.frameOffer = frameOffer;
    this.guid = guid;
    this.imgFav = imgFav;
    this.imgOffer = imgOffer;
    this.imgProduct = imgProduct;
    this.lin = lin;
    this.line = line;
    this.tvCurrency = tvCurrency;
    this.tvDesc = tvDesc;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvRate = tvRate;
    this.tvSellerName = tvSellerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VendorProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached card: there is no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VendorProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the parent supply layout params without attaching.
    // Attaching is done by hand below, so a true attachToParent needs a non-null parent, or
    // addView fails.
    View root = inflater.inflate(R.layout.vendor_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VendorProductItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // Every lookup follows the same pattern: set id, call findViewById on the root, and break on
    // null. Lookup order only decides which id is reported. For example, if both img_fav and
    // tv_desc are absent, img_fav is checked first, so it is the one named in the exception.
    missingId: {
      id = R.id.frame_offer;
      FrameLayout frameOffer = rootView.findViewById(id);
      if (frameOffer == null) {
        break missingId;
      }

      id = R.id.guid;
      Guideline guid = rootView.findViewById(id);
      if (guid == null) {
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

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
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

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_seller_name;
      TextView tvSellerName = rootView.findViewById(id);
      if (tvSellerName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException here even though all children were found.
      return new VendorProductItemBinding((ConstraintLayout) rootView, frameOffer, guid, imgFav,
          imgOffer, imgProduct, lin, line, tvCurrency, tvDesc, tvNewPrice, tvOldPrice, tvRate,
          tvSellerName);
    }
    // Reached only through a break. getResourceName turns the id into its full resource name, so
    // the message reads like "Missing required view with ID: " plus that name rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the eleven required child views of the fav_item layout, under a
 * ConstraintLayout root. Those children are an offer frame, a guideline, three images, a
 * LinearLayout and five text views. inflate builds the tree and defers to bind, which resolves
 * every child by id in a fixed order. bind returns a binding only when all eleven are found; the
 * first absent one ends the search, and its resource name goes into a NullPointerException.
 * getRoot returns the same root that bind was given.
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

public final class FavItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameOffer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgOffer;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvSellerName;

  /**
   * Private, so instances come only from bind, which passes every view already checked as
   * non-null.
   */
  private FavItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameOffer,
      @NonNull Guideline guideline, @NonNull ImageView imgFav, @NonNull ImageView imgOffer,
      @NonNull ImageView imgProduct, @NonNull LinearLayout lin, @NonNull TextView tvCurrency,
      @NonNull TextView tvDesc, @NonNull TextView tvNewPrice, @NonNull TextView tvOldPrice,
      @NonNull TextView tvSellerName) {
    this.rootView = rootView;
    this.frameOffer = frameOffer;
    this.guideline = guideline;
    this.imgFav = imgFav;
    this.imgOffer = imgOffer;
    this.imgProduct = imgProduct;
    this.lin = lin;
    this.tvCurrency = tvCurrency;
    this.tvDesc = tvDesc;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvSellerName = tvSellerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the fav_item root, not parent, so bind can cast it to
    // ConstraintLayout. A non-null parent still shapes the layout params.
    View root = inflater.inflate(R.layout.fav_item, parent, false);
    // When this is true, parent has to be non-null, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in `id`.
    int id;
    // Eleven lookups run in the order below. If, say, img_offer and tv_desc were both absent, the
    // search stops at img_offer, and the later lookups never run.
    missingId: {
      id = R.id.frame_offer;
      FrameLayout frameOffer = rootView.findViewById(id);
      if (frameOffer == null) {
        break missingId;
      }

      // A Guideline is itself a View in the tree, so findViewById finds it like any other child
      // and it is required the same way.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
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

      id = R.id.tv_seller_name;
      TextView tvSellerName = rootView.findViewById(id);
      if (tvSellerName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException after all lookups have already succeeded.
      return new FavItemBinding((ConstraintLayout) rootView, frameOffer, guideline, imgFav,
          imgOffer, imgProduct, lin, tvCurrency, tvDesc, tvNewPrice, tvOldPrice, tvSellerName);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, so the
    // message shows which view failed rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

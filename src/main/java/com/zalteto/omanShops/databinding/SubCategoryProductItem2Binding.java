/*
 * Gives typed access to the thirteen child views of the sub_category_product_item2 layout, whose
 * root is a ConstraintLayout. The layout holds a product image, a favourite icon, an offer badge
 * inside a frame, prices with currency, rating, description and vendor name. Both inflate
 * overloads end in bind. bind requires every child, the guideline included, and throws on the
 * first missing one. The fields mirror SubCategoryProductItemBinding except that this layout uses
 * image_offer and tv_vendor_name, so code handling both layouts must pick the matching field
 * names.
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

public final class SubCategoryProductItem2Binding implements ViewBinding {
  /**
   * Root view, exposed through getRoot. It is cast to ConstraintLayout only after all lookups
   * succeed, so a wrong root type is reported last, as ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameOffer;

  /**
   * The guideline is looked up like any other view and is required, so a layout without guid fails
   * bind rather than leaving this field null.
   */
  @NonNull
  public final Guideline guid;

  /**
   * Offer image found by image_offer; the sibling binding class names its counterpart img_offer,
   * so the two are not interchangeable.
   */
  @NonNull
  public final ImageView imageOffer;

  @NonNull
  public final ImageView imgFav;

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
  public final TextView tvVendorName;

  private SubCategoryProductItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameOffer, @NonNull Guideline guid, @NonNull ImageView imageOffer,
      @NonNull ImageView imgFav, @NonNull ImageView imgProduct, @NonNull LinearLayout lin,
      @NonNull View line, @NonNull TextView tvCurrency, @NonNull TextView tvDesc,
      @NonNull TextView tvNewPrice, @NonNull TextView tvOldPrice, @NonNull TextView tvRate,
      @NonNull TextView tvVendorName) {
    this.rootView = rootView;
    this.frameOffer = frameOffer;
    this.guid = guid;
    this.imageOffer = imageOffer;
    this.imgFav = imgFav;
    this.imgProduct = imgProduct;
    this.lin = lin;
    this.line = line;
    this.tvCurrency = tvCurrency;
    this.tvDesc = tvDesc;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvRate = tvRate;
    this.tvVendorName = tvVendorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubCategoryProductItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to supply layout params, with attachToRoot false. Attaching
   * happens here when attachToParent is true, and then a null parent throws NullPointerException
   * from addView.
   */
  @NonNull
  public static SubCategoryProductItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_category_product_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCategoryProductItem2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and each one records its id before searching. If, say, both
    // tv_rate and tv_vendor_name are absent, the block breaks at tv_rate and only that id is
    // reported.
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

      id = R.id.image_offer;
      ImageView imageOffer = rootView.findViewById(id);
      if (imageOffer == null) {
        break missingId;
      }

      id = R.id.img_fav;
      ImageView imgFav = rootView.findViewById(id);
      if (imgFav == null) {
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

      // line is typed as a plain View, so any view class under that id satisfies the lookup.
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

      // Last required child; once it is found, every field of the binding is known to be non-null.
      id = R.id.tv_vendor_name;
      TextView tvVendorName = rootView.findViewById(id);
      if (tvVendorName == null) {
        break missingId;
      }

      return new SubCategoryProductItem2Binding((ConstraintLayout) rootView, frameOffer, guid,
          imageOffer, imgFav, imgProduct, lin, line, tvCurrency, tvDesc, tvNewPrice, tvOldPrice,
          tvRate, tvVendorName);
    }
    // id is the view that was not found; getResourceName converts it to its package:type/entry
    // form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

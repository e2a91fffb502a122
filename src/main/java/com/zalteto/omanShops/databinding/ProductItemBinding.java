/*
 * Wraps the product_item layout, a LinearLayout root with a single image, so that image can be
 * reached directly. With only one required child, bind checks it without a labelled block and
 * throws naming product_img when it is absent.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productImg;

  private ProductItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView productImg) {
    this.rootView = rootView;
    this.productImg = productImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params are applied from a container and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView, so a null parent with the flag set throws there.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    ImageView productImg = rootView.findViewById(R.id.product_img);
    if (productImg == null) {
      // The id is known here, so it is converted straight to its resource name for the message.
      String missingId = rootView.getResources().getResourceName(R.id.product_img);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
    return new ProductItemBinding((LinearLayout) rootView, productImg);
  }
}

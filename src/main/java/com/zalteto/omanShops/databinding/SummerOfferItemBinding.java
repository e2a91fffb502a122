/*
 * Gives typed access to the summer_offer_item layout: a LinearLayout root with one image and one
 * title text. Both inflate overloads end in bind. bind requires both children and throws
 * NullPointerException naming the first one missing, or returns a binding holding final references
 * to them.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class SummerOfferItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvTitle;

  private SummerOfferItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummerOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, so the root's own layout attributes get
    // no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummerOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the root is added by the next step only when asked; with
    // attachToParent true and a null parent that addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.summer_offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummerOfferItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // img is checked before tv_title, so a layout missing both reports img.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so a root of another type is reported by
      // ClassCastException only after both children were found.
      return new SummerOfferItemBinding((LinearLayout) rootView, img, tvTitle);
    }
    // id holds the view that was not found, and getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

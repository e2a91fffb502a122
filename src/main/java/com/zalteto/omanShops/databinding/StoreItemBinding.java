/*
 * Gives typed access to the views of the store_item layout, whose root is a CardView holding an
 * image and a name text. Both inflate overloads end in bind, which checks the two required
 * children by id and throws NullPointerException naming the first one missing. The returned object
 * keeps final references so callers avoid repeated lookups.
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

public final class StoreItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind takes it from the cast root, not from a lookup, so it can never
   * be missing.
   */
  @NonNull
  public final CardView mainLinear;

  @NonNull
  public final ImageView storeImg;

  @NonNull
  public final TextView tvStoreName;

  private StoreItemBinding(@NonNull CardView rootView, @NonNull CardView mainLinear,
      @NonNull ImageView storeImg, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.mainLinear = mainLinear;
    this.storeImg = storeImg;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it directly;
   * otherwise parent only lends layout params to the inflated root.
   */
  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before a missing child could be reported.
      CardView mainLinear = (CardView) rootView;

      id = R.id.store_img;
      ImageView storeImg = rootView.findViewById(id);
      if (storeImg == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new StoreItemBinding((CardView) rootView, mainLinear, storeImg, tvStoreName);
    }
    // id still holds the last id tried, which is the missing one, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

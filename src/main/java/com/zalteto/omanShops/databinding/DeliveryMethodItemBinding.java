/*
 * Gives typed access to the views of the delivery_method_item layout: an icon, a cost text and a
 * name text under a LinearLayout root. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up each required child by id and returns a filled binding, or throws a
 * NullPointerException naming the first id it could not find. The root is kept for getRoot and is
 * also exposed as linearByAccount.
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

public final class DeliveryMethodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deliveyIcon;

  /**
   * Same object as the root returned by getRoot, because bind fills it by casting the root instead
   * of looking up an id.
   */
  @NonNull
  public final LinearLayout linearByAccount;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvName;

  private DeliveryMethodItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deliveyIcon,
      @NonNull LinearLayout linearByAccount, @NonNull TextView tvCost,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.deliveyIcon = deliveyIcon;
    this.linearByAccount = linearByAccount;
    this.tvCost = tvCost;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind
    // receives the LinearLayout. A non-null parent still supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.delivery_method_item, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryMethodItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.delivey_icon;
      ImageView deliveyIcon = rootView.findViewById(id);
      if (deliveyIcon == null) {
        break missingId;
      }

      // No id lookup here; the cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      LinearLayout linearByAccount = (LinearLayout) rootView;

      id = R.id.tv_cost;
      TextView tvCost = rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new DeliveryMethodItemBinding((LinearLayout) rootView, deliveyIcon, linearByAccount,
          tvCost, tvName);
    }
    // getResourceName gives the full id name, of the form package:id/entry. Checks run in the
    // order above, so with both tv_cost and tv_name absent, only tv_cost is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the delivery-methods screen. inflate builds fragment_delivery_methods, and bind finds the
 * methods RecyclerView and the total TextView and pairs them with the NestedScrollView root. The
 * list is checked first, so a layout missing both reports delivery_methods_recycle, and a returned
 * binding always has both fields set.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class FragmentDeliveryMethodsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView deliveryMethodsRecycle;

  @NonNull
  public final TextView tvTotal;

  private FragmentDeliveryMethodsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView deliveryMethodsRecycle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.deliveryMethodsRecycle = deliveryMethodsRecycle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params; adding to the parent is
    // done by hand when asked.
    View root = inflater.inflate(R.layout.fragment_delivery_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryMethodsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the exception names the first missing view. If only
    // tv_total is absent, the first lookup passes and id ends as R.id.tv_total.
    missingId: {
      id = R.id.delivery_methods_recycle;
      RecyclerView deliveryMethodsRecycle = rootView.findViewById(id);
      if (deliveryMethodsRecycle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast needs the root to be a NestedScrollView, or it throws ClassCastException.
      return new FragmentDeliveryMethodsBinding((NestedScrollView) rootView,
          deliveryMethodsRecycle, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

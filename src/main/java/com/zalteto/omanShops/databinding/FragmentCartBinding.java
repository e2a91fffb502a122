/*
 * Holds direct references to the cart screen's views so callers skip repeated lookups. inflate
 * builds the fragment_cart layout and hands its root to bind, which finds the item list, the
 * currency label and the total label by ID and pairs them with the scroll-view root. bind either
 * returns a fully filled instance or throws, so every public field is non-null once an object
 * exists.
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

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView cartItemsRecycle;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvTotal;

  private FragmentCartBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView cartItemsRecycle, @NonNull TextView tvCurrency,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.cartItemsRecycle = cartItemsRecycle;
    this.tvCurrency = tvCurrency;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params without attaching it. The root is then added by hand only when asked, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID looked up last, so a break out of this block reports the first
    // missing view. For example, if tv_currency is absent, the message names tv_currency and never
    // reaches tv_total.
    missingId: {
      id = R.id.cart_items_recycle;
      RecyclerView cartItemsRecycle = rootView.findViewById(id);
      if (cartItemsRecycle == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed in is not a NestedScrollView.
      return new FragmentCartBinding((NestedScrollView) rootView, cartItemsRecycle, tvCurrency,
          tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

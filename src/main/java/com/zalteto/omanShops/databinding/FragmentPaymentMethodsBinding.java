/*
 * Binds the payment-methods layout, whose NestedScrollView root holds a recycler view and a total
 * text view. Both inflate overloads end in bind, as does a direct call with an inflated root. bind
 * only builds the binding once both views are found, and throws otherwise.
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

public final class FragmentPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView paymentMethodsRecycle;

  @NonNull
  public final TextView tvTotal;

  private FragmentPaymentMethodsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView paymentMethodsRecycle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.paymentMethodsRecycle = paymentMethodsRecycle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout parameters but is not attached to here; with attachToParent true,
    // addView below runs and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path, skipping the return; the
    // recycler view is checked first, so if both views are missing its id is the one reported.
    missingId: {
      id = R.id.payment_methods_recycle;
      RecyclerView paymentMethodsRecycle = rootView.findViewById(id);
      if (paymentMethodsRecycle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws a ClassCastException.
      return new FragmentPaymentMethodsBinding((NestedScrollView) rootView, paymentMethodsRecycle,
          tvTotal);
    }
    // Turns the failing id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

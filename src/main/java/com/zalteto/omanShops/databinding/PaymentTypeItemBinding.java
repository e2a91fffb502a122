/*
 * Binds the payment_type_item layout to its root LinearLayout, which also serves as the
 * linearByAccount field, plus an icon and a name text. inflate produces the view and delegates to
 * bind. bind checks the two child ids in order and either builds the binding or throws a
 * NullPointerException naming the missing id.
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

public final class PaymentTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both. It has no
   * separate lookup and can never be reported missing.
   */
  @NonNull
  public final LinearLayout linearByAccount;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView tvName;

  private PaymentTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearByAccount, @NonNull ImageView paymentIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.linearByAccount = linearByAccount;
    this.paymentIcon = paymentIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.payment_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentTypeItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Taken from the root itself rather than by findViewById, so no id is set here. id is
      // assigned before each break below, so the error path always has a value to name.
      LinearLayout linearByAccount = (LinearLayout) rootView;

      id = R.id.payment_icon;
      ImageView paymentIcon = rootView.findViewById(id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new PaymentTypeItemBinding((LinearLayout) rootView, linearByAccount, paymentIcon,
          tvName);
    }
    // Converts the failed id into its resource name, such as one ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

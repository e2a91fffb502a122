/*
 * Gives typed access to the fragment_activate_account layout, whose root is a NestedScrollView. It
 * exposes two buttons (btnConfirm, btnResend), five EditTexts ed1 to ed5 and a back image. Callers
 * obtain an instance through inflate or bind, and bind is the only path to the private
 * constructor. bind resolves the eight children in a fixed order and returns once all are found. A
 * single absent view makes it throw a NullPointerException naming that view's id.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class FragmentActivateAccountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final EditText ed1;

  @NonNull
  public final EditText ed2;

  @NonNull
  public final EditText ed3;

  @NonNull
  public final EditText ed4;

  @NonNull
  public final EditText ed5;

  @NonNull
  public final ImageView imgBack;

  /**
   * Private, so every instance has passed bind's checks and all eight view fields are non-null.
   */
  private FragmentActivateAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnConfirm, @NonNull Button btnResend, @NonNull EditText ed1,
      @NonNull EditText ed2, @NonNull EditText ed3, @NonNull EditText ed4, @NonNull EditText ed5,
      @NonNull ImageView imgBack) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnResend = btnResend;
    this.ed1 = ed1;
    this.ed2 = ed2;
    this.ed3 = ed3;
    this.ed4 = ed4;
    this.ed5 = ed5;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate hands back the NestedScrollView root instead of parent, so bind can cast
    // it. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_activate_account, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateAccountBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in `id`.
    int id;
    // Eight lookups in the order btn_confirm, btn_resend, ed1 to ed5, img_back. For example, if
    // ed3 is absent, ed1 and ed2 are found, the search stops at ed3, and the message names ed3;
    // ed4, ed5 and img_back are never looked up.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      Button btnResend = rootView.findViewById(id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.ed1;
      EditText ed1 = rootView.findViewById(id);
      if (ed1 == null) {
        break missingId;
      }

      id = R.id.ed2;
      EditText ed2 = rootView.findViewById(id);
      if (ed2 == null) {
        break missingId;
      }

      id = R.id.ed3;
      EditText ed3 = rootView.findViewById(id);
      if (ed3 == null) {
        break missingId;
      }

      id = R.id.ed4;
      EditText ed4 = rootView.findViewById(id);
      if (ed4 == null) {
        break missingId;
      }

      id = R.id.ed5;
      EditText ed5 = rootView.findViewById(id);
      if (ed5 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView, otherwise it throws
      // ClassCastException.
      return new FragmentActivateAccountBinding((NestedScrollView) rootView, btnConfirm, btnResend,
          ed1, ed2, ed3, ed4, ed5, imgBack);
    }
    // The resource name has the form package:id/entry, which pins down the failing view more
    // clearly than the int id would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

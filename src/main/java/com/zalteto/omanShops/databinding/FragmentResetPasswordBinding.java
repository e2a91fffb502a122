/*
 * Wraps the reset-password layout. inflate builds the view tree from
 * R.layout.fragment_reset_password and passes its root to bind. bind finds five child views by ID
 * and stores them in final fields for callers to use. Instances are only built through bind, so a
 * returned instance always holds every view. getRoot returns the scroll container that callers
 * place on screen.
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

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edConfirmPassword;

  @NonNull
  public final EditText edNewPassword;

  @NonNull
  public final ImageView imgBack;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentResetPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnConfirm, @NonNull EditText edCode,
      @NonNull EditText edConfirmPassword, @NonNull EditText edNewPassword,
      @NonNull ImageView imgBack) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edCode = edCode;
    this.edConfirmPassword = edConfirmPassword;
    this.edNewPassword = edNewPassword;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout parameters. Attaching is done by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ed_code;
      EditText edCode = rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_confirm_password;
      EditText edConfirmPassword = rootView.findViewById(id);
      if (edConfirmPassword == null) {
        break missingId;
      }

      id = R.id.ed_new_password;
      EditText edNewPassword = rootView.findViewById(id);
      if (edNewPassword == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView. A different root type fails
      // here with ClassCastException even when every child was found.
      return new FragmentResetPasswordBinding((NestedScrollView) rootView, btnConfirm, edCode,
          edConfirmPassword, edNewPassword, imgBack);
    }
    // Reached only through a break, with id holding the first lookup that failed in the order
    // above. For example, if both ed_code and img_back are absent, the message names ed_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

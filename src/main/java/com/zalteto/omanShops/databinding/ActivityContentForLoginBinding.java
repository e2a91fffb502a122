/*
 * View binding for activity_content_for_login, which holds its ConstraintLayout root and one
 * FrameLayout found by R.id.login. inflate builds the layout and passes the root to bind. bind
 * fails with a NullPointerException that names the id if that child is absent.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class ActivityContentForLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Checked once in bind and held here, so callers do not repeat the findViewById lookup.
   */
  @NonNull
  public final FrameLayout login;

  private ActivityContentForLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout login) {
    this.rootView = rootView;
    this.login = login;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentForLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentForLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_content_for_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentForLoginBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the block breaks only when login is missing, and the error
    // message always names R.id.login.
    missingId: {
      id = R.id.login;
      FrameLayout login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityContentForLoginBinding((ConstraintLayout) rootView, login);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

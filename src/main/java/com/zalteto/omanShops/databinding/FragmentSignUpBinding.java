/*
 * Wraps the sign-up layout. inflate builds R.layout.fragment_sign_up and passes its root to bind,
 * which finds thirteen child views by ID, including a CountryCodePicker and a CheckBox, and keeps
 * them in public final fields. Lookups follow a fixed order, and the first null aborts the whole
 * bind with an exception naming that ID, so callers get either every view or none. getRoot returns
 * the NestedScrollView that holds them.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.zalteto.omanShops.R;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnFacebook;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edMobile;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTerms;

  /**
   * Private, with parameters in the same order as the lookups in bind. Instances exist only after
   * all thirteen views have been found.
   */
  private FragmentSignUpBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnFacebook, @NonNull Button btnGoogle, @NonNull Button btnSignUp,
      @NonNull CountryCodePicker ccp, @NonNull CheckBox checkbox, @NonNull EditText edEmail,
      @NonNull EditText edMobile, @NonNull EditText edName, @NonNull EditText edPassword,
      @NonNull ImageView imgBack, @NonNull TextView tvLogin, @NonNull TextView tvSkip,
      @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnSignUp = btnSignUp;
    this.ccp = ccp;
    this.checkbox = checkbox;
    this.edEmail = edEmail;
    this.edMobile = edMobile;
    this.edName = edName;
    this.edPassword = edPassword;
    this.imgBack = imgBack;
    this.tvLogin = tvLogin;
    this.tvSkip = tvSkip;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so parent only supplies layout parameters. The addView below does the
    // attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_facebook;
      Button btnFacebook = rootView.findViewById(id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google;
      Button btnGoogle = rootView.findViewById(id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_sign_up;
      Button btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      // Assigning the result of findViewById to CountryCodePicker casts it. A view of another
      // class under this ID throws ClassCastException rather than taking the null branch.
      id = R.id.ccp;
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ed_email;
      EditText edEmail = rootView.findViewById(id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_mobile;
      EditText edMobile = rootView.findViewById(id);
      if (edMobile == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_password;
      EditText edPassword = rootView.findViewById(id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      // Requires the layout root to be a NestedScrollView. Another root type throws
      // ClassCastException even after every lookup has succeeded.
      return new FragmentSignUpBinding((NestedScrollView) rootView, btnFacebook, btnGoogle,
          btnSignUp, ccp, checkbox, edEmail, edMobile, edName, edPassword, imgBack, tvLogin, tvSkip,
          tvTerms);
    }
    // Only reached by a break, with id holding the first missing ID in lookup order. So with both
    // btn_google and tv_terms absent, the message names btn_google.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the profile layout and exposes twenty-one views as typed fields: two buttons, six edit
 * texts, six text views, three image views, a CircleImageView from the circleimageview library,
 * two linear layouts and a ConstraintLayout. Unlike the toolbar-bearing bindings, it has no nested
 * binding. Each field is a direct view found under the LinearLayout root. A caller inflates
 * through an inflate overload or passes an inflated root to bind. bind performs every lookup
 * before the private constructor runs, and throws at the first view that is absent.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnEditPass;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final EditText edConfirmNewPassword;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edFullName;

  @NonNull
  public final EditText edNewPassword;

  @NonNull
  public final EditText edOldPassword;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView editImage;

  /**
   * Typed as CircleImageView, so the view with this id must be of that class; the generic
   * findViewById result is cast on assignment in bind.
   */
  @NonNull
  public final CircleImageView imageProfile;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBasket;

  @NonNull
  public final LinearLayout linearEditPass;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private so the only way to build one is through bind, after every view has been found.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull Button btnEditPass, @NonNull ConstraintLayout clChart,
      @NonNull EditText edConfirmNewPassword, @NonNull EditText edEmail,
      @NonNull EditText edFullName, @NonNull EditText edNewPassword,
      @NonNull EditText edOldPassword, @NonNull EditText edPhone, @NonNull ImageView editImage,
      @NonNull CircleImageView imageProfile, @NonNull ImageView imgBack,
      @NonNull ImageView imgBasket, @NonNull LinearLayout linearEditPass,
      @NonNull LinearLayout mainLinear, @NonNull TextView tvCount, @NonNull TextView tvEdit,
      @NonNull TextView tvEmail, @NonNull TextView tvFullName, @NonNull TextView tvPassword,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnEditPass = btnEditPass;
    this.clChart = clChart;
    this.edConfirmNewPassword = edConfirmNewPassword;
    this.edEmail = edEmail;
    this.edFullName = edFullName;
    this.edNewPassword = edNewPassword;
    this.edOldPassword = edOldPassword;
    this.edPhone = edPhone;
    this.editImage = editImage;
    this.imageProfile = imageProfile;
    this.imgBack = imgBack;
    this.imgBasket = imgBasket;
    this.linearEditPass = linearEditPass;
    this.mainLinear = mainLinear;
    this.tvCount = tvCount;
    this.tvEdit = tvEdit;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout parameters only; attaching is done by addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the shared error path; the only other exit is
    // the return at its end, so the constructor never sees a null view.
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_edit_pass;
      Button btnEditPass = rootView.findViewById(id);
      if (btnEditPass == null) {
        break missingId;
      }

      id = R.id.clChart;
      ConstraintLayout clChart = rootView.findViewById(id);
      if (clChart == null) {
        break missingId;
      }

      // Ids here mix underscores and camel case, as in ed_confirm_newPassword; the R.id field must
      // match the layout's id exactly, so renaming either side stops this lookup from compiling.
      id = R.id.ed_confirm_newPassword;
      EditText edConfirmNewPassword = rootView.findViewById(id);
      if (edConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.ed_email;
      EditText edEmail = rootView.findViewById(id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_fullName;
      EditText edFullName = rootView.findViewById(id);
      if (edFullName == null) {
        break missingId;
      }

      id = R.id.ed_newPassword;
      EditText edNewPassword = rootView.findViewById(id);
      if (edNewPassword == null) {
        break missingId;
      }

      id = R.id.ed_oldPassword;
      EditText edOldPassword = rootView.findViewById(id);
      if (edOldPassword == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.edit_image;
      ImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.image_profile;
      // If the view with this id is not a CircleImageView, the implicit cast on this assignment
      // throws a ClassCastException rather than yielding null.
      CircleImageView imageProfile = rootView.findViewById(id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_basket;
      ImageView imgBasket = rootView.findViewById(id);
      if (imgBasket == null) {
        break missingId;
      }

      id = R.id.linear_edit_pass;
      LinearLayout linearEditPass = rootView.findViewById(id);
      if (linearEditPass == null) {
        break missingId;
      }

      id = R.id.main_linear;
      LinearLayout mainLinear = rootView.findViewById(id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_fullName;
      TextView tvFullName = rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws a
      // ClassCastException here.
      return new FragmentProfileBinding((LinearLayout) rootView, btnEdit, btnEditPass, clChart,
          edConfirmNewPassword, edEmail, edFullName, edNewPassword, edOldPassword, edPhone,
          editImage, imageProfile, imgBack, imgBasket, linearEditPass, mainLinear, tvCount, tvEdit,
          tvEmail, tvFullName, tvPassword, tvPhone);
    }
    // id holds the first failed lookup in declaration order, for example btn_edit ahead of any
    // later view, and getResourceName expands it to a package:id/entry name; the exception is
    // unchecked, so callers see it at runtime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

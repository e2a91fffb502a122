/*
 * Wraps the settings layout. inflate builds R.layout.fragment_setting and passes its root to bind,
 * which looks up seventeen child views by ID and stores each in a public final field. Lookups run
 * in a fixed sequence and stop at the first null, throwing an exception that names that ID, so a
 * returned instance never holds a missing view. getRoot exposes the CoordinatorLayout root for
 * callers to place on screen. The fields give direct access to the image and text views without
 * further searches.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the CoordinatorLayout that bind casts
   * the root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view under R.id.clChart must be that class or a subclass.
   * The generic result of findViewById is cast on assignment in bind, and a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final CircleImageView imageProfile;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBasket;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvCommonQuestions;

  @NonNull
  public final TextView tvContactCenter;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView username;

  /**
   * Takes the eighteen views in the same order bind finds them. Being private, it is reached only
   * after every lookup has returned non-null.
   */
  private FragmentSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clChart, @NonNull ImageView editImage,
      @NonNull CircleImageView imageProfile, @NonNull ImageView imgBack, @NonNull ImageView imgBasket,
      @NonNull TextView tvAddress, @NonNull TextView tvChat, @NonNull TextView tvCommonQuestions,
      @NonNull TextView tvContactCenter, @NonNull TextView tvCount, @NonNull TextView tvFavorite,
      @NonNull TextView tvLanguage, @NonNull TextView tvLogout, @NonNull TextView tvPrivacy,
      @NonNull TextView tvProfile, @NonNull TextView tvWallet, @NonNull TextView username) {
    this.rootView = rootView;
    this.clChart = clChart;
    this.editImage = editImage;
    this.imageProfile = imageProfile;
    this.imgBack = imgBack;
    this.imgBasket = imgBasket;
    this.tvAddress = tvAddress;
    this.tvChat = tvChat;
    this.tvCommonQuestions = tvCommonQuestions;
    this.tvContactCenter = tvContactCenter;
    this.tvCount = tvCount;
    this.tvFavorite = tvFavorite;
    this.tvLanguage = tvLanguage;
    this.tvLogout = tvLogout;
    this.tvPrivacy = tvPrivacy;
    this.tvProfile = tvProfile;
    this.tvWallet = tvWallet;
    this.username = username;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout parameters from a container and
    // stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only to build layout parameters. Attaching is done by the explicit
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // First of seventeen lookups. If it fails, none of the later IDs are checked, so a layout
      // with several missing views reports only clChart.
      id = R.id.clChart;
      ConstraintLayout clChart = rootView.findViewById(id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.edit_image;
      ImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.image_profile;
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

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_common_questions;
      TextView tvCommonQuestions = rootView.findViewById(id);
      if (tvCommonQuestions == null) {
        break missingId;
      }

      id = R.id.tv_contact_center;
      TextView tvContactCenter = rootView.findViewById(id);
      if (tvContactCenter == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = rootView.findViewById(id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = rootView.findViewById(id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = rootView.findViewById(id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // All seventeen children have been found by this point. The cast still requires the root
      // itself to be a CoordinatorLayout.
      return new FragmentSettingBinding((CoordinatorLayout) rootView, clChart, editImage,
          imageProfile, imgBack, imgBasket, tvAddress, tvChat, tvCommonQuestions, tvContactCenter,
          tvCount, tvFavorite, tvLanguage, tvLogout, tvPrivacy, tvProfile, tvWallet, username);
    }
    // Runs only after a break, with id holding the first failed lookup. For example, tv_chat
    // missing alone gives a message ending in a name of the form package:id/tv_chat, as returned
    // by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the toolbar layout, whose root is an AppBarLayout holding a search field,
 * back and basket icons, a Toolbar and a count text. Both inflate overloads end in bind. bind
 * treats five children as required and throws on the first missing one. Five others are looked up
 * without checks, so their fields may be null. Callers must null-check clChart, img, imgShop,
 * leftGuid and rightGuid before use, while every field marked NonNull is guaranteed set.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalteto.omanShops.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the cast root, so it is never looked up and
   * never missing.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * May be null when the inflated layout has no clChart view; bind stores whatever findViewById
   * returns.
   */
  @Nullable
  public final ConstraintLayout clChart;

  @NonNull
  public final EditText edSearch;

  @Nullable
  public final ImageView img;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBasket;

  @Nullable
  public final ImageView imgShop;

  @Nullable
  public final Guideline leftGuid;

  @Nullable
  public final Guideline rightGuid;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Required text; bind fails if tv_count is absent, so it is always set on a returned binding.
   */
  @NonNull
  public final TextView tvCount;

  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @Nullable ConstraintLayout clChart, @NonNull EditText edSearch, @Nullable ImageView img,
      @NonNull ImageView imgBack, @NonNull ImageView imgBasket, @Nullable ImageView imgShop,
      @Nullable Guideline leftGuid, @Nullable Guideline rightGuid, @NonNull Toolbar toolbar,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clChart = clChart;
    this.edSearch = edSearch;
    this.img = img;
    this.imgBack = imgBack;
    this.imgBasket = imgBasket;
    this.imgShop = imgShop;
    this.leftGuid = leftGuid;
    this.rightGuid = rightGuid;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false. If attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast happens before any lookup, so a root that is not an AppBarLayout fails with
      // ClassCastException before any missing view is reported.
      AppBarLayout appbar = (AppBarLayout) rootView;

      // Optional in some layout variants, so no null check.
      ConstraintLayout clChart = rootView.findViewById(R.id.clChart);

      id = R.id.ed_search;
      EditText edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      // Optional lookups like this one do not assign id. A failure message can therefore only name
      // one of the five required views: ed_search, img_back, img_basket, toolbar or tv_count.
      ImageView img = rootView.findViewById(R.id.img);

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

      // A layout without img_shop, left_guid or right_guid still binds; the matching fields are
      // simply null.
      ImageView imgShop = rootView.findViewById(R.id.img_shop);

      Guideline leftGuid = rootView.findViewById(R.id.left_guid);

      Guideline rightGuid = rootView.findViewById(R.id.right_guid);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all five required views were found. For example, a layout with those
      // five but none of the optional views returns a binding whose clChart, img, imgShop,
      // leftGuid and rightGuid are null.
      return new ToolbarBinding((AppBarLayout) rootView, appbar, clChart, edSearch, img, imgBack,
          imgBasket, imgShop, leftGuid, rightGuid, toolbar, tvCount);
    }
    // id is the required view whose lookup returned null; its resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

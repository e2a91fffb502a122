/*
 * Binds the categories screen. inflate builds fragment_categories and passes the root to bind,
 * which looks up ten views in a fixed order and stores them with the LinearLayout root. Those
 * views are a ConstraintLayout, a search EditText, three ImageViews, an inner LinearLayout, the
 * sub-category RecyclerView and three TextViews. Lookup stops at the first absent ID and throws,
 * so a binding that is returned always has all ten fields filled, and callers can use them without
 * null checks.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so a layout lacking this container fails before any other view is checked.
   */
  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBasket;

  @NonNull
  public final ImageView imgCategries;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final RecyclerView subCategoriesRecycle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMainCategory;

  @NonNull
  public final TextView tvSubCategory;

  private FragmentCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clChart, @NonNull EditText edSearch, @NonNull ImageView imgBack,
      @NonNull ImageView imgBasket, @NonNull ImageView imgCategries, @NonNull LinearLayout lin,
      @NonNull RecyclerView subCategoriesRecycle, @NonNull TextView tvCount,
      @NonNull TextView tvMainCategory, @NonNull TextView tvSubCategory) {
    this.rootView = rootView;
    this.clChart = clChart;
    this.edSearch = edSearch;
    this.imgBack = imgBack;
    this.imgBasket = imgBasket;
    this.imgCategries = imgCategries;
    this.lin = lin;
    this.subCategoriesRecycle = subCategoriesRecycle;
    this.tvCount = tvCount;
    this.tvMainCategory = tvMainCategory;
    this.tvSubCategory = tvSubCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container. The result is detached, and its root has no
    // parent-derived layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching is done separately below, so
    // a true attachToParent with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the exception below names exactly the view that was
    // missing. With ten required IDs, a layout lacking only tv_count still fails, after the first
    // seven lookups succeed.
    missingId: {
      id = R.id.clChart;
      ConstraintLayout clChart = rootView.findViewById(id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = rootView.findViewById(id);
      if (edSearch == null) {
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

      id = R.id.img_categries;
      ImageView imgCategries = rootView.findViewById(id);
      if (imgCategries == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.sub_categories_recycle;
      RecyclerView subCategoriesRecycle = rootView.findViewById(id);
      if (subCategoriesRecycle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_main_category;
      TextView tvMainCategory = rootView.findViewById(id);
      if (tvMainCategory == null) {
        break missingId;
      }

      id = R.id.tv_sub_category;
      TextView tvSubCategory = rootView.findViewById(id);
      if (tvSubCategory == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if bind is given a root of another
      // type, such as a view inflated from a different layout.
      return new FragmentCategoriesBinding((LinearLayout) rootView, clChart, edSearch, imgBack,
          imgBasket, imgCategries, lin, subCategoriesRecycle, tvCount, tvMainCategory,
          tvSubCategory);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    // It throws Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_main_categories layout: a LinearLayout root holding a search field, back,
 * basket and shop images, a ConstraintLayout named clChart, a categories RecyclerView and a count
 * text view. Either inflate overload inflates the layout without letting the inflater attach it,
 * optionally adds the root to the parent, then calls bind. bind finds the seven views by id in
 * declaration order and builds the binding. If any lookup returns null, it throws, naming that id.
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

public final class FragmentMainCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBasket;

  @NonNull
  public final ImageView imgShop;

  @NonNull
  public final RecyclerView mainCategoriesRecycle;

  /**
   * Shares the id name tv_count with the home layout's count view; each binding looks it up only
   * in its own tree.
   */
  @NonNull
  public final TextView tvCount;

  private FragmentMainCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clChart, @NonNull EditText edSearch, @NonNull ImageView imgBack,
      @NonNull ImageView imgBasket, @NonNull ImageView imgShop,
      @NonNull RecyclerView mainCategoriesRecycle, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.clChart = clChart;
    this.edSearch = edSearch;
    this.imgBack = imgBack;
    this.imgBasket = imgBasket;
    this.imgShop = imgShop;
    this.mainCategoriesRecycle = mainCategoriesRecycle;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_categories, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCategoriesBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in "id".
    int id;
    missingId: {
      // Assigning id before each lookup is what makes a break report the right view. For example,
      // a missing img_basket leaves id equal to R.id.img_basket, and the message ends with
      // id/img_basket.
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

      id = R.id.img_shop;
      ImageView imgShop = rootView.findViewById(id);
      if (imgShop == null) {
        break missingId;
      }

      id = R.id.main_categories_recycle;
      // findViewById is generic, so a view under this id that is not a RecyclerView fails with
      // ClassCastException on assignment rather than being reported as missing.
      RecyclerView mainCategoriesRecycle = rootView.findViewById(id);
      if (mainCategoriesRecycle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only after all seven checks have passed; the LinearLayout cast throws if the
      // layout's root is another type.
      return new FragmentMainCategoriesBinding((LinearLayout) rootView, clChart, edSearch, imgBack,
          imgBasket, imgShop, mainCategoriesRecycle, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

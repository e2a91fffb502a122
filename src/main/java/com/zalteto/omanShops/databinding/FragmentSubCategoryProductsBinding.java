/*
 * Wraps the sub-category products layout. inflate builds R.layout.fragment_sub_category_products
 * and passes its root to bind, which finds a RecyclerView, two TextViews and the included toolbar
 * by ID. The toolbar is kept as the nested binding from ToolbarBinding.bind. The first missing
 * view in lookup order throws with its resource name, so a returned instance always holds every
 * view.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class FragmentSubCategoryProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView subProductsRecycle;

  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final TextView tvMainCategory;

  @NonNull
  public final TextView tvSubCategory;

  private FragmentSubCategoryProductsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView subProductsRecycle, @NonNull ToolbarBinding tool,
      @NonNull TextView tvMainCategory, @NonNull TextView tvSubCategory) {
    this.rootView = rootView;
    this.subProductsRecycle = subProductsRecycle;
    this.tool = tool;
    this.tvMainCategory = tvMainCategory;
    this.tvSubCategory = tvSubCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubCategoryProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubCategoryProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters. The addView below does the attaching, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sub_category_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubCategoryProductsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.sub_products_recycle;
      RecyclerView subProductsRecycle = rootView.findViewById(id);
      if (subProductsRecycle == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // Runs between the recycler lookup and the text-view lookups, so anything it throws comes
      // before tv_main_category is checked.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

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

      // Requires the root to be a LinearLayout. Another root type throws ClassCastException after
      // all four lookups succeed.
      return new FragmentSubCategoryProductsBinding((LinearLayout) rootView, subProductsRecycle,
          binding_tool, tvMainCategory, tvSubCategory);
    }
    // id holds the first failed lookup. With only tv_sub_category missing, the three earlier steps
    // pass and the message names tv_sub_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

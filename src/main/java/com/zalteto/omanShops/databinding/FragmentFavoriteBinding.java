/*
 * Binds the favorites screen. inflate builds fragment_favorite, and bind finds the
 * favorite-products RecyclerView and the element with ID tool inside the LinearLayout root,
 * wrapping tool in a ToolbarBinding. The list is looked up before the toolbar, and the first
 * missing ID ends in a NullPointerException naming it, so a returned binding always has both
 * parts.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView favProductsRecycle;

  /**
   * Typed access to the included toolbar, built by ToolbarBinding.bind from the view with ID tool.
   */
  @NonNull
  public final ToolbarBinding tool;

  private FragmentFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView favProductsRecycle, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.favProductsRecycle = favProductsRecycle;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root uses the parent's layout params but joins it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fav_products_recycle;
      RecyclerView favProductsRecycle = rootView.findViewById(id);
      if (favProductsRecycle == null) {
        break missingId;
      }

      id = R.id.tool;
      // Only presence is checked for tool; the views inside it are left to ToolbarBinding.bind.
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      return new FragmentFavoriteBinding((LinearLayout) rootView, favProductsRecycle, binding_tool);
    }
    // Runs only after a break, with id naming the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

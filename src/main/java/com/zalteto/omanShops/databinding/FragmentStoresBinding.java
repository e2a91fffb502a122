/*
 * Wraps the stores-list layout. inflate builds R.layout.fragment_stores and passes its root to
 * bind, which finds a RecyclerView, a SwipeRefreshLayout and the included toolbar by ID. The
 * toolbar view is wrapped by ToolbarBinding.bind before it is stored, and any missing view throws
 * before an instance is built.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class FragmentStoresBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView storesRecycle;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Stores the nested binding returned by ToolbarBinding.bind, not the raw view.
   */
  @NonNull
  public final ToolbarBinding tool;

  private FragmentStoresBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView storesRecycle, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.storesRecycle = storesRecycle;
    this.swipeContainer = swipeContainer;
    this.tool = tool;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout parameters here. Attaching is the explicit addView below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoresBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.stores_recycle;
      RecyclerView storesRecycle = rootView.findViewById(id);
      if (storesRecycle == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // Runs last, after both other views have been checked, so anything it throws can only come
      // once stores_recycle and swipeContainer exist.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // Requires the root to be a NestedScrollView. Another root type throws ClassCastException
      // here.
      return new FragmentStoresBinding((NestedScrollView) rootView, storesRecycle, swipeContainer,
          binding_tool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

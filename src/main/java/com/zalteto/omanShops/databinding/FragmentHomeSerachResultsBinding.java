/*
 * Binds the fragment_home_serach_results layout: a NestedScrollView root, a results RecyclerView
 * and an included toolbar. The toolbar is exposed as its own ToolbarBinding rather than as a plain
 * view. inflate builds the tree and hands its root to bind. bind checks results_recycle before
 * tool and throws, naming the first id it cannot find.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class FragmentHomeSerachResultsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView resultsRecycle;

  /**
   * Nested binding for the view with id tool; the toolbar's children are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final ToolbarBinding tool;

  private FragmentHomeSerachResultsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView resultsRecycle, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.resultsRecycle = resultsRecycle;
    this.tool = tool;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSerachResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSerachResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so bind always receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_home_serach_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSerachResultsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in "id".
    int id;
    missingId: {
      id = R.id.results_recycle;
      RecyclerView resultsRecycle = rootView.findViewById(id);
      if (resultsRecycle == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // The toolbar view is wrapped only after its lookup succeeded, so ToolbarBinding.bind never
      // receives null from this method.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      return new FragmentHomeSerachResultsBinding((NestedScrollView) rootView, resultsRecycle,
          binding_tool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

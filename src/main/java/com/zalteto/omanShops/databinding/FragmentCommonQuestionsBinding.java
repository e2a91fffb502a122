/*
 * Binds the common-questions screen. inflate builds fragment_common_questions, and bind finds the
 * question RecyclerView and the element with ID tool inside the LinearLayout root. bind then turns
 * tool into a ToolbarBinding. The list is checked before the toolbar, so a layout missing both
 * reports recycle_common_questions, and a returned binding always carries both parts.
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

public final class FragmentCommonQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleCommonQuestions;

  /**
   * Wraps the view found under R.id.tool, giving typed access to that included toolbar's children.
   */
  @NonNull
  public final ToolbarBinding tool;

  private FragmentCommonQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleCommonQuestions, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.recycleCommonQuestions = recycleCommonQuestions;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it happens below and only on request.
    View root = inflater.inflate(R.layout.fragment_common_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonQuestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycle_common_questions;
      RecyclerView recycleCommonQuestions = rootView.findViewById(id);
      if (recycleCommonQuestions == null) {
        break missingId;
      }

      // The same ID name tool is also looked up by other screen bindings, but each lookup is
      // scoped to this root's own view tree.
      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new FragmentCommonQuestionsBinding((LinearLayout) rootView, recycleCommonQuestions,
          binding_tool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

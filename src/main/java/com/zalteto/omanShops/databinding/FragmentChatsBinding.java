/*
 * Binds the chats screen. inflate builds fragment_chats, and bind finds the chat RecyclerView and
 * the element with ID tool inside the LinearLayout root. The tool view is wrapped in its own
 * ToolbarBinding, so callers reach its children through the tool field and the nested binding
 * rather than by their own lookups.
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

public final class FragmentChatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatsRecycle;

  /**
   * Nested binding for the included toolbar; it is built from the view found under R.id.tool.
   */
  @NonNull
  public final ToolbarBinding tool;

  private FragmentChatsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chatsRecycle, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.chatsRecycle = chatsRecycle;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root proper layout params;
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chats_recycle;
      RecyclerView chatsRecycle = rootView.findViewById(id);
      if (chatsRecycle == null) {
        break missingId;
      }

      id = R.id.tool;
      // Taken as a plain View because only its presence is checked here; its contents are left to
      // ToolbarBinding.bind.
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      return new FragmentChatsBinding((LinearLayout) rootView, chatsRecycle, binding_tool);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

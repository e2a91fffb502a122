/*
 * View binding for the activity_chat_msg layout. inflate creates the view tree. bind looks up each
 * required child once by id and keeps it in a final field, and binds the included toolbar through
 * its own ToolbarBinding. A missing view fails at bind time with a NullPointerException that names
 * the id, so the layout and this class must keep the same ids.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class ActivityChatMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatsRecycle;

  @NonNull
  public final EditText edSend;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final ToolbarBinding toolb;

  private ActivityChatMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatsRecycle, @NonNull EditText edSend, @NonNull LinearLayout lin,
      @NonNull ToolbarBinding toolb) {
    this.rootView = rootView;
    this.chatsRecycle = chatsRecycle;
    this.edSend = edSend;
    this.lin = lin;
    this.toolb = toolb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against and
   * are dropped.
   */
  @NonNull
  public static ActivityChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand below, so the method
    // returns the layout root, not the parent. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_chat_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the first view not found.
    // For example, if ed_send is absent, chats_recycle has already passed and id is R.id.ed_send.
    missingId: {
      id = R.id.chats_recycle;
      RecyclerView chatsRecycle = rootView.findViewById(id);
      if (chatsRecycle == null) {
        break missingId;
      }

      id = R.id.ed_send;
      EditText edSend = rootView.findViewById(id);
      if (edSend == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.toolb;
      View toolb = rootView.findViewById(id);
      if (toolb == null) {
        break missingId;
      }
      // The include's root is handed to ToolbarBinding.bind, which runs its own checks on the
      // toolbar's children and can throw for them.
      ToolbarBinding binding_toolb = ToolbarBinding.bind(toolb);

      return new ActivityChatMsgBinding((ConstraintLayout) rootView, chatsRecycle, edSend, lin,
          binding_toolb);
    }
    // getResourceName returns the full package:type/entry name, so a missing ed_send gives a
    // message ending in id/ed_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_check_box, a layout whose root is itself a CheckBox, so the root and the only field
 * refer to the same view. bind casts the view it receives instead of searching by id.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class ItemCheckBoxBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  /**
   * The same object as rootView, because bind casts the root rather than looking up a child.
   */
  @NonNull
  public final CheckBox cb;

  private ItemCheckBoxBinding(@NonNull CheckBox rootView, @NonNull CheckBox cb) {
    this.rootView = rootView;
    this.cb = cb;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBoxBinding bind(@NonNull View rootView) {
    // Guards the cast below, so a null view fails with a message naming rootView rather than a
    // bare NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting, not findViewById, is used because the CheckBox is the whole layout; a root of
    // another type throws ClassCastException here.
    CheckBox cb = (CheckBox) rootView;

    return new ItemCheckBoxBinding((CheckBox) rootView, cb);
  }
}

/*
 * Binds item_radio_button, a layout made of a single RadioButton that is both the root and the rb
 * field. inflate creates it and bind casts it, so no id lookup can fail.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class ItemRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * Refers to the same view as rootView, so changes made through rb and through getRoot affect one
   * RadioButton.
   */
  @NonNull
  public final RadioButton rb;

  private ItemRadioButtonBinding(@NonNull RadioButton rootView, @NonNull RadioButton rb) {
    this.rootView = rootView;
    this.rb = rb;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioButtonBinding bind(@NonNull View rootView) {
    // A null view is rejected before the cast, with rootView named in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a RadioButton; any other view type fails this cast with a
    // ClassCastException.
    RadioButton rb = (RadioButton) rootView;

    return new ItemRadioButtonBinding((RadioButton) rootView, rb);
  }
}

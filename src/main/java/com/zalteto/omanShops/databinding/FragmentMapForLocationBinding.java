/*
 * Binds the fragment_map_for_location layout, whose LinearLayout root also serves as the ccccc
 * field. It also binds an address text view, a save image and two included layouts, each wrapped
 * as its own binding: LayoutMapBinding for include3 and ToolbarBinding for tool. inflate creates
 * the tree and calls bind. bind casts the root first, then looks up the children in order and
 * throws, naming the first missing id.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class FragmentMapForLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind takes it from the root rather than by lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayout ccccc;

  /**
   * Must be a TextView, or a subclass of one, in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView edAddress;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final LayoutMapBinding include3;

  @NonNull
  public final ToolbarBinding tool;

  private FragmentMapForLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ccccc, @NonNull TextView edAddress, @NonNull ImageView imgSave,
      @NonNull LayoutMapBinding include3, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.ccccc = ccccc;
    this.edAddress = edAddress;
    this.imgSave = imgSave;
    this.include3 = include3;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapForLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapForLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_for_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapForLocationBinding bind(@NonNull View rootView) {
    // The root view itself is the "ccccc" layout.
    LinearLayout ccccc = (LinearLayout) rootView;
    // Leaving the block early keeps the id of the first missing view in "id".
    int id;
    missingId: {
      id = R.id.ed_address;
      TextView edAddress = rootView.findViewById(id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.img_save;
      ImageView imgSave = rootView.findViewById(id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      // The map binding is built before tool is checked, so if tool is missing this binding is
      // discarded and the exception names tool.
      LayoutMapBinding binding_include3 = LayoutMapBinding.bind(include3);

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // rootView is cast again here; both casts yield the same LinearLayout, which is passed as
      // both rootView and ccccc.
      return new FragmentMapForLocationBinding((LinearLayout) rootView, ccccc, edAddress, imgSave,
          binding_include3, binding_tool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the location-choice screen. inflate builds fragment_choose_location, and bind collects a
 * city Spinner, an address EditText, a save ImageView and the included element include3, which is
 * wrapped in a LayoutMapBinding. The ccccc field is not looked up at all: it is the LinearLayout
 * root itself, so it and getRoot refer to the same object. Any missing ID ends in a
 * NullPointerException that names it.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class FragmentChooseLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under this name.
   */
  @NonNull
  public final LinearLayout ccccc;

  @NonNull
  public final Spinner citysSpinner;

  @NonNull
  public final EditText edAddress;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final LayoutMapBinding include3;

  private FragmentChooseLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ccccc, @NonNull Spinner citysSpinner, @NonNull EditText edAddress,
      @NonNull ImageView imgSave, @NonNull LayoutMapBinding include3) {
    this.rootView = rootView;
    this.ccccc = ccccc;
    this.citysSpinner = citysSpinner;
    this.edAddress = edAddress;
    this.imgSave = imgSave;
    this.include3 = include3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is sized by the parent's layout params but attached only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_choose_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast instead of lookup, so it needs no missing-ID check. A root that
      // is not a LinearLayout throws ClassCastException before any ID is tried.
      LinearLayout ccccc = (LinearLayout) rootView;

      id = R.id.citys_spinner;
      Spinner citysSpinner = rootView.findViewById(id);
      if (citysSpinner == null) {
        break missingId;
      }

      id = R.id.ed_address;
      EditText edAddress = rootView.findViewById(id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.img_save;
      ImageView imgSave = rootView.findViewById(id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.include3;
      // The include is found only by its ID here; LayoutMapBinding.bind then handles the views
      // inside it.
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      LayoutMapBinding binding_include3 = LayoutMapBinding.bind(include3);

      return new FragmentChooseLocationBinding((LinearLayout) rootView, ccccc, citysSpinner,
          edAddress, imgSave, binding_include3);
    }
    // id still holds the failed ID, for example include3 if the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

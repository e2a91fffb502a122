/*
 * View binding for activity_main: a FrameLayout container, four ImageViews and the bottom
 * navigation view, all under a ConstraintLayout root. inflate builds the tree and hands it to
 * bind. bind looks up each child once in a fixed order. The first missing id ends the lookup and
 * is reported in a NullPointerException, so renaming or removing any of these ids in the layout
 * breaks binding.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalteto.omanShops.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot and set by the cast in bind, so the layout root must stay a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout home;

  @NonNull
  public final ImageView line0;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView line3;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout home,
      @NonNull ImageView line0, @NonNull ImageView line1, @NonNull ImageView line2,
      @NonNull ImageView line3, @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.home = home;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped until the view is added to some
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root manually afterwards. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress. For example, if line2 is absent, home, line0 and
    // line1 succeed, the break leaves id at R.id.line2, and the message names line2.
    missingId: {
      id = R.id.home;
      FrameLayout home = rootView.findViewById(id);
      if (home == null) {
        break missingId;
      }

      id = R.id.line0;
      ImageView line0 = rootView.findViewById(id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      ImageView line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so every field is non-null, which matches the
      // @NonNull annotations.
      return new ActivityMainBinding((ConstraintLayout) rootView, home, line0, line1, line2, line3,
          navView);
    }
    // The full resource name, package:id/entry, makes the missing view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

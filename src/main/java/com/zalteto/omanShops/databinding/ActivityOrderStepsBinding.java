/*
 * View binding for activity_order_steps: back and next buttons, a back image, a ViewPager and an
 * included step view under a LinearLayout root. bind checks the children in a fixed order and
 * binds the include through StepViewBinding. It throws a NullPointerException that names the first
 * missing id.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalteto.omanShops.R;

public final class ActivityOrderStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ViewPager pager;

  /**
   * Holds the typed binding of the included layout, not a plain View; the included root is reached
   * through stepView.getRoot().
   */
  @NonNull
  public final StepViewBinding stepView;

  private ActivityOrderStepsBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnNext, @NonNull ImageView imgBack, @NonNull ViewPager pager,
      @NonNull StepViewBinding stepView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.imgBack = imgBack;
    this.pager = pager;
    this.stepView = stepView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; the root is attached below only if
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_order_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderStepsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so if, say, pager is absent, the break leaves id at
    // R.id.pager for the message.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.step_view;
      // Found as a plain View because only the include's root is needed here. StepViewBinding.bind
      // then checks the include's own children and may throw for them.
      View stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }
      StepViewBinding binding_stepView = StepViewBinding.bind(stepView);

      return new ActivityOrderStepsBinding((LinearLayout) rootView, btnBack, btnNext, imgBack,
          pager, binding_stepView);
    }
    // The message carries the full resource name of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

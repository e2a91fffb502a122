/*
 * Gives typed access to the views of the stepper_item layout. Both inflate overloads and direct
 * callers of bind end in bind, which looks up each required child by id and stops at the first one
 * that is absent. The resulting object keeps final references to the root LinearLayout, its
 * children and a nested OrderStepItemBinding. Callers can then reach every view through fields
 * instead of repeating lookups.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class StepperItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts the root to
   * LinearLayout, so a root of any other type fails with ClassCastException, but only after every
   * child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View hLine;

  @NonNull
  public final TextView innerCircle;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  /**
   * Holds the binding of the sub-layout found under order_step_item rather than the raw View, so
   * that layout's own children are reachable through this field.
   */
  @NonNull
  public final OrderStepItemBinding orderStepItem;

  @NonNull
  public final TextView outerCircle;

  private StepperItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull View hLine, @NonNull TextView innerCircle, @NonNull View line0, @NonNull View line1,
      @NonNull OrderStepItemBinding orderStepItem, @NonNull TextView outerCircle) {
    this.rootView = rootView;
    this.frame = frame;
    this.hLine = hLine;
    this.innerCircle = innerCircle;
    this.line0 = line0;
    this.line1 = line1;
    this.orderStepItem = orderStepItem;
    this.outerCircle = outerCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static StepperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attachToRoot false, which only lends its layout
   * params to the root. This method then adds the root itself when attachToParent is true; in that
   * case parent must be non-null, or the addView call throws NullPointerException.
   */
  @NonNull
  public static StepperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stepper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so breaking out of this block leaves id naming the
    // first missing view. For example, a layout that has frame but lacks h_line stops at the
    // second check and reports h_line.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.h_line;
      View hLine = rootView.findViewById(id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.inner_circle;
      TextView innerCircle = rootView.findViewById(id);
      if (innerCircle == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = rootView.findViewById(id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.order_step_item;
      View orderStepItem = rootView.findViewById(id);
      if (orderStepItem == null) {
        break missingId;
      }
      // The nested layout is bound before outer_circle is checked, so a failure inside the
      // included layout surfaces ahead of a missing outer_circle.
      OrderStepItemBinding binding_orderStepItem = OrderStepItemBinding.bind(orderStepItem);

      id = R.id.outer_circle;
      TextView outerCircle = rootView.findViewById(id);
      if (outerCircle == null) {
        break missingId;
      }

      return new StepperItemBinding((LinearLayout) rootView, frame, hLine, innerCircle, line0,
          line1, binding_orderStepItem, outerCircle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

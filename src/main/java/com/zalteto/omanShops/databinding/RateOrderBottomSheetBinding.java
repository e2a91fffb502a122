/*
 * Binds the rate_order_bottom_sheet layout: a LinearLayout root holding a button, a comment
 * EditText, a MaterialRatingBar and an order-number text. Inflation through either inflate method
 * ends in bind. bind resolves the four children by id in that order, returning the binding when
 * all are found and otherwise throwing a NullPointerException naming the first missing id.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RateOrderBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddRate;

  @NonNull
  public final EditText edComment;

  /**
   * Assigned from findViewById without an explicit check of its class. The view at id rating must
   * be a MaterialRatingBar, or the assignment throws ClassCastException.
   */
  @NonNull
  public final MaterialRatingBar rating;

  @NonNull
  public final TextView tvOrderNum;

  private RateOrderBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddRate,
      @NonNull EditText edComment, @NonNull MaterialRatingBar rating, @NonNull TextView tvOrderNum) {
    this.rootView = rootView;
    this.btnAddRate = btnAddRate;
    this.edComment = edComment;
    this.rating = rating;
    this.tvOrderNum = tvOrderNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent to compute layout params. addView below attaches, so a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.rate_order_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateOrderBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Checked in the order btn_add_rate, ed_comment, rating, tv_order_num. If both the button and
    // the rating bar are absent, only btn_add_rate is reported.
    missingId: {
      id = R.id.btn_add_rate;
      Button btnAddRate = rootView.findViewById(id);
      if (btnAddRate == null) {
        break missingId;
      }

      id = R.id.ed_comment;
      EditText edComment = rootView.findViewById(id);
      if (edComment == null) {
        break missingId;
      }

      id = R.id.rating;
      MaterialRatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds. The cast needs a LinearLayout root.
      return new RateOrderBottomSheetBinding((LinearLayout) rootView, btnAddRate, edComment, rating,
          tvOrderNum);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

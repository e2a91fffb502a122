/*
 * Gives typed access to the add_rating_bottom_sheet layout under its LinearLayout root: a rating
 * bar, a comment EditText, a TextView, and a LinearLayout named btnAddRate. inflate builds the
 * tree and hands its root to bind, which finds each required id and builds the instance through
 * the private constructor.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class AddRatingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById returns this view cast to LinearLayout, so the view carrying btn_add_rate must be
   * a LinearLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnAddRate;

  @NonNull
  public final EditText edComment;

  @NonNull
  public final MaterialRatingBar rating;

  @NonNull
  public final TextView tvRateTxt;

  private AddRatingBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddRate, @NonNull EditText edComment,
      @NonNull MaterialRatingBar rating, @NonNull TextView tvRateTxt) {
    this.rootView = rootView;
    this.btnAddRate = btnAddRate;
    this.edComment = edComment;
    this.rating = rating;
    this.tvRateTxt = tvRateTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRatingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false at inflation, so the returned binding wraps the layout's own
   * root. Adding it to parent happens only through the explicit addView when attachToParent is
   * true.
   */
  @NonNull
  public static AddRatingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_rating_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches btn_add_rate, ed_comment, rating and tv_rate_txt in that order under rootView, and
   * stops at the first one that is absent.
   */
  @NonNull
  public static AddRatingBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_add_rate;
      LinearLayout btnAddRate = rootView.findViewById(id);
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

      id = R.id.tv_rate_txt;
      TextView tvRateTxt = rootView.findViewById(id);
      if (tvRateTxt == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the inflated root to be a LinearLayout; the earlier null
      // checks do not cover the root's type.
      return new AddRatingBottomSheetBinding((LinearLayout) rootView, btnAddRate, edComment, rating,
          tvRateTxt);
    }
    // The resource name, such as "com.zalteto.omanShops:id/rating", identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

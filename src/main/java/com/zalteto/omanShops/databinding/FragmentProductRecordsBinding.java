/*
 * Binds the product-records layout: a LinearLayout root holding a ConstraintLayout, two image
 * views, a recycler view and a count text view. Callers inflate through one of the inflate
 * overloads or pass an existing root to bind, and both paths end in bind. bind checks the five
 * views in a fixed order and builds the binding only when all are present. Otherwise it throws an
 * exception that names the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class FragmentProductRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBasket;

  @NonNull
  public final RecyclerView productRecordsRecycle;

  @NonNull
  public final TextView tvCount;

  private FragmentProductRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clChart, @NonNull ImageView imgBack, @NonNull ImageView imgBasket,
      @NonNull RecyclerView productRecordsRecycle, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.clChart = clChart;
    this.imgBack = imgBack;
    this.imgBasket = imgBasket;
    this.productRecordsRecycle = productRecordsRecycle;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-based layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for it while still returning
    // the unattached root; addView below then attaches it when asked, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order clChart, img_back, img_basket, product_records_recycle, tv_count;
      // if both img_back and tv_count are absent, only img_back is reported because the block is
      // left at the first gap.
      id = R.id.clChart;
      ConstraintLayout clChart = rootView.findViewById(id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_basket;
      ImageView imgBasket = rootView.findViewById(id);
      if (imgBasket == null) {
        break missingId;
      }

      id = R.id.product_records_recycle;
      RecyclerView productRecordsRecycle = rootView.findViewById(id);
      if (productRecordsRecycle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast ties this binding to a LinearLayout root; any other root type throws a
      // ClassCastException here.
      return new FragmentProductRecordsBinding((LinearLayout) rootView, clChart, imgBack, imgBasket,
          productRecordsRecycle, tvCount);
    }
    // id is left at the failed lookup's value by the break, so getResourceName yields that view's
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the seller-details layout. inflate builds R.layout.fragment_seller_details and passes the
 * root to bind, which looks up six child views by ID in a fixed order and stores them in final
 * fields. The view under R.id.tool is not kept raw but passed through ToolbarBinding.bind, so
 * callers reach it as a nested binding. Any missing view stops the lookups and throws before an
 * instance exists.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSellerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageProfile;

  /**
   * Holds the result of ToolbarBinding.bind on the included view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final TextView tvProperties;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvSubCategory;

  @NonNull
  public final RecyclerView vendorProductsRecycle;

  private FragmentSellerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageProfile, @NonNull ToolbarBinding tool,
      @NonNull TextView tvProperties, @NonNull TextView tvSellerName,
      @NonNull TextView tvSubCategory, @NonNull RecyclerView vendorProductsRecycle) {
    this.rootView = rootView;
    this.imageProfile = imageProfile;
    this.tool = tool;
    this.tvProperties = tvProperties;
    this.tvSellerName = tvSellerName;
    this.tvSubCategory = tvSubCategory;
    this.vendorProductsRecycle = vendorProductsRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_seller_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellerDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.image_profile;
      CircleImageView imageProfile = rootView.findViewById(id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.tool;
      // Typed as View, since only ToolbarBinding.bind needs it. The null check still runs first,
      // so a missing R.id.tool is reported by its own name.
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws comes ahead of the checks for
      // tv_properties and the later IDs.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.tv_properties;
      TextView tvProperties = rootView.findViewById(id);
      if (tvProperties == null) {
        break missingId;
      }

      id = R.id.tv_seller_name;
      TextView tvSellerName = rootView.findViewById(id);
      if (tvSellerName == null) {
        break missingId;
      }

      id = R.id.tv_sub_category;
      TextView tvSubCategory = rootView.findViewById(id);
      if (tvSubCategory == null) {
        break missingId;
      }

      id = R.id.vendor_products_recycle;
      RecyclerView vendorProductsRecycle = rootView.findViewById(id);
      if (vendorProductsRecycle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout. Otherwise a ClassCastException is thrown
      // after all lookups have succeeded.
      return new FragmentSellerDetailsBinding((LinearLayout) rootView, imageProfile, binding_tool,
          tvProperties, tvSellerName, tvSubCategory, vendorProductsRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

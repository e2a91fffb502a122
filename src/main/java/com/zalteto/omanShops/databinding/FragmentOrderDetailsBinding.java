/*
 * Gives the order-details screen typed access to twenty views: twelve text views, three image
 * views, two relative layouts, a linear layout, a recycler view and the included toolbar. A caller
 * either inflates the layout with an inflate overload or hands an existing root to bind. Both
 * routes end in bind, which looks up every required view in a fixed order and only then calls the
 * private constructor. The lookups stop at the first missing view and raise an exception naming
 * its id, so a half-filled binding is never returned. The root, returned by getRoot, is a
 * NestedScrollView.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class FragmentOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView idFinalTotal;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final RecyclerView orderDetailsRecycle;

  @NonNull
  public final RelativeLayout relAddress;

  @NonNull
  public final RelativeLayout relCity;

  /**
   * Holds a ToolbarBinding built from the included toolbar view, not the view itself, so the
   * toolbar's children are reached through this nested binding.
   */
  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeliver;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVendroName;

  @NonNull
  public final TextView tvv;

  /**
   * Private, so instances come only from bind, after each argument has been found non-null.
   */
  private FragmentOrderDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView idFinalTotal, @NonNull ImageView imgCall, @NonNull ImageView imgChat,
      @NonNull ImageView imgOrder, @NonNull LinearLayout lin,
      @NonNull RecyclerView orderDetailsRecycle, @NonNull RelativeLayout relAddress,
      @NonNull RelativeLayout relCity, @NonNull ToolbarBinding tool, @NonNull TextView tvAddress,
      @NonNull TextView tvCity, @NonNull TextView tvDate, @NonNull TextView tvDeliver,
      @NonNull TextView tvDiscount, @NonNull TextView tvOrderNum, @NonNull TextView tvStatusName,
      @NonNull TextView tvTax, @NonNull TextView tvTotal, @NonNull TextView tvVendroName,
      @NonNull TextView tvv) {
    this.rootView = rootView;
    this.idFinalTotal = idFinalTotal;
    this.imgCall = imgCall;
    this.imgChat = imgChat;
    this.imgOrder = imgOrder;
    this.lin = lin;
    this.orderDetailsRecycle = orderDetailsRecycle;
    this.relAddress = relAddress;
    this.relCity = relCity;
    this.tool = tool;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvDeliver = tvDeliver;
    this.tvDiscount = tvDiscount;
    this.tvOrderNum = tvOrderNum;
    this.tvStatusName = tvStatusName;
    this.tvTax = tvTax;
    this.tvTotal = tvTotal;
    this.tvVendroName = tvVendroName;
    this.tvv = tvv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters are resolved against it; attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor straight to the shared
    // error path below; the block can only be left by a break or by the return at its end.
    missingId: {
      id = R.id.id_final_total;
      TextView idFinalTotal = rootView.findViewById(id);
      if (idFinalTotal == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView imgCall = rootView.findViewById(id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_chat;
      ImageView imgChat = rootView.findViewById(id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.img_order;
      ImageView imgOrder = rootView.findViewById(id);
      if (imgOrder == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.order_details_recycle;
      RecyclerView orderDetailsRecycle = rootView.findViewById(id);
      if (orderDetailsRecycle == null) {
        break missingId;
      }

      id = R.id.rel_address;
      RelativeLayout relAddress = rootView.findViewById(id);
      if (relAddress == null) {
        break missingId;
      }

      id = R.id.rel_city;
      RelativeLayout relCity = rootView.findViewById(id);
      if (relCity == null) {
        break missingId;
      }

      id = R.id.tool;
      // Looked up as a plain View because the typed wrapping is done by ToolbarBinding.bind on the
      // next step.
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the toolbar binding is built even when a later view
      // turns out to be missing and the whole bind then throws.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_deliver;
      TextView tvDeliver = rootView.findViewById(id);
      if (tvDeliver == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      TextView tvStatusName = rootView.findViewById(id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = rootView.findViewById(id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_vendro_name;
      TextView tvVendroName = rootView.findViewById(id);
      if (tvVendroName == null) {
        break missingId;
      }

      id = R.id.tvv;
      TextView tvv = rootView.findViewById(id);
      if (tvv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; a different root type fails
      // here with a ClassCastException.
      return new FragmentOrderDetailsBinding((NestedScrollView) rootView, idFinalTotal, imgCall,
          imgChat, imgOrder, lin, orderDetailsRecycle, relAddress, relCity, binding_tool,
          tvAddress, tvCity, tvDate, tvDeliver, tvDiscount, tvOrderNum, tvStatusName, tvTax,
          tvTotal, tvVendroName, tvv);
    }
    // id still holds the id of the lookup that failed, for example R.id.tv_tax if only that view
    // is absent, and getResourceName turns it into a readable package:id/entry name; the
    // NullPointerException is unchecked, so callers need not declare it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_track_order layout so callers reach its views through typed final fields
 * instead of repeated findViewById calls. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each required child by id and stops at the first one that is
 * absent, throwing with that id's resource name; otherwise it passes every view to the private
 * constructor. The object keeps only these references, and getRoot returns the NestedScrollView
 * that the fragment attaches or returns.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.zalteto.omanShops.R;

public final class FragmentTrackOrderBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView stepsRecycle;

  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVendroName;

  @NonNull
  public final TextView tvv;

  private FragmentTrackOrderBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imgCall,
      @NonNull ImageView imgChat, @NonNull ImageView imgOrder, @NonNull LinearLayout lin,
      @NonNull MapView mapView, @NonNull RecyclerView stepsRecycle, @NonNull ToolbarBinding tool,
      @NonNull TextView tvDate, @NonNull TextView tvOrderNum, @NonNull TextView tvTotal,
      @NonNull TextView tvVendroName, @NonNull TextView tvv) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgChat = imgChat;
    this.imgOrder = imgOrder;
    this.lin = lin;
    this.mapView = mapView;
    this.stepsRecycle = stepsRecycle;
    this.tool = tool;
    this.tvDate = tvDate;
    this.tvOrderNum = tvOrderNum;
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
  public static FragmentTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attach
    // stays false because inflate with attach set to true would return the parent, while bind must
    // receive the inflated root.
    View root = inflater.inflate(R.layout.fragment_track_order, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in declaration order, so when several views are missing only the first is
    // reported; for example, a layout lacking both img_chat and tvv throws naming img_chat.
    missingId: {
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

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.steps_recycle;
      RecyclerView stepsRecycle = rootView.findViewById(id);
      if (stepsRecycle == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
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

      return new FragmentTrackOrderBinding((NestedScrollView) rootView, imgCall, imgChat, imgOrder,
          lin, mapView, stepsRecycle, binding_tool, tvDate, tvOrderNum, tvTotal, tvVendroName,
          tvv);
    }
    // Turns the id that stopped the lookups into its package:type/entry resource name, so the
    // message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds notification_item, whose RelativeLayout root holds two images, lin and two TextViews. bind
 * finds four of the children by id and reuses the root as mainItem. The first absent child ends
 * the search with a NullPointerException naming its id. getRoot returns the same RelativeLayout
 * that mainItem refers to.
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
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout lin;

  /**
   * The same view as rootView, so listeners set on mainItem act on the whole item.
   */
  @NonNull
  public final RelativeLayout mainItem;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private NotificationItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgStatus, @NonNull LinearLayout lin, @NonNull RelativeLayout mainItem,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgStatus = imgStatus;
    this.lin = lin;
    this.mainItem = mainItem;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    // Only with attachToParent true, in which case parent must be non-null because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups go img_delete, img_status, lin, tv_time, tv_title; for example, an item missing only
    // tv_time fails after three successful searches and reports tv_time.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      // Comes from casting the root, so it cannot fail by id; a root that is not a RelativeLayout
      // throws a ClassCastException here instead.
      RelativeLayout mainItem = (RelativeLayout) rootView;

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotificationItemBinding((RelativeLayout) rootView, imgDelete, imgStatus, lin,
          mainItem, tvTime, tvTitle);
    }
    // Called only after a break, when id still holds the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

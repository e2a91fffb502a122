/*
 * Gives typed access to the eight views of the order_item layout: an image, two LinearLayouts and
 * five text views, all under a CardView root. inflate creates the tree and hands it to bind. bind
 * checks each child in declaration order and builds the binding only when all of them exist.
 * Otherwise it throws, naming the first id that was not found. Each field is final and non-null
 * once construction succeeds.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final TextView sellerName;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  private OrderItemBinding(@NonNull CardView rootView, @NonNull ImageView imgOrder,
      @NonNull LinearLayout lin, @NonNull LinearLayout lin2, @NonNull TextView sellerName,
      @NonNull TextView tvDay, @NonNull TextView tvNum, @NonNull TextView tvPrice,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgOrder = imgOrder;
    this.lin = lin;
    this.lin2 = lin2;
    this.sellerName = sellerName;
    this.tvDay = tvDay;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params. Attaching is handled explicitly
    // below so that bind always receives the order_item root.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      // A true attachToParent together with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Because findViewById searches the root and all of its descendants, these views may sit at
    // any depth. The first null result ends the search. For example, if img_order, lin and lin2
    // exist but seller_name does not, the exception names seller_name and the four later ids are
    // never checked.
    missingId: {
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

      id = R.id.lin2;
      LinearLayout lin2 = rootView.findViewById(id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.seller_name;
      TextView sellerName = rootView.findViewById(id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new OrderItemBinding((CardView) rootView, imgOrder, lin, lin2, sellerName, tvDay,
          tvNum, tvPrice, tvStatus);
    }
    // The id still holds whichever lookup broke out, and this converts it into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

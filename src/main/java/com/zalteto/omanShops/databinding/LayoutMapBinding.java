/*
 * Binds the layout_map layout: a FrameLayout holding a card view, the search address text, a
 * MapView, and the markerStop and savedLocationsImg images. inflate builds the tree and calls
 * bind, which looks up the five children in order and returns a binding only when all are present.
 * getRoot returns the FrameLayout for placement in a screen.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.zalteto.omanShops.R;

public final class LayoutMapBinding implements ViewBinding {
  /**
   * The FrameLayout that bind receives; the cast to it runs only after every child has been found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView edSearchAddress;

  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView markerStop;

  @NonNull
  public final ImageView savedLocationsImg;

  private LayoutMapBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull TextView edSearchAddress, @NonNull MapView map, @NonNull ImageView markerStop,
      @NonNull ImageView savedLocationsImg) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.edSearchAddress = edSearchAddress;
    this.map = map;
    this.markerStop = markerStop;
    this.savedLocationsImg = savedLocationsImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but left unattached, so bind always gets the map layout
    // itself rather than the container.
    View root = inflater.inflate(R.layout.layout_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Search order is card_view, ed_search_address, map, markerStop, saved_locations_img; if only
    // markerStop is missing, the first three succeed and the exception names markerStop.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ed_search_address;
      TextView edSearchAddress = rootView.findViewById(id);
      if (edSearchAddress == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.markerStop;
      ImageView markerStop = rootView.findViewById(id);
      if (markerStop == null) {
        break missingId;
      }

      id = R.id.saved_locations_img;
      ImageView savedLocationsImg = rootView.findViewById(id);
      if (savedLocationsImg == null) {
        break missingId;
      }

      return new LayoutMapBinding((FrameLayout) rootView, cardView, edSearchAddress, map,
          markerStop, savedLocationsImg);
    }
    // Resolves the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

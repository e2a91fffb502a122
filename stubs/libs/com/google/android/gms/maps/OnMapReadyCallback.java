// Stand-in for Google Play services maps, location and GoogleApiClient (com.google.android.gms), which cannot be had here: see the class comment.
package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' OnMapReadyCallback: handed the GoogleMap of a MapView by getMapAsync.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

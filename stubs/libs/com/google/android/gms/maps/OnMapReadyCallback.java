package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' OnMapReadyCallback: handed the GoogleMap of a MapView by getMapAsync.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

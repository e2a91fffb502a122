// Stand-in for Google Play services maps, location and GoogleApiClient (com.google.android.gms), which cannot be had here: see the class comment.
package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationCallback: receives the locations that a
 * FusedLocationProviderClient delivers.
 */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}

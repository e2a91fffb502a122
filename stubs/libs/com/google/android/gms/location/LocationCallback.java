package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationCallback: receives the locations that a
 * FusedLocationProviderClient delivers.
 */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}

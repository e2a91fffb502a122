// Stand-in for Google Play services maps, location and GoogleApiClient (com.google.android.gms), which cannot be had here: see the class comment.
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

/**
 * Stand-in for Google Play services' LocationSettingsStatusCodes: the status codes of a
 * LocationSettingsResult (SUCCESS and RESOLUTION_REQUIRED come from CommonStatusCodes).
 */
public final class LocationSettingsStatusCodes extends CommonStatusCodes {
    /** The device has no location provider that settings could turn on. */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}

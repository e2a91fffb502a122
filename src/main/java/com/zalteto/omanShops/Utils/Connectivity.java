package com.zalteto.omanShops.Utils;

import android.content.Context;
import android.location.LocationManager;

public class Connectivity {

    /**
     * True when the GPS or the network location provider is turned on.
     */
    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}

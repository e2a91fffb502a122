// Stand-in for Google Play services maps, location and GoogleApiClient (com.google.android.gms), which cannot be had here: see the class comment.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.location.Location;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' GoogleMap, the map of a MapView: keeps the camera (centre and zoom, in
 * Web Mercator), the markers and the UI settings. Moving the camera, from code or by dragging the
 * map, calls the camera listeners; a tap calls the map-click listener with the point tapped.
 */
public class GoogleMap {
    public static final int REASON_GESTURE = 1;
    public static final int REASON_API_ANIMATION = 2;
    public static final int REASON_DEVELOPER_ANIMATION = 3;
    private static final float MIN_ZOOM = 2;
    private static final float MAX_ZOOM = 21;

    private final MapView view;
    private final UiSettings uiSettings;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);
    private boolean myLocationEnabled;
    private boolean dragging;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMapClickListener onMapClickListener;

    GoogleMap(MapView view) {
        this.view = view;
        this.uiSettings = new UiSettings(view::updateMyLocationButton);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        moveTo(update.getPosition(), REASON_DEVELOPER_ANIMATION);
    }

    /**
     * The camera reaches the new position at once; the listeners are called as for an animation.
     */
    public void animateCamera(CameraUpdate update) {
        moveTo(update.getPosition(), REASON_DEVELOPER_ANIMATION);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidateMap();
        return marker;
    }

    public void clear() {
        markers.clear();
        view.invalidateMap();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Like the real map, this needs a location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        Context context = view.getContext();
        if (enabled && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        // Only the my-location button's visibility follows this flag; unlike the real map, no dot
        // for the device's location is drawn.
        myLocationEnabled = enabled;
        view.updateMyLocationButton();
    }

    boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    List<Marker> getMarkers() {
        return markers;
    }

    void restoreCamera(CameraPosition position) {
        cameraPosition = position;
        view.invalidateMap();
    }

    private void moveTo(CameraPosition position, int reason) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(reason);
        }
        cameraPosition = CameraPosition.fromLatLngZoom(position.target, zoom);
        view.invalidateMap();
        if (onCameraMoveListener != null) {
            onCameraMoveListener.onCameraMove();
        }
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    /** The my-location button: centres the camera on the device's location once it is known. */
    void moveToMyLocation() {
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(view.getContext());
        client.requestLocationUpdates(LocationRequest.create(), new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                client.removeLocationUpdates(this);
                List<Location> locations = result.getLocations();
                Location location = locations.get(locations.size() - 1);
                moveTo(CameraPosition.fromLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()),
                        cameraPosition.zoom), REASON_API_ANIMATION);
            }
        }, Looper.getMainLooper());
    }

    void onTap(float x, float y) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    /** A drag of the map by (dx, dy) pixels moves the camera the opposite way. */
    void onDrag(float dx, float dy) {
        if (!dragging) {
            dragging = true;
            if (onCameraMoveStartedListener != null) {
                onCameraMoveStartedListener.onCameraMoveStarted(REASON_GESTURE);
            }
        }
        cameraPosition = CameraPosition.fromLatLngZoom(fromScreen(view.getWidth() / 2f + dx, view.getHeight() / 2f + dy),
                cameraPosition.zoom);
        view.invalidateMap();
        if (onCameraMoveListener != null) {
            onCameraMoveListener.onCameraMove();
        }
    }

    void onDragEnd() {
        if (dragging) {
            dragging = false;
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        }
    }

    PointF toScreen(LatLng latLng) {
        double size = worldSize();
        double dx = worldX(latLng.longitude, size) - worldX(cameraPosition.target.longitude, size);
        if (dx > size / 2) {
            dx -= size;
        } else if (dx < -size / 2) {
            dx += size;
        }
        double dy = worldY(latLng.latitude, size) - worldY(cameraPosition.target.latitude, size);
        return new PointF((float) (view.getWidth() / 2.0 + dx), (float) (view.getHeight() / 2.0 + dy));
    }

    LatLng fromScreen(float x, float y) {
        double size = worldSize();
        double worldX = worldX(cameraPosition.target.longitude, size) + x - view.getWidth() / 2.0;
        double worldY = worldY(cameraPosition.target.latitude, size) + y - view.getHeight() / 2.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY / size))));
        return new LatLng(latitude, worldX / size * 360 - 180);
    }

    private double worldSize() {
        return 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, cameraPosition.zoom);
    }

    private static double worldX(double longitude, double size) {
        return (longitude + 180) / 360 * size;
    }

    private static double worldY(double latitude, double size) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }
}

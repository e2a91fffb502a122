// Stand-in for Google Play services maps, location and GoogleApiClient (com.google.android.gms), which cannot be had here: see the class comment.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Stand-in for Google Maps' MapView: a plain map-coloured area that draws its GoogleMap's markers,
 * pans when dragged and reports taps. Inside it, as in the real view, the map surface has id 1 and
 * the my-location button id 2, both in a RelativeLayout. The camera is kept across
 * onSaveInstanceState / onCreate.
 */
public class MapView extends FrameLayout {
    private static final String KEY_LATITUDE = "map_camera_latitude";
    private static final String KEY_LONGITUDE = "map_camera_longitude";
    private static final String KEY_ZOOM = "map_camera_zoom";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GoogleMap map;
    private final MapSurface surface;
    private final ImageView myLocationButton;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new GoogleMap(this);
        RelativeLayout frame = new RelativeLayout(context);
        surface = new MapSurface(context);
        surface.setId(1);
        surface.setBackgroundColor(0xFFE9E5DC);
        frame.addView(surface, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        myLocationButton = new ImageView(context);
        myLocationButton.setId(2);
        myLocationButton.setImageResource(android.R.drawable.ic_menu_mylocation);
        myLocationButton.setBackgroundColor(0xE6FFFFFF);
        myLocationButton.setVisibility(GONE);
        myLocationButton.setOnClickListener(v -> map.moveToMyLocation());
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(size, size);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        buttonParams.setMargins(size / 4, size / 4, size / 4, size / 4);
        frame.addView(myLocationButton, buttonParams);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            map.restoreCamera(CameraPosition.fromLatLngZoom(
                    new LatLng(savedInstanceState.getDouble(KEY_LATITUDE), savedInstanceState.getDouble(KEY_LONGITUDE)),
                    savedInstanceState.getFloat(KEY_ZOOM)));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble(KEY_LATITUDE, camera.target.latitude);
        outState.putDouble(KEY_LONGITUDE, camera.target.longitude);
        outState.putFloat(KEY_ZOOM, camera.zoom);
    }

    /**
     * Hands the map to the callback on the main thread, after the caller's current work.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        handler.post(() -> callback.onMapReady(map));
    }

    // This map has no renderer, tiles or sensors, so these lifecycle calls have nothing to start,
    // stop or free.

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /**
     * Drops map-ready callbacks still waiting.
     */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    void updateMyLocationButton() {
        myLocationButton.setVisibility(map.isMyLocationEnabled() && map.getUiSettings().isMyLocationButtonEnabled()
                ? VISIBLE : GONE);
    }

    void invalidateMap() {
        surface.invalidate();
    }

    private class MapSurface extends View {
        private final GestureDetector gestures;

        MapSurface(Context context) {
            super(context);
            // Only single taps and one-finger drags are handled here; unlike Google Maps, there is
            // no pinch or double-tap zoom and no fling, so the camera stops as soon as the finger
            // lifts.
            gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    map.onTap(e.getX(), e.getY());
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    map.onDrag(distanceX, distanceY);
                    return true;
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean handled = gestures.onTouchEvent(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                map.onDragEnd();
            }
            return handled;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            for (Marker marker : map.getMarkers()) {
                PointF point = map.toScreen(marker.getPosition());
                Drawable icon = marker.getIcon().toDrawable(getContext());
                int width = icon.getIntrinsicWidth();
                int height = icon.getIntrinsicHeight();
                int left = Math.round(point.x - width / 2f);
                int top = Math.round(point.y - height);
                icon.setBounds(left, top, left + width, top + height);
                icon.draw(canvas);
            }
        }
    }
}

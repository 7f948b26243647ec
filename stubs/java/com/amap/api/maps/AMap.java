// Stand-in for AMap's map object: keeps the camera, markers, lines and settings, and calls the map's listeners.
package com.amap.api.maps;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map projects a point to the view at 256·2^zoom pixels per 360 degrees around the camera's target. Taps on a
 * marker call the marker-click listener, other taps the map-click listener; a drag moves the camera. The my-location
 * layer reports the location client's position (setting qt.location).
 */
public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera;
    private OnCameraChangeListener cameraListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationChangeListener myLocationListener;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    Location myLocation;
    private boolean trafficEnabled;

    AMap(MapView view) {
        this.view = view;
        AMapLocation here = AMapLocationClient.current(false);
        camera = new CameraPosition(new LatLng(here.getLatitude(), here.getLongitude()), 10, 0, 0);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.apply(camera, view.getWidth(), view.getHeight()), true);
    }

    public void animateCamera(CameraUpdate update) {
        // Unlike the SDK, there is no animation: the camera jumps at once, and
        // onCameraChangeFinish follows right away.
        moveCamera(update);
    }

    void setCamera(CameraPosition position, boolean finished) {
        camera = position;
        view.invalidate();
        if (cameraListener != null) {
            cameraListener.onCameraChange(position);
            if (finished) {
                cameraListener.onCameraChangeFinish(position);
            }
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        changed();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(this, options);
        polylines.add(line);
        changed();
        return line;
    }

    /** the markers on the map, in the order they were added */
    public List<Marker> getMapScreenMarkers() {
        // Every marker is returned, on screen or not, whereas the SDK lists only the markers
        // inside the visible map area.
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        changed();
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
        changed();
    }

    public void removePolyline(Polyline line) {
        polylines.remove(line);
        changed();
    }

    public void changed() {
        view.invalidate();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** the listener hears once that the map is loaded, when the view is attached */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        if (listener != null) {
            // No tiles load here, so the callback comes once from a view post rather than after
            // the map has rendered, as in the SDK.
            view.post(listener::onMapLoaded);
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        // The style is stored but never read, so its location type and interval change nothing
        // here.
        myLocationStyle = style;
    }

    /** turning the layer on locates: the fix reaches the my-location listener (extras errorCode, errorInfo, locationType) */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (!enabled) {
            myLocation = null;
            changed();
            return;
        }
        // Only one fix is delivered each time the layer is turned on; the SDK's layer keeps
        // reporting as the position changes.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!myLocationEnabled) {
                return;
            }
            AMapLocation fix = AMapLocationClient.current(false);
            Bundle extras = new Bundle();
            extras.putInt("errorCode", fix.getErrorCode());
            extras.putString("errorInfo", fix.getErrorInfo());
            extras.putInt("locationType", fix.getLocationType());
            fix.setExtras(extras);
            myLocation = fix;
            changed();
            if (myLocationListener != null) {
                myLocationListener.onMyLocationChange(fix);
            }
        });
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    // ---- projection and taps (used by MapView) ----

    double pixelsPerDegree() {
        // Degrees map linearly to pixels on both axes, with no Mercator stretching of latitude as
        // on the SDK's map; at zoom 10 and density 2 this gives 256·1024/360 ≈ 728 pixels per
        // degree.
        return 256 * Math.pow(2, camera.zoom) / 360 * view.getResources().getDisplayMetrics().density / 2;
    }

    float[] toScreen(LatLng p) {
        double ppd = pixelsPerDegree();
        return new float[]{(float) (view.getWidth() / 2.0 + (p.longitude - camera.target.longitude) * ppd),
                (float) (view.getHeight() / 2.0 - (p.latitude - camera.target.latitude) * ppd)};
    }

    LatLng fromScreen(float x, float y) {
        double ppd = pixelsPerDegree();
        return new LatLng(camera.target.latitude - (y - view.getHeight() / 2.0) / ppd,
                camera.target.longitude + (x - view.getWidth() / 2.0) / ppd);
    }

    /** a tap: the top clickable marker under it, else the map */
    void tap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            MarkerOptions o = m.getOptions();
            if (!m.isClickable() || o.getPosition() == null) {
                continue;
            }
            float[] s = toScreen(o.getPosition());
            float w = Math.max(o.getIcon() == null ? 0 : o.getIcon().getWidth(), 24);
            float h = Math.max(o.getIcon() == null ? 0 : o.getIcon().getHeight(), 24);
            float left = s[0] - w * o.getAnchorU();
            float top = s[1] - h * o.getAnchorV();
            if (x >= left && x <= left + w && y >= top && y <= top + h) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(m);
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    /** a drag by (dx, dy) pixels moves the camera the other way */
    void drag(float dx, float dy, boolean finished) {
        double ppd = pixelsPerDegree();
        LatLng t = camera.target;
        setCamera(new CameraPosition(new LatLng(t.latitude + dy / ppd, t.longitude - dx / ppd), camera.zoom,
                camera.tilt, camera.bearing), finished);
    }
}

// Stand-in for AMap's CameraUpdateFactory.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(from.target, zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(target, zoom, from.tilt, from.bearing));
    }

    /** centres the box and zooms so that it fits the map less the padding */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((from, w, h) -> {
            LatLng c = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            double spanX = Math.max(1e-6, bounds.northeast.longitude - bounds.southwest.longitude);
            double spanY = Math.max(1e-6, bounds.northeast.latitude - bounds.southwest.latitude);
            double fit = Math.min(Math.max(1, w - 2 * padding) / spanX, Math.max(1, h - 2 * padding) / spanY);
            float zoom = (float) Math.max(3, Math.min(19, Math.log(fit * 360 / 256) / Math.log(2)));
            return new CameraPosition(c, zoom, from.tilt, from.bearing);
        });
    }
}

// Stand-in for AMap's UiSettings: which controls the map shows.
package com.amap.api.maps;

/**
 * These settings are never read, so no controls ever show, unlike AMap.
 */
public final class UiSettings {
    private boolean compassEnabled;
    private boolean zoomControlsEnabled = true;
    private int zoomPosition;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setZoomPosition(int position) {
        zoomPosition = position;
    }
}

/*
 * Draws one DrivePath result on an AMap and later takes it off again. The constructor only stores
 * its inputs. setNodeIconVisibility and setIsColorfulline take effect only if they are called
 * before addToMap, because addToMap reads them while it builds. addToMap fills the points and
 * markers lists; removeFromMap empties them, and zoomToSpan reads points, so zoomToSpan does
 * nothing before addToMap or after removeFromMap.
 */
package com.welrania.qt.mvp.ui.widget.map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层: draws a drive route on the map as one line from the start through every step to
 * the end, with a marker at the start and at the end, and a marker at each step's start when node
 * icons are shown. A colourful line is green, a plain one blue.
 */
public class DrivingRouteOverlay {

    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLonPoint start;
    private final LatLonPoint end;
    private final List<LatLonPoint> throughPoints;
    /**
     * Every marker this overlay put on the map, so that removeFromMap can take them all off.
     */
    private final List<Marker> markers = new ArrayList<>();
    /**
     * The line's vertices in drawing order. They are kept after drawing so that zoomToSpan can fit
     * the camera to them.
     */
    private final List<LatLng> points = new ArrayList<>();
    private Polyline polyline;
    private boolean nodeIconVisible = true;
    private boolean colorfulLine;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.start = start;
        this.end = end;
        this.throughPoints = throughPoints;
    }

    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    public void setIsColorfulline(boolean colorful) {
        this.colorfulLine = colorful;
    }

    public void addToMap() {
        // Clearing first lets addToMap run again without leaving a second set of markers and a
        // second line on the map.
        removeFromMap();
        points.add(AMapUtil.convertToLatLng(start));
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLonPoint> line = step.getPolyline();
            // A step with an empty polyline gets no marker, which avoids calling get(0) on an
            // empty list.
            if (nodeIconVisible && !line.isEmpty()) {
                markers.add(aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(line.get(0)))));
            }
            for (LatLonPoint point : line) {
                points.add(AMapUtil.convertToLatLng(point));
            }
        }
        points.add(AMapUtil.convertToLatLng(end));
        // Through points get markers, but they are added neither to the line nor to the points
        // that zoomToSpan fits.
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                markers.add(aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(point))));
            }
        }
        markers.add(aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(start))));
        markers.add(aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(end))));
        // The line is built from the collected points in one call, so it runs from start, through
        // each step's vertices in order, to end.
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points)
                .color(colorfulLine ? Color.rgb(0x3C, 0xB3, 0x71) : Color.rgb(0x46, 0x9F, 0xD8)).width(18));
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        points.clear();
    }

    /**
     * Moves the camera so the whole route shows.
     */
    public void zoomToSpan() {
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (LatLng point : points) {
            bounds.include(point);
        }
        // The 50 is the padding kept between the route's bounds and the map's edges.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }
}

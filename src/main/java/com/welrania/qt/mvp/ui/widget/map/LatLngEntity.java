/*
 * Holds a fixed longitude/latitude pair. It can be built from a comma-separated string, from two
 * doubles, or from an AMap LatLonPoint.
 */
package com.welrania.qt.mvp.ui.widget.map;

import com.amap.api.services.core.LatLonPoint;

public class LatLngEntity {

    private final double longitude;
    private final double latitude;

    public LatLngEntity(String latLng) {

        // The string is read longitude first, so "116.4,39.9" gives longitude 116.4 and latitude
        // 39.9. The double constructor below takes latitude first instead.
        longitude = Double.parseDouble(latLng.split(",")[0]);
        latitude = Double.parseDouble(latLng.split(",")[1]);
    }

    public LatLngEntity(double latitude, double longitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public LatLngEntity(LatLonPoint point){

        longitude = point.getLongitude();
        latitude = point.getLatitude();
    }


    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

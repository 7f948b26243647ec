/*
 * Computes the great-circle distance between two map points on a sphere of radius 6371 km.
 * Latitudes and the longitude difference are turned into radians before the haversine formula is
 * applied.
 */
package com.welrania.qt.mvp.ui.utils;

import com.amap.api.services.core.LatLonPoint;

/**
 * 两点间距离 on the earth's surface (haversine), in kilometres.
 */
public class GeoUtils {

    private static final double EARTH_RADIUS_KM = 6371.0;

    public static double calculateDistance(LatLonPoint from, LatLonPoint to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        // a is the haversine of the central angle between the points.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // min(1, ...) keeps rounding from pushing asin's argument above 1. Points one degree of
        // latitude apart come out at about 111.19 km.
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}

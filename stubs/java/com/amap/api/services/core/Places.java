// Part of the AMap stand-in (not in the real SDK): the places that search, geocoding and location answer from.
package com.amap.api.services.core;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The named places of {@code com/amap/api/places.json} on the class path, and distances between points. */
public final class Places {

    /** one place of the data file */
    public static final class Place {
        public String id;
        public String name;
        public String type;
        public String address;
        public String city;
        public String district;
        public String street;
        public double lat;
        public double lng;

        public LatLonPoint point() {
            return new LatLonPoint(lat, lng);
        }
    }

    /** the data file: a line about it and its places */
    private static final class Data {
        List<Place> places;
    }

    private static List<Place> all;

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (all == null) {
            try (Reader r = new InputStreamReader(Places.class.getResourceAsStream("/com/amap/api/places.json"),
                    StandardCharsets.UTF_8)) {
                all = Collections.unmodifiableList(new Gson().fromJson(r, Data.class).places);
            } catch (Exception e) {
                throw new IllegalStateException("the map stand-in's places.json is missing", e);
            }
        }
        return all;
    }

    /** the place nearest to the point */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        for (Place p : all()) {
            if (best == null || meters(lat, lng, p.lat, p.lng) < meters(lat, lng, best.lat, best.lng)) {
                best = p;
            }
        }
        return best;
    }

    /**
     * Places whose name, type or address holds the keyword (an empty keyword matches all), of the city when one is
     * given, within the radius of the center when one is given; nearest first when there is a center.
     */
    public static List<Place> search(String keyword, String city, final LatLonPoint center, int radiusMeters) {
        List<Place> found = new ArrayList<>();
        for (Place p : all()) {
            boolean named = keyword == null || keyword.isEmpty() || p.name.contains(keyword)
                    || p.type.contains(keyword) || p.address.contains(keyword);
            boolean inCity = city == null || city.isEmpty() || p.city.contains(city) || city.contains(p.city);
            boolean near = center == null || distance(center, p.point()) <= radiusMeters;
            if (named && inCity && near) {
                found.add(p);
            }
        }
        if (center != null) {
            Collections.sort(found, (a, b) -> Double.compare(distance(center, a.point()), distance(center, b.point())));
        }
        return found;
    }

    public static double distance(LatLonPoint a, LatLonPoint b) {
        return meters(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }

    /** great-circle distance in meters */
    public static double meters(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}

/*
 * A serializable value for one place, built from a place search result. It has getters only, so a
 * bean keeps the values it was built with.
 */
package com.welrania.qt.mvp.ui.widget.map;

import java.io.Serializable;

/**
 * A place picked on the map: its coordinates, a title (name) and a content (address).
 */
public class LocationBean implements Serializable {

    /**
     * The constructor takes longitude before latitude, the reverse of the LatLng and LatLonPoint
     * constructors.
     */
    private double longitude;
    private double latitude;
    private String title;
    private String content;

    public LocationBean(double longitude, double latitude, String title, String content) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.title = title;
        this.content = content;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

/*
 * Holds one place from a map search, with its coordinates kept both as lat/lng strings and as an
 * AMap LatLonPoint.
 */
package com.welrania.qt.mvp.model.entity;

import com.amap.api.services.core.LatLonPoint;

/**
 * 搜索结果中的一个地点
 */
public class AddressDto {
    private String name;
    private String addr;
    private String lat;
    private String lng;
    /**
     * Independent of lat and lng: no setter updates the other form. Code that moves a place must
     * set both, or a reader of one form sees stale coordinates.
     */
    private LatLonPoint latLonPoint;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }
}

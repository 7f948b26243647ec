/*
 * Describes one road section or parking lot on the map. Its position, distance and free/total
 * berth counts are all kept as strings, and it is Serializable so it can be put in an Intent or
 * Bundle.
 */
package com.welrania.qt.mvp.model.entity;

import java.io.Serializable;

/**
 * 地图上的路段或停车场, type 区分两者; toString 作为地图标记的键, 同一泊位总是相同
 */
public class BerthDto implements Serializable {
    private String name;
    private String address;
    private String description;
    private String lat;
    private String lng;
    private String distance;
    private String berthEmptyNum;
    private String berthTotalNum;
    private int type;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getDistance() {
        return distance;
    }

    public String getBerthEmptyNum() {
        return berthEmptyNum;
    }

    public String getBerthTotalNum() {
        return berthTotalNum;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return type + ":" + name + "@" + lat + "," + lng;
    }
}

/*
 * Holds a recommended lot's name and its distance, with the distance kept as text.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 推荐的停车场
 */
public class ParkLotDto {
    private String name;
    private String distance;

    public String getName() {
        return name;
    }

    public String getDistance() {
        return distance;
    }
}

/*
 * Write-only request linking a plate and its plate colour to a user id; both plate values are free
 * text, unchecked here.
 */
package com.welrania.qt.mvp.model.entity.req;

/**
 * 绑定车辆
 */
public class VehicleBindReq {
    private String userId;
    private String plate;
    private String plateColor;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }
}

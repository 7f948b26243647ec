/*
 * Gathers one vehicle approval submission: user id, plate and colour, owner name, vehNo, and the
 * drivingLic and panorama values. All are plain strings set one at a time, with no getters.
 */
package com.welrania.qt.mvp.model.entity.req;

public class VehicleApprovalReq {

    /**
     * userId : string
     * plate : string
     * plateColor : string
     * owenerName : string
     * vehNo : string
     * drivingLic : string
     * panorama : string
     */

    private String userId;
    private String plate;
    private String plateColor;
    /**
     * Spelled owenerName to match the key in the block above, as in AppBoCardReq.
     */
    private String owenerName;
    private String vehNo;
    /**
     * drivingLic and panorama are plain strings, so only text is held here, not image data.
     */
    private String drivingLic;
    private String panorama;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }

    public void setOwenerName(String owenerName) {
        this.owenerName = owenerName;
    }

    public void setVehNo(String vehNo) {
        this.vehNo = vehNo;
    }

    public void setDrivingLic(String drivingLic) {
        this.drivingLic = drivingLic;
    }

    public void setPanorama(String panorama) {
        this.panorama = panorama;
    }

}

/*
 * Groups berth, lot, plate, submit time and user identity values as plain string fields, each with
 * a getter and setter and no checks.
 */
package com.welrania.qt.mvp.model.entity.req;

public class SubShareParkReq {
    private String berthCode;
    private String parklotCode;
    private String parklotName;
    private String plate;
    private String plateColor;
    /**
     * Free text with no format enforced here, although AlreadyShareBean's matching subTime is
     * sliced by position on the share list screen.
     */
    private String subTime;
    private String userCode;
    /**
     * A String here, whereas AlreadyShareBean stores userId as a long, so moving a value between
     * them needs Long.parseLong or String.valueOf.
     */
    private String userId;

    public String getBerthCode() {
        return this.berthCode;
    }

    public String getParklotCode() {
        return this.parklotCode;
    }

    public String getParklotName() {
        return this.parklotName;
    }

    public String getPlate() {
        return this.plate;
    }

    public String getPlateColor() {
        return this.plateColor;
    }

    public String getSubTime() {
        return this.subTime;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setBerthCode(String berthCode) {
        this.berthCode = berthCode;
    }

    public void setParklotCode(String parklotCode) {
        this.parklotCode = parklotCode;
    }

    public void setParklotName(String parklotName) {
        this.parklotName = parklotName;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * Holds one already submitted parking share record as plain mutable fields, each with a getter and
 * setter. There is no validation, and no defaults beyond Java's own: null for the strings and the
 * Date, zero for the two longs. The share list screen receives a list of these and shows only the
 * first entry's lot name, berth code, plate and submit time.
 */
package com.welrania.qt.mvp.model.entity;

import java.util.Date;

public class AlreadyShareBean {
    private String berthCode;
    private long code;
    private String parklotCode;
    private String parklotName;
    private String plate;
    private String plateColor;
    private String subStatus;
    /**
     * Kept as text. The share list screen cuts characters 0 to 12 of it into year, month, day,
     * hour and minute, so it needs at least twelve characters there.
     */
    private String subTime;
    private Date sysTime;
    private String userCode;
    /**
     * A long here, while SubShareParkReq carries userId as a String, so copying between the two
     * needs a conversion.
     */
    private long userId;

    public String getBerthCode() {
        return this.berthCode;
    }

    public long getCode() {
        return this.code;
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

    public String getSubStatus() {
        return this.subStatus;
    }

    public String getSubTime() {
        return this.subTime;
    }

    public Date getSysTime() {
        return this.sysTime;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setBerthCode(String berthCode) {
        this.berthCode = berthCode;
    }

    public void setCode(long code) {
        this.code = code;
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

    public void setSubStatus(String subStatus) {
        this.subStatus = subStatus;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    public void setSysTime(Date sysTime) {
        this.sysTime = sysTime;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}

/*
 * Describes one stay that is still running; it is Serializable, so it can be put in an Intent or
 * Bundle. Most fields have setters, so a record can be built or updated on the client.
 */
package com.welrania.qt.mvp.model.entity;

import java.io.Serializable;

/**
 * 未结束的停车记录
 */
public class ParkingRecordCacheDto implements Serializable {
    private String recordCode;
    private String type;
    private String name;
    private String plate;
    private String plateColor;
    /**
     * Kept separately from time; nothing here derives one from the other, so updating one leaves
     * the other unchanged.
     */
    private String chargeStartTime;
    private String time;
    private String payMoney;
    /**
     * Has no setter, unlike its neighbours, so a record built locally leaves it null.
     */
    private String alreadPayMoney;
    /**
     * A String whose values are not defined in this class, so compare it as text.
     */
    private String recordStatus;

    public String getRecordCode() {
        return recordCode;
    }

    public void setRecordCode(String recordCode) {
        this.recordCode = recordCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }

    public String getChargeStartTime() {
        return chargeStartTime;
    }

    public void setChargeStartTime(String chargeStartTime) {
        this.chargeStartTime = chargeStartTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getAlreadPayMoney() {
        return alreadPayMoney;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }
}

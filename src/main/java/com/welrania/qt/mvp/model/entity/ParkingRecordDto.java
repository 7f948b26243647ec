/*
 * Describes one stay that can be paid on someone's behalf. It is read-only, with the amount as an
 * int and two int flags.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 可代缴的停车记录
 */
public class ParkingRecordDto {
    private String parkingRecordId;
    private String type;
    private String stopping;
    private String berthCode;
    private String plate;
    private String plateColor;
    private String startTime;
    private String time;
    /**
     * An int, unlike the string amounts in most other records, so it needs no parsing before
     * arithmetic.
     */
    private int payMoney;
    private String recordStatus;
    /**
     * isVip and isOwn are ints rather than booleans, so test them against a value; both default to
     * 0 when the reply does not fill them.
     */
    private int isVip;
    private int isOwn;

    public String getParkingRecordId() {
        return parkingRecordId;
    }

    public String getType() {
        return type;
    }

    public String getStopping() {
        return stopping;
    }

    public String getBerthCode() {
        return berthCode;
    }

    public String getPlate() {
        return plate;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTime() {
        return time;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getIsOwn() {
        return isOwn;
    }
}

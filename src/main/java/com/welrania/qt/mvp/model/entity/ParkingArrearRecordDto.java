/*
 * Summarizes one plate's unpaid stays: arrearsCode, plate and color, record count and total owed,
 * all as strings.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 按车牌汇总的欠费
 */
public class ParkingArrearRecordDto {
    private String arrearsCode;
    private String plate;
    private String plateColor;
    private String recordNum;
    /**
     * A String here, though ExpandableGroupEntity keeps arrearageSum as an int.
     */
    private String arrearageSum;

    public String getArrearsCode() {
        return arrearsCode;
    }

    public String getPlate() {
        return plate;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public String getRecordNum() {
        return recordNum;
    }

    public String getArrearageSum() {
        return arrearageSum;
    }
}

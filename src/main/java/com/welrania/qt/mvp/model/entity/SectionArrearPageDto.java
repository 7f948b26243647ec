/*
 * Describes one unpaid stay on a road section; it is read-only apart from the selection flag.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 路段欠费记录
 */
public class SectionArrearPageDto {
    private String sectionName;
    private String plate;
    private String plateColor;
    private String startTime;
    private String endTime;
    private String arrearMoney;
    private String pic1;
    /**
     * Public and without accessors, unlike the other fields. It defaults to false and is the only
     * state here that can change after loading.
     */
    public boolean isCheck;

    public String getSectionName() {
        return sectionName;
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

    public String getEndTime() {
        return endTime;
    }

    public String getArrearMoney() {
        return arrearMoney;
    }

    public String getPic1() {
        return pic1;
    }
}

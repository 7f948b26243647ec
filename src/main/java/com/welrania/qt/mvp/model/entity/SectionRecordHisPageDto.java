/*
 * Describes one finished stay on a road section, with charge start and end times and one picture,
 * all as strings. It is Serializable, so it can be put in an Intent or Bundle.
 */
package com.welrania.qt.mvp.model.entity;

import java.io.Serializable;

/**
 * 路段的历史停车记录
 */
public class SectionRecordHisPageDto implements Serializable {
    private String recordCode;
    private String sectionName;
    private String plate;
    private String plateColor;
    private String chargeStartTime;
    private String chargeEndTime;
    /**
     * The only picture field kept for the record, read-only like the rest.
     */
    private String pic1;

    public String getRecordCode() {
        return recordCode;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getPlate() {
        return plate;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public String getChargeStartTime() {
        return chargeStartTime;
    }

    public String getChargeEndTime() {
        return chargeEndTime;
    }

    public String getPic1() {
        return pic1;
    }
}

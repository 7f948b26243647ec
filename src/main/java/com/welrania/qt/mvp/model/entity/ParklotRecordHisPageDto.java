/*
 * Describes one finished stay in a parking lot: lot name, plate, entry and exit times and an entry
 * picture, all as strings. It is Serializable, so it can be put in an Intent or Bundle.
 */
package com.welrania.qt.mvp.model.entity;

import java.io.Serializable;

/**
 * 停车场的历史停车记录
 */
public class ParklotRecordHisPageDto implements Serializable {
    private String recordCode;
    private String parklotName;
    private String plate;
    private String plateColor;
    private String inTime;
    private String outTime;
    private String inPic;

    public String getRecordCode() {
        return recordCode;
    }

    public String getParklotName() {
        return parklotName;
    }

    public String getPlate() {
        return plate;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public String getInTime() {
        return inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getInPic() {
        return inPic;
    }
}

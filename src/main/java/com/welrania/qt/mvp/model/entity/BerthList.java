package com.welrania.qt.mvp.model.entity;

import java.io.Serializable;

/**
 * Describes one berth by address, berth code, lot code and work time, and is Serializable so it
 * can travel in an Intent extra.
 */
public class BerthList implements Serializable {
    private String address;
    private String berthCode;
    private String parklotCode;
    /**
     * Public flags with no accessors. A new instance starts unchecked, with isSub already true.
     */
    public boolean isCheck = false;
    public boolean isSub = true;
    private String workTime;

    public String getAddress() {
        return this.address;
    }

    public String getBerthCode() {
        return this.berthCode;
    }

    public String getParklotCode() {
        return this.parklotCode;
    }

    public String getWorkTime() {
        return this.workTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBerthCode(String berthCode) {
        this.berthCode = berthCode;
    }

    public void setParklotCode(String parklotCode) {
        this.parklotCode = parklotCode;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }
}

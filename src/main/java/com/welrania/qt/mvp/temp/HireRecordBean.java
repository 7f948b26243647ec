/*
 * Serializable rental record with public, mutable fields, so it can be passed between screens in
 * an Intent or Bundle and edited directly without accessors.
 */
package com.welrania.qt.mvp.temp;

import java.io.Serializable;

/**
 * 租用记录
 */
public class HireRecordBean implements Serializable {
    public String address;
    public String carNum;
    public String hirePhone;
    public String hireType;
    public String startTime;
    public String entdTime;
    public String hireDay;
    public String hirePrice;
    public String hireStatus;

    /**
     * All nine arguments are strings, so the compiler cannot catch a swapped order; keep calls in
     * the address, carNum, hirePhone, hireType, startTime, entdTime, hireDay, hirePrice,
     * hireStatus sequence.
     */
    public HireRecordBean(String address, String carNum, String hirePhone, String hireType, String startTime, String entdTime, String hireDay, String hirePrice, String hireStatus) {
        this.address = address;
        this.carNum = carNum;
        this.hirePhone = hirePhone;
        this.hireType = hireType;
        this.startTime = startTime;
        this.entdTime = entdTime;
        this.hireDay = hireDay;
        this.hirePrice = hirePrice;
        this.hireStatus = hireStatus;
    }
}

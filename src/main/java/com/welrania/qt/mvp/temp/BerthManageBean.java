/*
 * Holds one parking-berth rental listing as thirteen string fields, filled in one go by the
 * constructor and read or replaced through matching getter and setter pairs. No field is parsed or
 * checked, so times, prices and codes stay exactly as the caller passed them, and null is accepted
 * for any of them. Implementing Serializable lets an instance go through Java object serialization
 * as a whole.
 */
package com.welrania.qt.mvp.temp;

import java.io.Serializable;

public class BerthManageBean implements Serializable {
    private String title;
    private String publicTime;
    private String hireNum;
    /**
     * Price held as text, such as "500" in the demo data; callers must parse it themselves before
     * doing any arithmetic.
     */
    private String totlePrice;
    private String adress;
    private String berthCode;
    private String startTime;
    private String endTime;
    /**
     * Free-form list of days; the demo data joins weekday names with slashes, as in "周一/周二/周四".
     */
    private String cicle;
    /**
     * These three hold the monthly, weekly and daily rent as text, for example "200", "50" and
     * "10" in the first demo row.
     */
    private String mouthHire;
    private String weekHire;
    private String dayHire;
    /**
     * Text code with no fixed set of values enforced here; the demo rows pass "0" or "2".
     */
    private String type;

    /**
     * Arguments are positional and all Strings, so swapping two of them still compiles; callers
     * must follow the field order above exactly.
     */
    public BerthManageBean(String title, String publicTime, String hireNum, String totlePrice, String adress, String berthCode, String startTime, String endTime, String cicle, String mouthHire, String weekHire, String dayHire, String type) {
        this.title = title;
        this.publicTime = publicTime;
        this.hireNum = hireNum;
        this.totlePrice = totlePrice;
        this.adress = adress;
        this.berthCode = berthCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.cicle = cicle;
        this.mouthHire = mouthHire;
        this.weekHire = weekHire;
        this.dayHire = dayHire;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(String publicTime) {
        this.publicTime = publicTime;
    }

    public String getHireNum() {
        return hireNum;
    }

    public void setHireNum(String hireNum) {
        this.hireNum = hireNum;
    }

    public String getTotlePrice() {
        return totlePrice;
    }

    public void setTotlePrice(String totlePrice) {
        this.totlePrice = totlePrice;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getBerthCode() {
        return berthCode;
    }

    public void setBerthCode(String berthCode) {
        this.berthCode = berthCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCicle() {
        return cicle;
    }

    public void setCicle(String cicle) {
        this.cicle = cicle;
    }

    public String getMouthHire() {
        return mouthHire;
    }

    public void setMouthHire(String mouthHire) {
        this.mouthHire = mouthHire;
    }

    public String getWeekHire() {
        return weekHire;
    }

    public void setWeekHire(String weekHire) {
        this.weekHire = weekHire;
    }

    public String getDayHire() {
        return dayHire;
    }

    public void setDayHire(String dayHire) {
        this.dayHire = dayHire;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

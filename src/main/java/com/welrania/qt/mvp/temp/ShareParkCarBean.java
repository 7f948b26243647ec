/*
 * Serializable, mutable description of a shared parking space, so a whole listing can be handed to
 * another screen; every value, including distance and prices, is held as display text.
 */
package com.welrania.qt.mvp.temp;

import java.io.Serializable;

/**
 * 附近的共享车位
 */
public class ShareParkCarBean implements Serializable {
    private String title;
    private String address;
    private String distance;
    private String carNumber;
    /**
     * startTime and endTime are stored as given, with no check that the start comes before the
     * end.
     */
    private String startTime;
    private String endTime;
    /**
     * carNumber and cycle can only be read here; they stay null unless filled from outside the
     * class.
     */
    private String cycle;
    /**
     * The month, week and day prices are separate strings; nothing here derives one from another
     * or checks them against each other.
     */
    private String mouthPrice;
    private String weekPrice;
    private String dayPrice;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCarNumber() {
        return carNumber;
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

    public String getCycle() {
        return cycle;
    }

    public String getMouthPrice() {
        return mouthPrice;
    }

    public void setMouthPrice(String mouthPrice) {
        this.mouthPrice = mouthPrice;
    }

    public String getWeekPrice() {
        return weekPrice;
    }

    public void setWeekPrice(String weekPrice) {
        this.weekPrice = weekPrice;
    }

    public String getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(String dayPrice) {
        this.dayPrice = dayPrice;
    }
}

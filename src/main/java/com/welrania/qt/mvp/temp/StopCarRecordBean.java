/*
 * Serializable, immutable reservation record: all values are set once in the constructor and only
 * read afterward, and status is a plain boolean flag rather than a coded string.
 */
package com.welrania.qt.mvp.temp;

import java.io.Serializable;

/**
 * 预约停车记录
 */
public class StopCarRecordBean implements Serializable {
    private String title;
    private boolean status;
    private String plate;
    private String number;
    private String price;
    private String address;
    private String reason;
    private String time;

    /**
     * Seven of the eight arguments are strings, so a swapped plate, number or price still
     * compiles; keep the declared order.
     */
    public StopCarRecordBean(String title, boolean status, String plate, String number, String price, String address, String reason, String time) {
        this.title = title;
        this.status = status;
        this.plate = plate;
        this.number = number;
        this.price = price;
        this.address = address;
        this.reason = reason;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Named getStatus instead of isStatus, so callers must use this spelling.
     */
    public boolean getStatus() {
        return status;
    }

    public String getPlate() {
        return plate;
    }

    public String getPrice() {
        return price;
    }

    public String getAddress() {
        return address;
    }

    public String getReason() {
        return reason;
    }

    public String getTime() {
        return time;
    }
}

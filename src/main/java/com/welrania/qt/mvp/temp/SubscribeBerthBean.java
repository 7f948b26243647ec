/*
 * Serializable, immutable parking lot entry built in one constructor call, holding name, address,
 * distance, slow-space counts, service price and phone, pricing standard, opening window and
 * parking price.
 */
package com.welrania.qt.mvp.temp;

import java.io.Serializable;

/**
 * 可预约的停车场
 */
public class SubscribeBerthBean implements Serializable {
    private String title;
    private String address;
    private String distance;
    /**
     * The free and total counts are text, so comparing or summing them needs parsing first, and
     * nothing stops the free count exceeding the total.
     */
    private String slowEmptyNum;
    private String slowTotalNum;
    private String servicePrice;
    private String servicePhone;
    private String standard;
    private String startTime;
    private String endTime;
    private String stopPrice;

    /**
     * All eleven arguments are strings, so a wrong order compiles silently; for example swapping
     * slowEmptyNum and slowTotalNum would show 20 free of 5 instead of 5 free of 20.
     */
    public SubscribeBerthBean(String title, String address, String distance, String slowEmptyNum, String slowTotalNum, String servicePrice, String servicePhone, String standard, String startTime, String endTime, String stopPrice) {
        this.title = title;
        this.address = address;
        this.distance = distance;
        this.slowEmptyNum = slowEmptyNum;
        this.slowTotalNum = slowTotalNum;
        this.servicePrice = servicePrice;
        this.servicePhone = servicePhone;
        this.standard = standard;
        this.startTime = startTime;
        this.endTime = endTime;
        this.stopPrice = stopPrice;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getSlowEmptyNum() {
        return slowEmptyNum;
    }

    public String getSlowTotalNum() {
        return slowTotalNum;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getStandard() {
        return standard;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStopPrice() {
        return stopPrice;
    }
}

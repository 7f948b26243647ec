/*
 * Serializable, mutable charging station entry that can be built empty and filled by setters or
 * created with its four headline values; fast and slow charger counts, several prices and the shop
 * are then set one by one.
 */
package com.welrania.qt.mvp.temp;

import java.io.Serializable;

/**
 * 可预约的充电桩
 */
public class SubscribePilesBean implements Serializable {
    private String title;
    private String address;
    private String openTime;
    private String price;
    private String distance;
    private String fastEmptyNum;
    /**
     * Each charger type has a free count and a total, e.g. fastEmptyNum "2" with fastEmptyTotalNum
     * "8"; all are text and none is compared with its total here.
     */
    private String fastEmptyTotalNum;
    private String slowEmptyNum;
    private String slowEmptyTotalNum;
    private String stopPrice;
    private String chagerPrice;
    private String servicePrice;
    private String shop;

    /**
     * Leaves every field null, so callers must set at least the values they later read back
     * through the getters.
     */
    public SubscribePilesBean() {
    }

    /**
     * Sets only title, address, openTime and price; distance, the four charger counts, the three
     * other prices and shop remain null until their setters are called.
     */
    public SubscribePilesBean(String title, String address, String openTime, String price) {
        this.title = title;
        this.address = address;
        this.openTime = openTime;
        this.price = price;
    }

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

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getFastEmptyNum() {
        return fastEmptyNum;
    }

    public void setFastEmptyNum(String fastEmptyNum) {
        this.fastEmptyNum = fastEmptyNum;
    }

    public void setFastEmptyTotalNum(String fastEmptyTotalNum) {
        this.fastEmptyTotalNum = fastEmptyTotalNum;
    }

    public void setSlowEmptyNum(String slowEmptyNum) {
        this.slowEmptyNum = slowEmptyNum;
    }

    public void setSlowEmptyTotalNum(String slowEmptyTotalNum) {
        this.slowEmptyTotalNum = slowEmptyTotalNum;
    }

    public void setStopPrice(String stopPrice) {
        this.stopPrice = stopPrice;
    }

    public void setChagerPrice(String chagerPrice) {
        this.chagerPrice = chagerPrice;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }
}

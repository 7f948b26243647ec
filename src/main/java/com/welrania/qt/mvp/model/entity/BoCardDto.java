/*
 * Holds a monthly-card order: its code, the amount to pay and its expiry time, all as strings.
 */
package com.welrania.qt.mvp.model.entity;

import java.io.Serializable;

/**
 * 月卡订单
 */
public class BoCardDto implements Serializable {
    private String boCardCode;
    private String payMoney;
    /**
     * Unlike the code and amount, the expiry has no setter, so it cannot be filled in by hand on a
     * locally built order.
     */
    private String invalidTime;

    public String getBoCardCode() {
        return boCardCode;
    }

    public void setBoCardCode(String boCardCode) {
        this.boCardCode = boCardCode;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getInvalidTime() {
        return invalidTime;
    }
}

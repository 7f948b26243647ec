/*
 * Holds one payment line for a stay: order type, time and amount, all as read-only strings.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 停车记录的支付明细
 */
public class SectionRecordDetailDto {
    private String orderType;
    private String opTime;
    private String payMoney;

    public String getOrderType() {
        return orderType;
    }

    public String getOpTime() {
        return opTime;
    }

    public String getPayMoney() {
        return payMoney;
    }
}

/*
 * Describes one order, with plate, place, time and money fields all kept as strings. orderStatus
 * is the only field with a setter, so it is the one value a list can change in place without
 * reloading.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 订单: 未支付和全部订单列表中的一项
 */
public class OrderInfoDto {
    private String code;
    private String recordCode;
    private String recordSrc;
    private String orderType;
    private String orderStatus;
    private String plate;
    private String plateColor;
    private String address;
    private String createTime;
    private String actualParkTm;
    /**
     * Payable fee, coupon amount and paid amount are three separate strings. The class does no
     * arithmetic, so any relation between them comes from the server.
     */
    private String payableFee;
    private String couponMoney;
    private String payMoney;

    public String getCode() {
        return code;
    }

    public String getRecordCode() {
        return recordCode;
    }

    public String getRecordSrc() {
        return recordSrc;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * Changes only this object, so the new status lives on the client until the list is fetched
     * again.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPlate() {
        return plate;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getActualParkTm() {
        return actualParkTm;
    }

    public String getPayableFee() {
        return payableFee;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }
}

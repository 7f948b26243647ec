/*
 * A request body made of three string codes (user, parking record, coupon), each set through its
 * own setter; the class offers no getters.
 */
package com.welrania.qt.mvp.model.entity.payreq;

/**
 * 创建停车缴费订单
 */
public class BoPostPaidReq {
    private String userId;
    private String recordCode;
    private String couponCode;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRecordCode(String recordCode) {
        this.recordCode = recordCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
}

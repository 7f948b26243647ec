/*
 * Read-only push payload; coupon type and amount have no setters, so both arrive already filled
 * from outside.
 */
package com.welrania.qt.mvp.model.event;

/**
 * 推送的优惠券消息
 */
public class PushMsg {
    private String couponType;
    private String couponMoney;

    public String getCouponType() {
        return couponType;
    }

    public String getCouponMoney() {
        return couponMoney;
    }
}

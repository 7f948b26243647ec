/*
 * Carries the pre-order quote for a stay, the data returned by both getPkinPreApi and
 * getRoadPreApi.
 */
package com.welrania.qt.mvp.model.entity;

import java.util.List;

/**
 * 停车预下单: 计费开始时间, 停车时长, 应付金额和可用的优惠券
 */
public class BoPkinPreDto {
    private String chargeStartTime;
    private String parkingTime;
    private String payFee;
    /**
     * Nothing in this class gives the list a default, so it is null unless the reply provided one;
     * callers iterating it need a null check.
     */
    private List<UserCouponDto> userCouponList;

    public String getChargeStartTime() {
        return chargeStartTime;
    }

    public String getParkingTime() {
        return parkingTime;
    }

    public String getPayFee() {
        return payFee;
    }

    public List<UserCouponDto> getUserCouponList() {
        return userCouponList;
    }
}

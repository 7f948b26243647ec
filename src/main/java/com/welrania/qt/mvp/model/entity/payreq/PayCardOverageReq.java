/*
 * Three write-only string fields (user id, boCardCode and payPwd) are set one by one through
 * setters, and any left unset stay null.
 */
package com.welrania.qt.mvp.model.entity.payreq;

/**
 * 月卡余额支付
 *
 * */
public class PayCardOverageReq {

    /**
     * userId : String
     * boCardCode : String
     * payPwd : string
     */
    private String userId;
    private String boCardCode;
    private String payPwd;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBoCardCode(String boCardCode) {
        this.boCardCode = boCardCode;
    }


    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}

/*
 * Plain mutable holder for the seven strings a WeChat payment request needs. WechatPayManager.pay
 * copies each one unchanged into the matching field of the SDK's PayReq. It rejects the order
 * before sending if any of the seven is null or empty, so every setter here must be called with a
 * real value first. Nothing is validated, parsed or formatted in this class.
 */
package com.welrania.qt.mvp.ui.easypay.wechatpay.core;

import com.welrania.qt.mvp.ui.easypay.base.PayInfo;

/**
 * <p>描述：支付请求实体类</p>
 */
public class PayOrderInfo implements PayInfo {
    /**
     * 签名
     */
    private String sign;
    /**
     * 时间戳
     */
    private String timeStamp;
    /**
     * 商家ID
     */
    private String partnerId;
    /**
     * 扩展参数
     */
    private String packageValue;
    /**
     * 应用id
     */
    private String appId;
    /**
     * 随机字符串
     */
    private String nonceStr;

    /**
     * Copied into PayReq.prepayId; with no javadoc of its own, note that it is one of the seven
     * values pay checks for emptiness.
     */
    private String prepayId;
    /**
     * 签名
     */
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Kept as a string and passed through untouched, so whatever format the server sends is what
     * WeChat receives.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    /**
     * Sent as PayReq.packageValue exactly as given; an empty string here makes pay fail just like
     * a null.
     */
    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
}

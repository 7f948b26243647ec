/*
 * Read-only set of WeChat Pay parameters (partner, prepay id, package, nonce, timestamp, sign)
 * that have no setters and are filled from outside.
 */
package com.welrania.qt.mvp.model.entity.payreq;

/**
 * 微信支付下单参数
 */
public class WeChatResponse {
    private String partnerid;
    private String prepayid;
    /**
     * Named packages because package is a reserved word in Java and cannot be used as a field
     * name.
     */
    private String packages;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackages() {
        return packages;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}

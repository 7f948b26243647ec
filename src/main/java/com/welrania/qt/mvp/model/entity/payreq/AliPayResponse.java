/*
 * Read-only carrier for the Alipay order parameters, from partner and trade number through amount,
 * callback URL and signature; it has no setters, so its values come from outside and are only read
 * back through the getters.
 */
package com.welrania.qt.mvp.model.entity.payreq;

/**
 * 支付宝下单参数, 由 AliPayOrderBuilder 拼成订单信息
 */
public class AliPayResponse {
    private String partner;
    private String seller_id;
    private String out_trade_no;
    private String subject;
    private String body;
    /**
     * total_fee is text, so the amount keeps whatever format it was received in and nothing here
     * checks or rounds it.
     */
    private String total_fee;
    private String notify_url;
    private String service;
    private String payment_type;
    private String _input_charset;
    private String it_b_pay;
    private String show_url;
    private String sign;
    private String sign_type;

    public String getPartner() {
        return partner;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getService() {
        return service;
    }

    public String getPayment_type() {
        return payment_type;
    }

    /**
     * The leading underscore of _input_charset carries into the getter name, which is why it does
     * not follow the usual getter form.
     */
    public String get_input_charset() {
        return _input_charset;
    }

    public String getIt_b_pay() {
        return it_b_pay;
    }

    public String getShow_url() {
        return show_url;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_type() {
        return sign_type;
    }
}

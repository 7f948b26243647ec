/*
 * Flattens an AliPayResponse into one order string of key="value" pairs joined by &, in a fixed
 * field order and with no escaping of values.
 */
package com.welrania.qt.mvp.ui.easypay;

import com.welrania.qt.mvp.model.entity.payreq.AliPayResponse;

public class AliPayOrderBuilder {

    /**
     * 构建支付宝支付order
     */
    public static String build(AliPayResponse aliPayResponse) {
        // Each value is wrapped in double quotes: for partner p1 and seller s1 the string begins
        // partner="p1"&seller_id="s1". A null getter result becomes the text null.
        String orderInfo = "partner=" + "\"" + aliPayResponse.getPartner() + "\"";
        orderInfo += "&seller_id=" + "\"" + aliPayResponse.getSeller_id() + "\"";
        orderInfo += "&out_trade_no=" + "\"" + aliPayResponse.getOut_trade_no() + "\"";
        orderInfo += "&subject=" + "\"" + aliPayResponse.getSubject() + "\"";
        orderInfo += "&body=" + "\"" + aliPayResponse.getBody() + "\"";
        orderInfo += "&total_fee=" + "\"" + aliPayResponse.getTotal_fee() + "\"";
        orderInfo += "&notify_url=" + "\"" + aliPayResponse.getNotify_url() + "\"";
        // 接口名称
        orderInfo += "&service=" + "\"" + aliPayResponse.getService() + "\"";
        // 支付类型
        orderInfo += "&payment_type=" + "\"" + aliPayResponse.getPayment_type() + "\"";
        // 参数编码
        orderInfo += "&_input_charset=" + "\"" + aliPayResponse.get_input_charset() + "\"";
        orderInfo += "&it_b_pay=" + "\"" + aliPayResponse.getIt_b_pay() + "\"";
        orderInfo += "&show_url=" + "\"" + aliPayResponse.getShow_url() + "\"";
        return orderInfo;
    }

}

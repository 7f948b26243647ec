/*
 * Carries the finished order string that AliPayClient passes unchanged to PayTask.pay; it holds
 * nothing else.
 */
package com.welrania.qt.mvp.ui.easypay.alipay;

import com.welrania.qt.mvp.ui.easypay.base.PayParams;

public class AliPayOrder implements PayParams {

    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

}

/*
 * Write-only cancellation request identifying an order by boCode together with its orderType and
 * recordSrc; any field not set is left null.
 */
package com.welrania.qt.mvp.model.entity.req;

/**
 * 取消订单
 */
public class CancelBoOrderReq {
    private String boCode;
    private String orderType;
    private String recordSrc;

    public void setBoCode(String boCode) {
        this.boCode = boCode;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setRecordSrc(String recordSrc) {
        this.recordSrc = recordSrc;
    }
}

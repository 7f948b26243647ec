/*
 * Identifies an order by recordSrc, obPostpaidCode and orderType, all strings set through setters.
 * The code field is named obPostpaidCode, not boPostpaidCode as in BoPostpaidDto.
 */
package com.welrania.qt.mvp.model.entity.req;

public class DeleteOrderReq {

    /**
     * recordSrc : string
     * obPostpaidCode : string
     * orderType : string
     */

    private String recordSrc;
    private String obPostpaidCode;
    private String orderType;

    public void setObPostpaidCode(String obPostpaidCode) {
        this.obPostpaidCode = obPostpaidCode;
    }

    public void setRecordSrc(String recordSrc) {
        this.recordSrc = recordSrc;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

}

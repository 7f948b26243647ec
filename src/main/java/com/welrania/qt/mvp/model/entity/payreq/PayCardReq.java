/*
 * Pairs a user id with a boCardCode; both are setter-only strings that stay null until set.
 */
package com.welrania.qt.mvp.model.entity.payreq;

public class PayCardReq {


    /**
     * userId : string
     * boCardCode : string
     */

    private String userId;
    private String boCardCode;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBoCardCode(String boCardCode) {
        this.boCardCode = boCardCode;
    }
}

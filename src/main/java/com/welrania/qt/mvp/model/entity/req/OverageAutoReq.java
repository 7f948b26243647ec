/*
 * Holds a user id and an isAuto flag. isAuto is a String, so the value 1 shown above is set as
 * "1".
 */
package com.welrania.qt.mvp.model.entity.req;

public class OverageAutoReq {

    /**
     * userId : string
     * isAuto : 1
     */

    private String userId;
    private String isAuto;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIsAuto(String isAuto) {
        this.isAuto = isAuto;
    }
}

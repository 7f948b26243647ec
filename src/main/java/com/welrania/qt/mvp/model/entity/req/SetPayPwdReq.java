/*
 * Holds a user id and a payment password. The fields are public, so assigning them directly and
 * calling the setters have the same effect.
 */
package com.welrania.qt.mvp.model.entity.req;

public class SetPayPwdReq {

    /**
     * userId : String
     * payPwd : String
     */
    public String userId;
    public String payPwd;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}

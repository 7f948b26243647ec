/*
 * Holds the new payment password, the msgPwd value and the user id for a password reset. Each is a
 * plain string with a getter and setter, and there is no check on format or length.
 */
package com.welrania.qt.mvp.model.entity.payreq;

public class ResetPayPwdReq {
    private String newPayPwd;
    private String msgPwd;
    private String userId;

    public String getNewPayPwd() {
        return newPayPwd;
    }

    public void setNewPayPwd(String newPayPwd) {
        this.newPayPwd = newPayPwd;
    }

    public String getMsgPwd() {
        return msgPwd;
    }

    public void setMsgPwd(String msgPwd) {
        this.msgPwd = msgPwd;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

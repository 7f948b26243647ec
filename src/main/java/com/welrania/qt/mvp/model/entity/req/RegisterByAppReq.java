/*
 * Write-only sign-up request holding the account code, msgPwd and the chosen pwd, each set
 * independently with no cross-field checks.
 */
package com.welrania.qt.mvp.model.entity.req;

/**
 * 注册
 */
public class RegisterByAppReq {
    private String userCode;
    private String msgPwd;
    private String pwd;

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setMsgPwd(String msgPwd) {
        this.msgPwd = msgPwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}

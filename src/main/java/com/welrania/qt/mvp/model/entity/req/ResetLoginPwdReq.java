/*
 * Write-only reset request keyed by userCode rather than userId, carrying the new pwd together
 * with the msgPwd that accompanies it.
 */
package com.welrania.qt.mvp.model.entity.req;

/**
 * 忘记密码后重置登录密码
 */
public class ResetLoginPwdReq {
    private String userCode;
    private String pwd;
    private String msgPwd;

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setMsgPwd(String msgPwd) {
        this.msgPwd = msgPwd;
    }
}

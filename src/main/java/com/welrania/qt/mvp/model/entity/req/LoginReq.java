/*
 * Write-only login request; type is a String, so the mode must be passed as the text "0" or "1",
 * and pwd is sent exactly as given.
 */
package com.welrania.qt.mvp.model.entity.req;

/**
 * 登录, type: 0 验证码登录, 1 密码登录
 */
public class LoginReq {
    private String userCode;
    private String pwd;
    private String type;

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setType(String type) {
        this.type = type;
    }
}

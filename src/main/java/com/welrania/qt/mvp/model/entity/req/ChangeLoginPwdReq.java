/*
 * Write-only password change request carrying the user id together with both the current and the
 * new login password as plain strings.
 */
package com.welrania.qt.mvp.model.entity.req;

/**
 * 修改登录密码
 */
public class ChangeLoginPwdReq {
    private String userId;
    private String oldPwd;
    private String newPwd;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}

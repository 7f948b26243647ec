/*
 * Write-only request pairing a user id with the new sex value, kept as free text.
 */
package com.welrania.qt.mvp.model.entity.req;

/**
 * 修改性别
 */
public class MemberUpdateSexReq {
    private String userId;
    private String sex;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}

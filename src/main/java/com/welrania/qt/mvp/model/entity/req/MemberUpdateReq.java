/*
 * Write-only request pairing a user id with the new nickname; no length or emptiness check happens
 * here.
 */
package com.welrania.qt.mvp.model.entity.req;

/**
 * 修改昵称
 */
public class MemberUpdateReq {
    private String userId;
    private String nickName;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}

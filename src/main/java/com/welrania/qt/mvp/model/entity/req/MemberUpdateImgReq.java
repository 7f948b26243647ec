/*
 * Write-only request pairing a user id with the new avatar reference in userPic.
 */
package com.welrania.qt.mvp.model.entity.req;

/**
 * 修改头像
 */
public class MemberUpdateImgReq {
    private String userId;
    private String userPic;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }
}

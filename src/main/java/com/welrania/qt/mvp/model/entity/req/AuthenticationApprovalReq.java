/*
 * Write-only identity verification request: user id, real name, sex, phone, ID number and two ID
 * photos; any field not set stays null.
 */
package com.welrania.qt.mvp.model.entity.req;

/**
 * 提交实名认证
 */
public class AuthenticationApprovalReq {
    private String userId;
    private String realName;
    private String sex;
    private String tel;
    private String idNum;
    /**
     * frontPic and sidePic are strings, so each photo is carried as a reference or encoded text
     * rather than as an image object.
     */
    private String frontPic;
    private String sidePic;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public void setFrontPic(String frontPic) {
        this.frontPic = frontPic;
    }

    public void setSidePic(String sidePic) {
        this.sidePic = sidePic;
    }
}

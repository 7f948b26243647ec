/*
 * Carries a user's real-name verification record; every field is read-only here, with getters
 * only.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 实名认证信息, authenticationStatus: 0 审核中, 1 已认证, 2 未通过
 */
public class AuthenticationDto {
    private String realName;
    private String sex;
    private String tel;
    private String idNum;
    private String frontPic;
    private String sidePic;
    /**
     * A String, so the status codes must be compared as text, e.g.
     * "1".equals(getAuthenticationStatus()). A value that was never filled stays null and matches
     * none of them.
     */
    private String authenticationStatus;

    public String getRealName() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    public String getTel() {
        return tel;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getFrontPic() {
        return frontPic;
    }

    public String getSidePic() {
        return sidePic;
    }

    public String getAuthenticationStatus() {
        return authenticationStatus;
    }
}

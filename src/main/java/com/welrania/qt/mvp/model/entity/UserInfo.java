/*
 * Holds the account returned by a successful login, including the session token; it has no
 * constructor arguments or setters, so every getter returns null until its fields are filled from
 * outside this class.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 登录返回的用户信息
 */
public class UserInfo {
    private String id;
    private String userCode;
    private String userName;
    private String nickName;
    private String sex;
    private String userPic;
    private String payPwd;
    private String token;

    public String getId() {
        return id;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public String getToken() {
        return token;
    }
}

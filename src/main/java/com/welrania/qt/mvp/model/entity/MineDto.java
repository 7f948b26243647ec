/*
 * Serializable, so the whole profile record can be put in an Intent or Bundle and passed between
 * screens.
 */
package com.welrania.qt.mvp.model.entity;

import java.io.Serializable;

/**
 * "我的"页面信息: 余额, 认证状态, 客服电话和用户资料
 */
public class MineDto implements Serializable {
    /**
     * Public with no getter, unlike every other field, so it is read and written directly.
     */
    public String vehicleNum;
    private String userCode;
    private String nickName;
    private String sex;
    private String userPic;
    private String payPwd;
    /**
     * The same balance that UserService.getOverageTotal returns on its own in OverageDto.
     */
    private String overagePrice;
    private String authenticationStatus;
    private String customerPhone;

    public String getUserCode() {
        return userCode;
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

    public String getOveragePrice() {
        return overagePrice;
    }

    public String getAuthenticationStatus() {
        return authenticationStatus;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }
}

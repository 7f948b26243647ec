/*
 * Carries a user code, session id and verification code. The fields are public, so they can be
 * assigned directly as well as through the setters.
 */
package com.welrania.qt.mvp.model.entity.req;

public class VerificationReq {

    /**
     * userCode : string
     * sessionId : string
     * verifyCode : string
     */

    public String userCode;
    public String sessionId;
    public String verifyCode;

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}

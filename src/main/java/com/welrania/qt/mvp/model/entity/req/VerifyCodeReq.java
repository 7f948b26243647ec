/*
 * Pairs a session id with a random string, each with a getter and setter and no other logic.
 */
package com.welrania.qt.mvp.model.entity.req;

public class VerifyCodeReq {
    private String sessionId;
    private String random;

    public void setSessionId(String sessionId) {
        this.sessionId=sessionId;
    }

    public void setRandom(String random) {
        this.random=random;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getRandom() {
        return random;
    }
}

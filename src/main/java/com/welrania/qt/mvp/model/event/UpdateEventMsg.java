/*
 * Immutable event; the amount arrives as text in the constructor and is never changed afterward.
 */
package com.welrania.qt.mvp.model.event;

/**
 * 钱包余额减少的事件, message 为支付的金额
 */
public class UpdateEventMsg {
    private String message;

    public UpdateEventMsg(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

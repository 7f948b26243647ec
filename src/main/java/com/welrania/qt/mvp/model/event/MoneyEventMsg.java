/*
 * Immutable event whose message is fixed at construction and read back unchanged through
 * getMessage.
 */
package com.welrania.qt.mvp.model.event;

/**
 * 钱包余额增加的事件, message 为增加的金额
 */
public class MoneyEventMsg {
    private String message;

    public MoneyEventMsg(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

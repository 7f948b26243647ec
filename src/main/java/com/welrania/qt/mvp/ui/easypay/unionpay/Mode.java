/*
 * Maps UnionPay's environment to the mode code passed when a payment starts.
 */
package com.welrania.qt.mvp.ui.easypay.unionpay;

/**
 * UnionPay's environment for a payment: RELEASE is the live one ("00"), TEST the test one ("01").
 */
public enum Mode {
    /**
     * The codes are sent unchanged to UPPayAssistEx.startPay by UnionPayPayment.
     */
    RELEASE("00"), TEST("01");

    private final String code;

    Mode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

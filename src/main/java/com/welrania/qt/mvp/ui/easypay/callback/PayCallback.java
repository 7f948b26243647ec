package com.welrania.qt.mvp.ui.easypay.callback;

/**
 * AliPayClient calls these from its handler. For status 8000 it calls none of them.
 */
public interface PayCallback {
    void onPaySuccess();

    void onPayOtherError();

    void onPayCancel();
}

package com.welrania.qt.mvp.ui.easypay.callback;

/**
 * AliPayClient calls these from its handler. For status 8000 it calls none of them.
 */
public interface PayCallback {
    default void onPaySuccess() { onSuccess(); }

    default void onPayOtherError() { onFailure(); }

    default void onPayCancel() { onCancel(); }

    /** WechatPayManager's name for onPayOtherError. */
    default void onPayError() { onPayOtherError(); }

    /** The paying screens implement these; a failure comes as onFailure, which calls onFailed. */
    void onSuccess();

    default void onFailure() { onFailed(); }

    default void onFailed() { }

    void onCancel();
}

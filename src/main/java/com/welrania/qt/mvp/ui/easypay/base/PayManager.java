/*
 * Lets a WeChat-style payer serve where a PayPresenter is expected. Implementers write pay only,
 * and the default pay2 forwards to it with the same arguments.
 */
package com.welrania.qt.mvp.ui.easypay.base;

import android.app.Activity;

import com.welrania.qt.mvp.ui.easypay.callback.PayCallback;

/**
 * PayPresenter under the name the WeChat channel uses, with pay for pay2, so that EasyPay.pay
 * takes every channel.
 */
public interface PayManager<T extends PayInfo> extends PayPresenter<T> {

    /**
     * The method that WeChat-channel implementations provide.
     */
    void pay(Activity activity, T payInfo, PayCallback callback);

    @Override
    default void pay2(Activity activity, T payInfo, PayCallback callback) {
        pay(activity, payInfo, callback);
    }
}

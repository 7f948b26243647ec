/*
 * Lazily created, process-wide singleton that registers an app id with the WeChat SDK, checks an
 * order and sends it as a PayReq. Control runs getInstance, then pay, then handlePayResult. pay
 * stores the caller's callback in a static field, checks that WeChat is installed and new enough,
 * checks all seven order fields, then calls sendReq. The result comes back later through
 * handlePayResult(code), which fires one callback and clears it, so each stored callback hears at
 * most one outcome. A second pay before a result arrives replaces the first caller's callback.
 */
package com.welrania.qt.mvp.ui.easypay.wechatpay.core;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.welrania.qt.mvp.ui.easypay.base.PayManager;
import com.welrania.qt.mvp.ui.easypay.callback.PayCallback;

import me.jessyan.art.b.e;

/**
 * 微信支付管理器
 */
public class WechatPayManager implements PayManager<PayOrderInfo> {

    private PayOrderInfo orderInfo;
    private static WechatPayManager instance = null;

    private IWXAPI wxApi;
    /**
     * Static and shared by every caller. It holds the callback of the most recent pay until
     * handlePayResult sets it back to null.
     */
    private static PayCallback payCallback;

    private WechatPayManager(Activity context, String appId) {
        wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
        // Registration happens once, in the constructor, so the app id of the first getInstance
        // call is the one the SDK keeps.
        wxApi.registerApp(appId);
    }

    /**
     * Double-checked creation: only the first call's context and appId are used. Later calls
     * return the same instance and ignore their arguments, even a different appId.
     */
    public static WechatPayManager getInstance(Activity context, String appId) {
        if (null == instance) {
            synchronized (WechatPayManager.class) {
                if (null == instance) {
                    instance = new WechatPayManager(context, appId);
                }
            }
        }
        return instance;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    @Override
    public void pay(Activity activity, PayOrderInfo paymentInfo, PayCallback payCallback) {
        this.orderInfo = paymentInfo;
        this.payCallback = payCallback;

        // Checked before the order fields. An install or version failure reports onPayError with
        // nothing logged.
        if (!isWxPayAvailable()) {
            if (payCallback != null) payCallback.onPayError();
            return;
        }

        // Any null or empty field aborts before anything is sent. The log line is written only
        // when a callback exists.
        if (orderInfo == null
                || TextUtils.isEmpty(orderInfo.getAppId())
                || TextUtils.isEmpty(orderInfo.getPartnerId())
                || TextUtils.isEmpty(orderInfo.getPrepayId())
                || TextUtils.isEmpty(orderInfo.getPackageValue())
                || TextUtils.isEmpty(orderInfo.getNonceStr())
                || TextUtils.isEmpty(orderInfo.getTimeStamp())
                || TextUtils.isEmpty(orderInfo.getSign())) {
            if (payCallback != null) {
                payCallback.onPayError();
                e.a("微信支付服务器返回的某些值为null导致支付失败");
            }
            return;
        }

        PayReq request = new PayReq();
        request.appId = orderInfo.getAppId();
        request.partnerId = orderInfo.getPartnerId();
        request.prepayId = orderInfo.getPrepayId();
        request.packageValue = orderInfo.getPackageValue();
        request.nonceStr = orderInfo.getNonceStr();
        request.timeStamp = orderInfo.getTimeStamp();
        request.sign = orderInfo.getSign();
        // The outcome is not returned here; it arrives asynchronously and reaches the callback
        // only when handlePayResult is called with the response code.
        wxApi.sendReq(request);
    }

    public void handlePayResult(int code) {
        if (payCallback == null) return;

        // 0 means success, -1 error and -2 cancel. Any other code fires no callback, yet the
        // callback is still cleared below.
        switch (code) {
            case 0:
                payCallback.onPaySuccess();
                break;
            case -1:
                payCallback.onPayError();
                e.a("微信支付error_code错误------->" + code);
                break;
            case -2:
                payCallback.onPayCancel();
                e.a("微信支付error_code取消------->" + code);
                break;
        }
        // Cleared after every call, so a repeated result for the same payment finds no callback
        // and returns early.
        payCallback=null;
    }

    /**
     * 判断微信支付可不可用
     */
    private boolean isWxPayAvailable() {
        // 已安装微信且其API版本不低于所需的最低版本
        return wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= 570425345;
    }
}

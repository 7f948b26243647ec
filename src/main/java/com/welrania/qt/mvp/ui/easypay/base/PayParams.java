package com.welrania.qt.mvp.ui.easypay.base;

/**
 * The parameters of one payment; each channel has its own (AliPayOrder, UnionPayInfoImpli, and
 * through PayInfo the WeChat PayOrderInfo).
 */
public interface PayParams {
}

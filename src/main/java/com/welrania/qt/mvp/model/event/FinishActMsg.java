package com.welrania.qt.mvp.model.event;

/**
 * 支付完成后关闭订单和支付页面的事件
 */
public class FinishActMsg {
}

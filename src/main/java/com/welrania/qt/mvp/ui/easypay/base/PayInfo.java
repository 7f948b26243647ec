package com.welrania.qt.mvp.ui.easypay.base;

/**
 * PayParams under the name the WeChat channel uses.
 */
public interface PayInfo extends PayParams {
}

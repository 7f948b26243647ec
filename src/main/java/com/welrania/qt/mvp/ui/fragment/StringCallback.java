/*
 * Delivers one string result back to whoever registered the callback.
 */
package com.welrania.qt.mvp.ui.fragment;

/**
 * 定义一个简单的回调接口
 */
public interface StringCallback {
    void onResult(String result);
}

/*
 * Lets subclasses implement only onResponse. Each onNext value is forwarded unchanged, while
 * onError stays with ErrorHandleSubscriber and its RxErrorHandler.
 */
package com.welrania.qt.mvp.model.api;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 网络请求的订阅者: 结果交给 {@link #onResponse(Object)}, 错误交给 {@link RxErrorHandler} 统一处理
 */
public abstract class RxSubscriber<T> extends ErrorHandleSubscriber<T> {

    public RxSubscriber(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
    }

    @Override
    public void onNext(T t) {
        onResponse(t);
    }

    public abstract void onResponse(T t);
}

/*
 * Wraps a SubscribeRepository from appComponent.c().a(...) in a BasePresenter. It holds the error
 * handler from appComponent.d() until a() clears it, and defines no requests.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.mvp.model.SubscribeRepository;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unused")
public class SubscribePresenter extends BasePresenter<SubscribeRepository> {
    private RxErrorHandler errorHandler;

    public SubscribePresenter(a_2 appComponent) {
        super(appComponent.c().a(SubscribeRepository.class));
        this.errorHandler = appComponent.d();
    }

    @Override
    public void a() {
        super.a();
        this.errorHandler = null;
    }
}

/*
 * Builds its BasePresenter from the SubscribeListRepository that appComponent.c().a gives, and
 * keeps the error handler from appComponent.d() until a() sets it to null; it has no requests.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.mvp.model.SubscribeListRepository;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SubscribeListPresenter extends BasePresenter<SubscribeListRepository> {
    private RxErrorHandler errorHandler;

    public SubscribeListPresenter(a_2 appComponent) {
        super(appComponent.c().a(SubscribeListRepository.class));
        errorHandler = appComponent.d();
    }

    @Override
    public void a() {
        super.a();
        errorHandler = null;
    }
}

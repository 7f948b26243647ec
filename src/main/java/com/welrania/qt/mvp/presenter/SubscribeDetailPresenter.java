/*
 * Builds its BasePresenter from the SubscribeDetailRepository returned by appComponent.c().a, and
 * holds the appComponent.d() error handler until a() nulls it; it makes no requests of its own.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.mvp.model.SubscribeDetailRepository;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SubscribeDetailPresenter extends BasePresenter<SubscribeDetailRepository> {

    private RxErrorHandler errorHandler;


    public SubscribeDetailPresenter(a_2 appComponent) {
        super(appComponent.c().a(SubscribeDetailRepository.class));
        errorHandler = appComponent.d();
    }


    @Override
    public void a() {
        super.a();
        errorHandler = null;
    }

}

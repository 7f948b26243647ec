/*
 * Wraps a SubscribePilesRepository from appComponent.c().a(...) in a BasePresenter. It keeps
 * appComponent.d()'s error handler until a() nulls it, and adds no behaviour beyond that.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.mvp.model.SubscribePilesRepository;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unused")
public class SubscribePilesPresenter extends BasePresenter<SubscribePilesRepository> {
    private RxErrorHandler errorHandler;

    public SubscribePilesPresenter(a_2 appComponent) {
        super(appComponent.c().a(SubscribePilesRepository.class));
        this.errorHandler = appComponent.d();
    }

    @Override
    public void a() {
        super.a();
        // Dropped after the base class's a() completes.
        this.errorHandler = null;
    }
}

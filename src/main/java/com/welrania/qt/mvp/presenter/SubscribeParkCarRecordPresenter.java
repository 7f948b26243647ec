/*
 * Wraps the RecordRepository obtained from appComponent.c().a(...) in a BasePresenter and keeps
 * the error handler from appComponent.d() until a() clears it. It starts no requests of its own.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.mvp.model.RecordRepository;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unused")
public class SubscribeParkCarRecordPresenter extends BasePresenter<RecordRepository> {
    private RxErrorHandler errorHandler;

    public SubscribeParkCarRecordPresenter(a_2 appComponent) {
        super(appComponent.c().a(RecordRepository.class));
        this.errorHandler = appComponent.d();
    }

    @Override
    public void a() {
        super.a();
        // Runs after super.a(), so the base class finishes its own step before the handler
        // reference is dropped.
        this.errorHandler = null;
    }
}

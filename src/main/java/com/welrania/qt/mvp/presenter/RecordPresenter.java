/*
 * Builds its BasePresenter from the RecordRepository that appComponent.c().a returns, and keeps
 * appComponent.d() in errorHandler until a() nulls it; it has no request methods.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.mvp.model.RecordRepository;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RecordPresenter extends BasePresenter<RecordRepository>{
    private RxErrorHandler errorHandler;

    public RecordPresenter(a_2 appComponent) {
        super(appComponent.c().a(RecordRepository.class));
        errorHandler = appComponent.d();
    }

    @Override
    public void a() {
        super.a();
        errorHandler = null;
    }
}

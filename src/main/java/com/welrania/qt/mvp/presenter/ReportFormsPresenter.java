/*
 * Builds its BasePresenter from the CarBerthDetilRepository given by appComponent.c().a, and holds
 * the appComponent.d() error handler until a() sets it to null; it adds no requests.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.mvp.model.CarBerthDetilRepository;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ReportFormsPresenter extends BasePresenter<CarBerthDetilRepository> {

    private RxErrorHandler errorHandler;

    public ReportFormsPresenter(a_2 appComponent) {
        super(appComponent.c().a(CarBerthDetilRepository.class));
        errorHandler = appComponent.d();
    }

    @Override
    public void a() {
        super.a();
        errorHandler = null;
    }
}

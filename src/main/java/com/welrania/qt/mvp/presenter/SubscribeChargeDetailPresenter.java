/*
 * Builds its BasePresenter from the RecordRepository returned by appComponent.c().a, and keeps the
 * appComponent.d() error handler until a() clears it; it has no request methods.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.mvp.model.RecordRepository;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SubscribeChargeDetailPresenter extends BasePresenter<RecordRepository>{

    private RxErrorHandler errorHandler;


    public SubscribeChargeDetailPresenter(a_2 appComponent) {
        super(appComponent.c().a(RecordRepository.class));
        errorHandler = appComponent.d();
    }

    @Override
    public void a() {
        super.a();
        errorHandler = null;
    }

}

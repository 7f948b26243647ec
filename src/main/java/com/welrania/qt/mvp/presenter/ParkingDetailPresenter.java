/*
 * Builds its BasePresenter from the ParkingDetailRepository that appComponent.c().a returns, and
 * holds appComponent.d() in errorHandler until a() clears it; it defines no requests.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.mvp.model.ParkingDetailRepository;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ParkingDetailPresenter extends BasePresenter<ParkingDetailRepository> {
    private RxErrorHandler errorHandler;

    public ParkingDetailPresenter(a_2 appComponent) {
        super(appComponent.c().a(ParkingDetailRepository.class));
        errorHandler = appComponent.d();
    }

    @Override
    public void a() {
        super.a();
        errorHandler = null;
    }
}

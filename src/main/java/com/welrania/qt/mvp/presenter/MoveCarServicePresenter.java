/*
 * Presenter on MoveCarServiceRepository that only holds the component's RxErrorHandler and drops
 * it in a(); it issues no requests.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.mvp.model.MoveCarServiceRepository;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MoveCarServicePresenter extends BasePresenter<MoveCarServiceRepository> {
    private RxErrorHandler errorHandler;

    public MoveCarServicePresenter(a_2 appComponent) {
        super(appComponent.c().a(MoveCarServiceRepository.class));
        this.errorHandler = appComponent.d();
    }

    @Override
    public void a() {
        // The handler is cleared only after the inherited a() has run.
        super.a();
        this.errorHandler = null;
    }
}

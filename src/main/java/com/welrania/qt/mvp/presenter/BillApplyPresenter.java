/*
 * Holds only the repository and the error handler taken from AppComponent at construction. It has
 * no request methods, and a() clears the handler after super.a().
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.mvp.model.BillApplyRepository;

import me.jessyan.art.a.a.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class BillApplyPresenter extends BasePresenter<BillApplyRepository> {
    private RxErrorHandler errorHandler;

    public BillApplyPresenter(AppComponent appComponent) {
        super(
                appComponent.c().a(BillApplyRepository.class)
                );
        errorHandler = appComponent.d();
    }

    @Override
    public void a() {
        super.a();
        this.errorHandler = null;
    }

}

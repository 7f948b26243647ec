package com.welrania.qt.mvp.presenter;

import com.welrania.qt.mvp.model.BillApplyRepository;

import me.jessyan.art.a.a.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Built the same way as BillApplyPresenter and uses the same repository type.
 */
public class BillHistoryPresenter extends BasePresenter<BillApplyRepository> {
    private RxErrorHandler errorHandler;

    public BillHistoryPresenter(AppComponent appComponent) {
        super(
                appComponent.c().a(BillApplyRepository.class)
                );
        errorHandler = appComponent.d();
    }

    @Override
    public void a() {
        super.a();
        // Releases the error handler once the presenter is torn down.
        this.errorHandler = null;
    }

}

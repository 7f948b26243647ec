/*
 * Presenter that builds a `ShareParkCarActivityRepository` through the repository manager and
 * keeps the error handler. It makes no requests; `onDestroy` drops the handler after the base
 * cleanup.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.mvp.model.ShareParkCarActivityRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HireParkCarPresenter extends BasePresenter<ShareParkCarActivityRepository> {

    private RxErrorHandler errorHandler;

    public HireParkCarPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShareParkCarActivityRepository.class));
        this.errorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}

/*
 * Presenter that builds a `RecordRepository` through the repository manager and keeps the error
 * handler. It makes no requests, and the handler is released in `onDestroy`.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.mvp.model.RecordRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HireDetilPresenter extends BasePresenter<RecordRepository> {

    private RxErrorHandler errorHandler;

    public HireDetilPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RecordRepository.class));
        this.errorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}

package com.welrania.qt.mvp.presenter;

import com.welrania.qt.mvp.model.ShareParkCarActivityRepository;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds the ShareParkCarActivityRepository and error handler only, with no requests defined.
 */
public class ShareParkCarActivityPresenter extends BasePresenter<ShareParkCarActivityRepository> {
    private RxErrorHandler errorHandler;

    /**
     * The handler is released in a().
     */
    public ShareParkCarActivityPresenter(a_2 appComponent) {
        super(appComponent.c().a(ShareParkCarActivityRepository.class));
        errorHandler = appComponent.d();
    }

    @Override
    public void a() {
        super.a();
        errorHandler = null;
    }
}

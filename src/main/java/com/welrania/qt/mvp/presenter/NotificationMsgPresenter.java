/*
 * Presenter on NotificationMsgRepository that only holds the component's RxErrorHandler and drops
 * it in a(); it issues no requests.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.mvp.model.NotificationMsgRepository;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class NotificationMsgPresenter extends BasePresenter<NotificationMsgRepository> {
    private RxErrorHandler errorHandler;

    public NotificationMsgPresenter(a_2 appComponent) {
        super(appComponent.c().a(NotificationMsgRepository.class));
        this.errorHandler = appComponent.d();
    }

    @Override
    public void a() {
        // The inherited a() runs first, then the handler reference is cleared.
        super.a();
        this.errorHandler = null;
    }
}

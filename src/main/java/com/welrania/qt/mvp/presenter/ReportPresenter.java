/*
 * Sends a permission request through f.a with the caller's RxPermissions and the held error
 * handler, and turns each of its three callbacks into a code on the Message followed by
 * message.f().
 */
package com.welrania.qt.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.mvp.model.ReportRepository;

import java.util.List;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.f;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ReportPresenter extends BasePresenter<ReportRepository>{

    private RxErrorHandler errorHandler;

    public ReportPresenter(a_2 appComponent) {
        super(appComponent.c().a(ReportRepository.class));
        errorHandler = appComponent.d();
    }

    public void requestPermissions(final Message message, RxPermissions rxPermissions) {
        // The no-argument a() sets 4, a(list) sets 5 and b(list) sets 6. The permission lists are
        // ignored, so only the code reaches the message.
        f.a(new f.a_2() {

            @Override
            public void a() {
                message.a = 4;
                message.f();
            }

            @Override
            public void a(List<String> permissions) {
                message.a = 5;
                message.f();
            }

            @Override
            public void b(List<String> permissions) {
                message.a = 6;
                message.f();
            }

        }, rxPermissions,errorHandler);
    }

    @Override
    public void a() {
        super.a();
        errorHandler = null;
    }

}

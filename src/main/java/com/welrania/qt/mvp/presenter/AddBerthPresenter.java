/*
 * Extends BasePresenter and does one job: it runs a permission request and reports the outcome
 * through the Message the caller passes in. The constructor takes the repository and the error
 * handler from the AppComponent. requestPermissions gives f.a a callback that writes 4, 5 or 6
 * into message.a, depending on which of its three methods runs, and then calls message.f().
 */
package com.welrania.qt.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.mvp.model.AddBerthRepository;

import java.util.List;

import me.jessyan.art.a.a.AppComponent;
import me.jessyan.art.b.f;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AddBerthPresenter extends BasePresenter<AddBerthRepository> {
    private RxErrorHandler errorHandler;

    public AddBerthPresenter(AppComponent appComponent) {
        super(
                appComponent.c().a(AddBerthRepository.class)
                );
        errorHandler = appComponent.d();
    }

    public void requestPermissions(final Message message, RxPermissions permissions) {
        f.a(new f.a_2() {
            @Override
            public void a() {
                message.a = 4;
                message.f();
            }

            @Override
            public void a(List<String> permission) {
                message.a = 5;
                message.f();
            }

            @Override
            public void b(List<String> permission) {
                message.a = 6;
                message.f();
            }
        }, permissions, errorHandler);
    }

    @Override
    public void a() {
        super.a();
        this.errorHandler = null;
    }

}
